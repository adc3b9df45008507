/*
 * Opens a menu inventory for players who hold the use permission and counts each opening. On first
 * use the count is exposed through a Metrics chart whose callback reads the counter and then
 * resets it. Consoles and players without the permission only get an error message.
 */
package ro.telvodex.stats.Commands;

import java.util.concurrent.Callable;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ro.telvodex.stats.Inventory.Menu;
import ro.telvodex.stats.Main;
import ro.telvodex.stats.utilis.Metrics;

public class MenuCommand implements CommandExecutor {
    /**
     * Built once, when this executor is constructed, and shared by every call.
     */
    private Metrics metrics = new Metrics(Main.getPlugin(Main.class));
    private Menu menu = new Menu();
    /**
     * Shared by onCommand and the chart callback: onCommand adds to it and the callback sets it
     * back to zero.
     */
    private int timesUsed;
    private boolean chartAdded;


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            if (sender.hasPermission("statsplus.use")) {

                // Counted before the chart is registered, so the very first use is included in the
                // first report.
                timesUsed++;
                // Registers, on the first use, a single-line chart that reports the uses since its
                // last report.
                if (!chartAdded) {
                    chartAdded = true;
                    metrics.addCustomChart(new Metrics.SingleLineChart("times_used_command", new Callable<Integer>() {
                        @Override
                        public Integer call() throws Exception {
                            // Read and then zeroed. For example, if five uses happen between two
                            // reports, this returns 5 and the next report starts again from 0.
                            int used = timesUsed;
                            timesUsed = 0;
                            return used;
                        }
                    }));
                }
                Player p = (Player) sender;
                p.openInventory(menu.getMenu54());

            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You don`t have permission!"));
            }
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Only players can use this command!"));
        }
        // Every branch returns true, so Bukkit never prints the command's usage text.
        return true;
    }
}
