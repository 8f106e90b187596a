// Server API stand-in.
package org.bukkit;

public enum ChatColor {
    GRAY, GREEN, RED, YELLOW, WHITE;

    @Override
    public String toString() { return "\u00a7" + "7acef".charAt(ordinal()); }

    /**
     * Strips § and any character after it, where Bukkit strips only valid codes.
     */
    public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
}
