// Server API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {

    final Player player;
    final int slot;
    final ClickType click;
    public boolean cancelled;

    public InventoryClickEvent(Player player, int slot, ClickType click) {
        this.player = player;
        this.slot = slot;
        this.click = click;
    }

    public Inventory getView() { return player.open; }

    public Inventory getClickedInventory() { return slot < 0 ? null : slot < player.open.getSize() ? player.open : player.own; }

    /**
     * Gives null for the player's own inventory, where Bukkit returns the item in that slot.
     */
    public ItemStack getCurrentItem() { return getClickedInventory() == player.open ? player.open.getItem(slot) : null; }

    public Player getWhoClicked() { return player; }

    public ClickType getClick() { return click; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
