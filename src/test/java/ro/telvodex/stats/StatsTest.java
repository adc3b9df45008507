/*
 * Runs the stats plug-in end to end through the Server class. Before each test, a fresh server
 * starts in a temporary plugins folder, with Alex holding both statsplus permissions and Steve
 * holding none. Each test then dispatches commands, clicks raw slots or quits players. It checks
 * the menu left in each player's openMenu, the messages each sender collected, and the YAML file
 * written on quit. Player state is set through public fields before the menu is opened.
 */
package ro.telvodex.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each command, menu and record of the plug-in, run through the plug-in as loaded from plugin.yml
 * on the stand-in server, the way its console does.
 */
public class StatsTest {
    /**
     * Each test gets a new folder, deleted afterwards, so a LastTimeJoin.yml written in one test
     * does not carry over to the next.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private Server server;
    private Player alex, steve;

    @Before
    public void start() throws Exception {
        // Building the server runs the plug-in's onEnable, so commands and listeners are bound
        // before anyone joins.
        server = new Server(plugins.getRoot());
        // Join order sets the list order: Alex goes in slot 0 and Steve in slot 1, which info
        // relies on.
        alex = server.join("Alex", "statsplus.use", "statsplus.reload");
        steve = server.join("Steve");
    }

    /**
     * Throws NullPointerException on an empty slot, since getItem gives null there.
     */
    private String name(Inventory menu, int slot) {
        return menu.getItem(slot).getItemMeta().getDisplayName();
    }

    /** Alex opens the list and clicks Steve's book; returns the lore of the Info slot. */
    private List<String> info(int slot) throws Exception {
        server.dispatch(alex, "/stats");
        // Slot 1 holds Steve's book, so the click replaces the list with Steve's Info menu.
        server.click(alex, 1);
        return alex.openMenu.getItem(slot).getItemMeta().getLore();
    }

    @Test
    public void statsListsOnlinePlayersAndRefusesOthers() throws Exception {
        server.dispatch(alex, "/stats");
        assertEquals("Players Online", alex.openMenu.getTitle());
        assertEquals(9, alex.openMenu.getSize());
        assertEquals(Material.BOOK, alex.openMenu.getItem(1).getType());
        assertEquals(Arrays.asList("Alex", "Steve"), Arrays.asList(name(alex.openMenu, 0), name(alex.openMenu, 1)));

        server.dispatch(steve, "/stats");
        // Steve lacks statsplus.use, so he gets the refusal and no menu.
        assertEquals(Arrays.asList("§4You don`t have permission!"), steve.messages);
        assertNull(steve.openMenu);
        // The console passes every permission check but is still refused for not being a player.
        server.dispatch(server.console, "/stats");
        assertEquals(Arrays.asList("§4Only players can use this command!"), server.console.messages);

        // Eight more joins make ten players, one past a 9-slot row, so the list grows to 18 slots
        // and the tenth, Player7, lands in slot 9.
        for (int i = 0; i < 8; i++) {
            server.join("Player" + i);
        }
        server.dispatch(alex, "/stats");
        assertEquals(18, alex.openMenu.getSize());
        assertEquals("Player7", name(alex.openMenu, 9));
    }

    @Test
    public void infoShowsTheChosenPlayersStatsAndAnyClickCloses() throws Exception {
        steve.level = 7;
        steve.health = 19.5;
        steve.killer = alex;
        steve.statistics.put(Statistic.DEATHS, 3);
        assertEquals(Arrays.asList("7"), info(0));
        Inventory menu = alex.openMenu;
        assertEquals("Info", menu.getTitle());
        assertEquals(18, menu.getSize());
        assertEquals(Arrays.asList("§7He don`t have a Bed Spawn Location"), menu.getItem(1).getItemMeta().getLore());
        assertEquals(Arrays.asList("Alex"), menu.getItem(2).getItemMeta().getLore());
        // Health 19.5 shows as 19, so the fraction is dropped rather than rounded up.
        assertEquals(Arrays.asList("19"), menu.getItem(3).getItemMeta().getLore());
        assertEquals(Arrays.asList(steve.getUniqueId().toString()), menu.getItem(6).getItemMeta().getLore());
        assertEquals(Arrays.asList("3"), menu.getItem(9).getItemMeta().getLore());
        assertEquals("Time Played", name(menu, 10));
        assertEquals(Material.BARRIER, menu.getItem(17).getType());
        assertEquals("Exit", name(menu, 17));

        // After the click closes the menu, the same menu object still holds the slot 5 item, which
        // proves the click was cancelled and Server did not take the item out.
        server.click(alex, 5);
        assertNull(alex.openMenu);
        assertEquals("Location of player is ", name(menu, 5));

        steve.bedSpawnLocation = new Location(1, 2, 3);
        assertEquals(Arrays.asList("X: 1.0", "Y: 2.0", "Z: 3.0"), info(1));
    }

