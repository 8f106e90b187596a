package me.sytelin.reportlist;

import java.util.List;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReportGUIListener implements Listener {

    private final Main plugin;

    public ReportGUIListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // 1. STRICT TITLE CHECK (Menu Protection)
        String currentTitle = PlainTextComponentSerializer.plainText().serialize(event.getView().title());
        String expectedTitle = ChatColor.stripColor(plugin.guiTitle);

        // The serialized title keeps the leading color code, so an equality check would never
        // match. Everything after this point cancels every click in this view, including clicks in
        // the bottom inventory.
        if (!currentTitle.contains(expectedTitle)) return;

        // 2. CANCEL MOVEMENT (Item Lock)
        event.setCancelled(true);

        // 3. PROTECTION: Prevent NullPointerException if clicked outside
        if (event.getClickedInventory() == null) return;

        // 4. MENU ONLY: Don't let clicks in the player's own inventory trigger buttons
        if (!event.getClickedInventory().equals(event.getView().getTopInventory())) return;

        if (!(event.getWhoClicked() instanceof Player)) return;
        Player admin = (Player) event.getWhoClicked();

        ItemStack clickedItem = event.getCurrentItem();
        if (clickedItem == null || clickedItem.getType() != Material.PAPER) return;

        ItemMeta meta = clickedItem.getItemMeta();
        if (meta == null || !meta.hasLore()) return;

        List<String> lore = meta.getLore();
        if (lore == null || lore.size() < 3) return;

        // Indexes 0 to 2 are written by openReportGUI, and the two must stay in step.
        String reportLines = ChatColor.stripColor(String.join(" ", lore.subList(0, 3)));
        Report foundReport = null;

        // 5. IDENTIFY REPORT (match the Time, From/To and Reason lines)
        for (Report r : plugin.getReports()) {
            if (reportLines.equals("Time: " + r.getTimestamp() + " From: " + r.getReporter() + " To: " + r.getTarget()
                    + " Reason: " + r.getReason())) {
                foundReport = r;
                break; // Stop searching once the correct report is found
            }
        }

        if (foundReport == null) return;

        // This lookup serves both branches and is null when the reporter is offline. Only plain
        // LEFT and RIGHT clicks act; shift, middle and other click types stay cancelled and do
        // nothing.
        Player reporterPlayer = Bukkit.getPlayerExact(foundReport.getReporter());

        // 6. ACCEPT CHEATER LOGIC (LEFT CLICK)
        if (event.getClick() == ClickType.LEFT) {
            admin.sendMessage(ChatColor.GREEN + "Skyline Report accepted. Action taken against " + foundReport.getTarget());

            // Only notify the reporter if they haven't disconnected
            if (reporterPlayer != null && reporterPlayer.isOnline()) {
                reporterPlayer.sendMessage(ChatColor.GREEN + foundReport.getTarget() + " was a cheater, thank you!");
            }

            // REMOVE ONLY THIS REPORT FROM MEMORY
            plugin.getReports().remove(foundReport);

            // REFRESH: Rebuild the GUI to show the remaining reports
            plugin.openReportGUI(admin);
        }

        // 7. DECLINE REPORT LOGIC (RIGHT CLICK)
        else if (event.getClick() == ClickType.RIGHT) {
            admin.sendMessage(ChatColor.RED + "Skyline Report declined for " + foundReport.getTarget());

            // Only notify the reporter if they haven't disconnected
            if (reporterPlayer != null && reporterPlayer.isOnline()) {
                reporterPlayer.sendMessage(ChatColor.RED + foundReport.getTarget() + " was not a cheater...");
            }

            // REMOVE ONLY THIS REPORT FROM MEMORY
            plugin.getReports().remove(foundReport);

            // REFRESH: Rebuild the GUI
            plugin.openReportGUI(admin);
        }
    }
}
