// Server API stand-in.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

    final String name;
    final boolean op;
    public final Inventory own = new Inventory(36, Component.text("Inventory"));
    public Inventory open = own;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }

    public boolean isOp() { return op; }

    public boolean isOnline() { return Bukkit.getPlayerExact(name) == this; }

    /**
     * Prints to standard output with the name in brackets instead of sending chat to a client.
     */
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    public void sendMessage(Component message) { sendMessage(PlainTextComponentSerializer.plainText().serialize(message)); }

    public void openInventory(Inventory inventory) {
        open = inventory;
        sendMessage(Component.text("opens ").append(inventory.title()).append(Component.text("" + inventory)));
    }
}
