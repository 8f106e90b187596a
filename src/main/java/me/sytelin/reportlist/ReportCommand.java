/*
 * Runs the report command, for players only. Exactly "list" opens the report window, and only
 * operators may do that. A name plus reason words files a Report against an online player into the
 * plugin's report list. Returning false lets the server print the usage text. Tab completion
 * offers online player names for the first word only.
 */
package me.sytelin.reportlist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class ReportCommand implements CommandExecutor, TabCompleter {

    private final Main plugin;

    public ReportCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command.");
            return true;
        }
        Player player = (Player) sender;
        // Only the one-word form counts; "list x" is treated as a report against a player named
        // list.
        if (args.length == 1 && args[0].equalsIgnoreCase("list")) {
            if (player.isOp()) plugin.openReportGUI(player);
            else player.sendMessage(ChatColor.RED + "Only operators can view reports.");
            return true;
        }
        // No arguments, or a name alone, returns false so the usage text is shown.
        if (args.length < 2) return false;
        Player target = Bukkit.getPlayerExact(args[0]);
        if (target == null) {
            player.sendMessage(ChatColor.RED + "Player " + args[0] + " is not online.");
            return true;
        }
        // Arguments Bob, a, b give the reason "a b".
        String reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
        plugin.getReports().add(new Report(player.getName(), target.getName(), reason));
        player.sendMessage(ChatColor.GREEN + "Report against " + target.getName() + " sent.");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> names = new ArrayList<>();
        if (args.length == 1) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                // Case-insensitive prefix match, so "b" offers Bob.
                if (p.getName().toLowerCase().startsWith(args[0].toLowerCase())) names.add(p.getName());
            }
        }
        return names;
    }
}
