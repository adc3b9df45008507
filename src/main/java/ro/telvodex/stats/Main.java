package ro.telvodex.stats;

import org.bukkit.plugin.java.JavaPlugin;

import ro.telvodex.stats.Commands.MenuAdminCommand;
import ro.telvodex.stats.Commands.MenuCommand;
import ro.telvodex.stats.Events.ClickOnMenuEvent;
import ro.telvodex.stats.Events.LastTimeOnlineRegister;

/**
 * The plugin's start: binds the two commands and registers the menu and quit listeners.
 */
public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        getCommand("stats").setExecutor(new MenuCommand());
        getCommand("statsreload").setExecutor(new MenuAdminCommand());
        getServer().getPluginManager().registerEvents(new ClickOnMenuEvent(), this);
        getServer().getPluginManager().registerEvents(new LastTimeOnlineRegister(), this);
    }
}
