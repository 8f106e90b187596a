// Server API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

    String name;
    List<String> lore;

    public void setDisplayName(String name) { this.name = name; }

    public void setLore(List<String> lore) { this.lore = lore; }

    public boolean hasLore() { return lore != null; }

    /**
     * Returns the stored list itself, where Bukkit returns a copy.
     */
    public List<String> getLore() { return lore; }

    @Override
    public String toString() { return name + " " + lore; }
}
