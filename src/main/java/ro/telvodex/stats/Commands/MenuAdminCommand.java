/*
 * Reloads the plugin for senders holding the reload permission by disabling and then re-enabling
 * its Main instance, and tells anyone else they lack permission.
 */
package ro.telvodex.stats.Commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import ro.telvodex.stats.Main;

public class MenuAdminCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("statsplus.reload")){
            // Disable must come first so the plugin's shutdown runs before its startup; both calls
            // look up the same Main instance.
            Bukkit.getPluginManager().disablePlugin(JavaPlugin.getPlugin(Main.class));
            Bukkit.getPluginManager().enablePlugin(JavaPlugin.getPlugin(Main.class));
            sender.sendMessage(ChatColor.GREEN + "Reload Complete!");
        }else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You don`t havee permission"));
        }
        return true;
    }
}
