// Server API stand-in.
package org.bukkit;

import java.util.Collection;
import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {

    public static Server server;

    public static Server getScheduler() { return server; }

    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }

    /**
     * Case-sensitive here, while Bukkit's lookup ignores case.
     */
    public static Player getPlayerExact(String name) { return server.players.get(name); }

    public static Inventory createInventory(Object holder, int size, Component title) { return new Inventory(size, title); }
}
