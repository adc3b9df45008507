/*
 * Writes the time a player leaves to a YAML file under the plugin's data folder, keyed by the
 * player's UUID, and reads it back. logToFile creates the folders and file when they are absent,
 * reloads the file, sets the entry and saves it. getLastTimeJoin reuses the file field, so loadltj
 * or logToFile must run first on the same instance.
 */
package ro.telvodex.stats.Events;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import ro.telvodex.stats.Main;

public class LastTimeOnlineRegister implements Listener {
    private Main pl = Main.getPlugin(Main.class);
    /**
     * Both fields are public and are reassigned by each method below.
     */
    public FileConfiguration LTJ;
    public File LTJfile;


    @EventHandler
    public void LastTimequit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        logToFile(p);
    }

    public void logToFile(Player player) {
        Date date = new Date();
        try {
            File dataFolder = pl.getDataFolder();
            if (!dataFolder.exists()) {
                dataFolder.mkdirs();
            }
            // The leading slash still resolves inside the data folder.
            File logFolder = new File(pl.getDataFolder(),"/YMLDataBase/");
            if (!logFolder.exists()){
                logFolder.mkdirs();
            }

            LTJfile = new File(pl.getDataFolder() + "/YMLDataBase/", "LastTimeJoin.yml");
            if (!LTJfile.exists()) {
                LTJfile.createNewFile();
            }
            // Reloaded from disk before each write, so entries saved through other instances are
            // kept rather than overwritten.
            LTJ = YamlConfiguration.loadConfiguration(LTJfile);

            // Day-first date and 24-hour time, separated by a pipe.
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy | HH:mm:ss");
            // A later quit overwrites the same UUID key, so only the most recent time is kept.
            LTJ.set(player.getUniqueId().toString(), dateFormat.format(date));
            LTJ.save(LTJfile);
        } catch (IOException e) {
            // On an I/O failure the stack trace is printed and that quit is not recorded.
            e.printStackTrace();
        }
    }

    public void loadltj() {
        LTJfile = new File(pl.getDataFolder() + "/YMLDataBase/", "LastTimeJoin.yml");
        LTJ = YamlConfiguration.loadConfiguration(LTJfile);
    }

    public String getLastTimeJoin(Player p) {
        // Rereads the file on every call, so the result reflects the latest save; it is null for a
        // player with no entry.
        LTJ = YamlConfiguration.loadConfiguration(LTJfile);
        return LTJ.getString(p.getUniqueId().toString());
    }
}
