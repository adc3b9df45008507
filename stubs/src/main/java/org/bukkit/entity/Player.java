// Stand-in for Bukkit's Player: a new player's state, which tests may set directly.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    public String displayName;
    public int level, foodLevel = 20;
    public double health = 20;
    public Location location = new Location(0, 64, 0), bedSpawnLocation;
    public Player killer;
    public GameMode gameMode = GameMode.SURVIVAL;
    public final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    /**
     * Defaults to loopback with port 0, not a real connection's address.
     */
    public InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
    public Inventory openMenu;

    public Player(String name, String... permissions) {
        super(name, permissions);
        displayName = name;
    }

    /** As an offline-mode server does, the UUID is derived from the name. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getLevel() {
        return level;
    }

    public Location getBedSpawnLocation() {
        return bedSpawnLocation;
    }

    public Player getKiller() {
        return killer;
    }

    public double getHealth() {
        return health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public Location getLocation() {
        return location;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public int getStatistic(Statistic statistic) {
        Integer value = statistics.get(statistic);
        return value == null ? 0 : value;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    /**
     * Here and in closeInventory, only the field changes; unlike Bukkit, no InventoryView is
     * returned and no open or close event fires.
     */
    public void openInventory(Inventory inventory) {
        openMenu = inventory;
    }

    public void closeInventory() {
        openMenu = null;
    }
}
