// Server API stand-in.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;

public class Inventory {

    final ItemStack[] items;
    final Component title;

    public Inventory(int size, Component title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public Component title() { return title; }

    public Inventory getTopInventory() { return this; }

    /**
     * Fills the first empty slot without stacking and reports no leftovers, unlike Bukkit.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < items.length; i++) if (items[i] == null) { items[i] = item; return; }
    }

    @Override
    public String toString() {
        String text = "";
        for (int i = 0; i < items.length; i++) if (items[i] != null) text += "\n" + i + " " + items[i].getItemMeta();
        return text;
    }
}