    @Test
    public void timePlayedStartsWithTheLargestUnit() throws Exception {
        // Each case adds one larger unit: 61 = 60+1, 3661 = 3600+61, 90061 = 86400+3661 and
        // 2682061 = 2592000+90061. This checks a 30-day month and that empty units above the
        // largest are left out.
        int[] seconds = {59, 61, 3661, 90061, 2682061};
        String[] shown = {"59 Seconds ", "1 Minutes 1 Seconds ", "1 Hours 1 Minutes 1 Seconds ",
                "1 Days 1 Hours 1 Minutes 1 Seconds ", "1 Months 1 Days 1 Hours 1 Minutes 1 Seconds "};
        for (int i = 0; i < seconds.length; i++) {
            // The value is given in ticks, twenty to a second, while the expected text counts
            // seconds.
            steve.statistics.put(Statistic.PLAY_ONE_MINUTE, seconds[i] * 20);
            assertEquals(Arrays.asList(shown[i]), info(10));
        }
    }

    @Test
    public void nextAndBackMoveBetweenPagesAndOtherClicksCloseOrAreIgnored() throws Exception {
        // With Alex, Steve and these 53 players there are 55. The first page fills 54 slots: names
        // in 0 to 52, with PlayerN at slot N+2, and Next in 53.
        for (int i = 0; i < 53; i++) {
            server.join("Player" + i);
        }
        server.dispatch(alex, "/stats");
        assertEquals(54, alex.openMenu.getSize());
        assertEquals("Next", name(alex.openMenu, 53));
        assertEquals("Player50", name(alex.openMenu, 52));

        Inventory list = alex.openMenu;
        server.click(alex, 53);
        // The first page still shows Next, so that click was cancelled and not picked up.
        assertEquals("Next", name(list, 53));
        assertEquals("Back", name(alex.openMenu, 45));
        assertEquals(Arrays.asList("Player51", "Player52"), Arrays.asList(name(alex.openMenu, 1), name(alex.openMenu, 2)));
        // Raw slot 99 falls in Alex's own inventory, at its slot 45. Back still showing proves the
        // click was ignored rather than taken as Back.
        server.click(alex, 54 + 45);
        assertEquals("Back", name(alex.openMenu, 45));
        server.click(alex, 45);
        assertEquals("Alex", name(alex.openMenu, 0));
        // On the second page, a click on slot 10, which is neither Back nor Next, closes the menu.
        server.click(alex, 53);
        server.click(alex, 10);
        assertNull(alex.openMenu);

        server.dispatch(alex, "/stats");
        // Steve leaves after the list is built, so clicking his book closes the menu instead of
        // opening Info.
        server.quit(steve);
        server.click(alex, 1);
        assertNull(alex.openMenu);
    }

    @Test
    public void quitTimeIsKeptUnderTheUuidAndShownAsLastTimeOnline() throws Exception {
        Player bob = server.join("Bob");
        server.quit(bob);
        server.quit(steve);
        // The path assumes plugin.yml names the plug-in Stats, since Server puts the data folder
        // under that name.
        File file = new File(plugins.getRoot(), "Stats/YMLDataBase/LastTimeJoin.yml");
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(file);
        String time = saved.getString(steve.getUniqueId().toString());
        assertTrue(time, time.matches("\\d\\d-\\d\\d-\\d{4} \\| \\d\\d:\\d\\d:\\d\\d"));
        // Bob's key survives Steve's quit, so each quit adds to the file instead of replacing it.
        assertTrue(saved.getString(bob.getUniqueId().toString()) != null);

        // Rejoining under the same name gives the same UUID, so Info slot 12 shows the time saved
        // on quit.
        steve = server.join("Steve");
        assertEquals(Arrays.asList(time), info(12));
    }

    @Test
    public void reloadNeedsThePermissionAndKeepsTheMenusWorking() throws Exception {
        server.dispatch(steve, "/statsreload");
        assertEquals(Arrays.asList("§4You don`t havee permission"), steve.messages);

        server.dispatch(alex, "/statsreload");
        assertEquals(Arrays.asList("§aReload Complete!"), alex.messages);
        // After a reload, the list and Info menus still open.
        info(0);
        assertEquals("Info", alex.openMenu.getTitle());
    }
}
