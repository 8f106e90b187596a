/*
 * Keeps an in-memory list of reports and shows them to an admin as a 54-slot chest of paper items,
 * with the last-added report first. On enable it writes the default config, optionally schedules a
 * task that messages online operators, and registers the report command and the GUI click
 * listener. The listener rebuilds the first three lore lines written here to find the matching
 * report, removes it from this list, and calls openReportGUI again to refresh the view.
 */
package me.sytelin.reportlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.ClickEvent;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Shared mutable list: getReports hands out this same instance, and the listener removes
     * entries through it.
     */
    private final List<Report> reports = new ArrayList<>();
    /**
     * The listener strips colours and checks that the view title contains this text, so the title
     * built in openReportGUI must keep containing it.
     */
    public final String guiTitle = "Skyline Reports";

    @Override
    public void onEnable() {
        saveDefaultConfig();
        if (getConfig().getBoolean("check-update", true)) {
            checkForUpdates(); }
        ReportCommand reportCmd = new ReportCommand(this);
        if (getCommand("report") != null) {
            getCommand("report").setExecutor(reportCmd);
            getCommand("report").setTabCompleter(reportCmd);
        }
        getServer().getPluginManager().registerEvents(new ReportGUIListener(this), this);
        getLogger().info("Skyline Reports has been successfully enabled!");
    }

    private void checkForUpdates() {
        // The message is built off the main thread, then runTask switches back to the main thread
        // before touching players.
        Bukkit.getScheduler().runTaskAsynchronously(this, () -> {
            getLogger().info("Starting Skyline Reports...");
            Component message = Component.text("[Skyline] ", NamedTextColor.YELLOW)
                    .append(Component.text("Skyline Reports is running.", NamedTextColor.GREEN))
                    .clickEvent(ClickEvent.openUrl("https://reports.example")).decorate(TextDecoration.BOLD);
            Bukkit.getScheduler().runTask(this, () -> {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    if (p.isOp()) {
                        p.sendMessage(message); }}});});}

    @Override
    public void onDisable() {
        getLogger().info("Skyline Reports has been disabled!"); }

    public List<Report> getReports() { return reports; }

    public void openReportGUI(Player admin) {
        // With 54 slots, addItem fills free slots in order; once there are more than 54 reports,
        // the leftover items are dropped.
        Inventory gui = Bukkit.createInventory(null, 54, Component.text(ChatColor.RED + "Skyline Reports"));
        List<Report> sortedReports = new ArrayList<>(reports);
        // Reverses a copy so the shared list keeps its order while newer reports show first.
        Collections.reverse(sortedReports);

        for (Report report : sortedReports) {
            ItemStack item = new ItemStack(Material.PAPER);
            ItemMeta meta = item.getItemMeta();
            // Without meta the paper has no lore, and the listener ignores such items.
            if (meta != null) {
                meta.setDisplayName(ChatColor.YELLOW + "Skyline Report");
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.GRAY + "Time: " + ChatColor.WHITE + report.getTimestamp());
                // The listener identifies the report from lore indexes 0 to 2, so they must stay first.
                lore.add(ChatColor.GRAY + "From: " + ChatColor.WHITE + report.getReporter() + ChatColor.GRAY + " To: " + ChatColor.WHITE + report.getTarget());
                lore.add(ChatColor.GRAY + "Reason: " + ChatColor.WHITE + report.getReason());
                lore.add(""); // Spacer
                lore.add(ChatColor.GREEN + "Left-Click to Accept (Player was cheating)");
                lore.add(ChatColor.RED + "Right-Click to Decline (Player was innocent)");

                meta.setLore(lore);
                item.setItemMeta(meta);
            }
            gui.addItem(item);
        }
        admin.openInventory(gui);
    }
}
