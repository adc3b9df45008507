/*
 * Handles clicks in two menus whose titles and button names come from a Menu instance. In the
 * player-list menu, top-inventory clicks are cancelled. A named item then opens the back menu, the
 * next page, or the general-info menu of the online player with that name. Empty, air and barrier
 * slots close the menu instead. In the general-info menu, any top-inventory click is cancelled and
 * closes it. The last-join file is reloaded on every click.
 */
package ro.telvodex.stats.Events;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import ro.telvodex.stats.Inventory.Menu;
import ro.telvodex.stats.Main;

public class ClickOnMenuEvent implements Listener {
    private Main pl = Main.getPlugin(Main.class);
    private Menu menu = new Menu();
    private LastTimeOnlineRegister LTOR = new LastTimeOnlineRegister();
    /**
     * Kept as a field, so it holds the last clicked name across clicks on this listener.
     */
    private String PlayerName;


    @EventHandler
    public void onClick(InventoryClickEvent e) {
        LTOR.loadltj();
        Player player = (Player) e.getWhoClicked();
        // The raw slot equals the slot only inside the top inventory, so clicks in the player's
        // own inventory skip both branches. Titles are compared case-insensitively after
        // translating '&' colour codes.
        if (e.getRawSlot() == e.getSlot() && e.getInventory().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', menu.ListPlayersMenu))) {
            // Cancelled, so the clicked item stays in the menu.
            e.setCancelled(true);
            if (e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR && e.getCurrentItem().getType() != Material.BARRIER) {
                if (e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()) {
                    // The two button names are checked first; any other named item is treated as a
                    // player name.
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(menu.BackMenu)) {
                        player.openInventory(menu.getMenu54());
                    } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(menu.NextMenu)) {
                        player.openInventory(menu.getMenu108());
                    } else {
                        PlayerName = e.getCurrentItem().getItemMeta().getDisplayName();
                        // Looks the name up among online players only.
                        Player p = pl.getServer().getPlayer(PlayerName);
                        // Closed before the lookup result is used, so if no player matches, the
                        // viewer is left with no menu open.
                        player.closeInventory();
                        // A player who has left since the list was built has no stats to show.
                        if (p != null) {
                            e.getWhoClicked().openInventory(menu.getMenuGeneralInfo(p));
                        }

                    }
                }
            } else {
                player.closeInventory();
            }
        } else if (e.getRawSlot() == e.getSlot() && e.getInventory().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', menu.GeneralInfoMenu))) {
            e.setCancelled(true);
            player.closeInventory();
        }
    }

}
