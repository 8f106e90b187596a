// Stand-in for the game server: runs the plug-in on console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    final List<Thread> threads = new ArrayList<>();
    final List<Runnable> tasks = new Vector<>();
    public InventoryClickEvent event;

    public static void main(String[] args) throws Exception {
        Server s = Bukkit.server = new Server();
        for (String a : args) s.players.put(a.split(":")[0], new Player(a.split(":")[0], a.endsWith(":op")));
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((n, c) -> s.commands.put(n, new Command(n, c.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.name = (String) yml.get("name");
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        for (String line; s.flush() && in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            String[] w = line.split(" ");
            Player p = s.players.get(w[w[0].equals("quit") ? 1 : 0]);
            if (w[0].equals("quit")) s.players.values().remove(p);
            else if (w[1].equals("click")) {
                s.event = new InventoryClickEvent(p, Integer.parseInt(w[2]), ClickType.valueOf(w[3]));
                // Every @EventHandler method gets the click event whatever its parameter type,
                // whereas Bukkit dispatches by the event type each method declares.
                for (Listener l : s.listeners) for (Method m : l.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) m.invoke(l, s.event);
            } else {
                int i = w[1].equals("tab") ? 2 : 1;
                Command c = s.commands.get(w[i].substring(1));
                String[] rest = Arrays.copyOfRange(w, i + 1, w.length);
                if (i == 2) p.sendMessage("" + c.tabComplete(p, rest));
                else c.execute(p, rest);
            }
        }
        plugin.onDisable();
    }

    boolean flush() throws InterruptedException {
        for (Thread t : threads) t.join();
        threads.clear();
        while (!tasks.isEmpty()) tasks.remove(0).run();
        return true;
    }

    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        Thread t = new Thread(task);
        threads.add(t);
        t.start();
    }

    /**
     * Queued tasks run only in flush before the next console line, not on the next server tick as
     * in Bukkit.
     */
    public void runTask(JavaPlugin plugin, Runnable task) { tasks.add(task); }
}
