// Server API stand-in.
package org.bukkit.command;

import java.util.List;

public class Command {

    final String name, usage;
    CommandExecutor executor;
    TabCompleter completer;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }

    public void execute(CommandSender sender, String[] args) {
        if (!executor.onCommand(sender, this, name, args)) sender.sendMessage(usage.replace("<command>", name));
    }

    /**
     * Without a completer this throws; Bukkit's command then completes online player names.
     */
    public List<String> tabComplete(CommandSender sender, String[] args) { return completer.onTabComplete(sender, this, name, args); }
}
