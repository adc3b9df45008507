// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    static void setServer(Server running) {
        server = running;
    }

    /**
     * The holder is ignored, unlike Bukkit, which keeps it.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
