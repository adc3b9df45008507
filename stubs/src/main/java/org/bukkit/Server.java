// Stand-in for the Bukkit server: loads the plug-in from plugin.yml and offers the host's actions; main is its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Player> players = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    public final CommandSender console = new CommandSender("console") {
        @Override
        public boolean hasPermission(String permission) {
            // Every permission passes here, unlike Bukkit's console, which is refused permissions
            // whose default is false.
            return true;
        }
    };

    /** Loads the plug-in named by plugin.yml on the classpath, its data folder under pluginsFolder, and enables it. */
    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder) throws Exception {
        Bukkit.setServer(this);
        // Only main, name and the command names are read; unlike Bukkit, aliases, permissions and
        // other keys of plugin.yml are ignored.
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        pluginManager.enablePlugin(plugin);
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public Player getPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Player join(String name, String... permissions) {
        Player player = new Player(name, permissions);
        players.add(player);
        return player;
    }

    /** Runs a command line such as "/stats" for the sender. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" +");
        Command command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /**
     * A click on a raw slot of the menu the player has open; with none open there is nothing to click.
     * Unless the event is cancelled, the player picks the clicked item up out of the menu.
     */
    public void click(Player player, int rawSlot) throws Exception {
        if (player.openMenu != null) {
            InventoryClickEvent event = new InventoryClickEvent(player, rawSlot);
            pluginManager.callEvent(event);
            if (!event.isCancelled() && event.getCurrentItem() != null) {
                // The item just vanishes; in Bukkit it moves to the cursor.
                event.getInventory().setItem(rawSlot, null);
            }
        }
    }

    public void quit(Player player) throws Exception {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
    }

    /** The console: reads the host's actions from standard input, one a line, and prints what each produced. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            if (words.length < 2) {
                continue;
            }
            try {
                boolean join = words[0].equals("join"), quit = words[0].equals("quit");
                String name = join || quit ? words[1] : words[0];
                Player player = join ? server.join(name, Arrays.copyOfRange(words, 2, words.length)) : server.getPlayer(name);
                CommandSender sender = name.equals("console") ? server.console : player;
                if (sender == null) {
                    out.println(name + " is not online");
                    continue;
                }
                if (quit) {
                    server.quit(player);
                } else if (words[1].equals("click") && player != null) {
                    server.click(player, Integer.parseInt(words[2]));
                } else if (!join) {
                    server.dispatch(sender, line.trim().substring(name.length()).trim());
                }
                for (CommandSender shown : server.senders()) {
                    for (String message : shown.messages) {
                        out.println("[" + shown.getName() + "] " + message);
                    }
                    shown.messages.clear();
                }
                if (!join && !quit && player != null) {
                    out.println(describeMenu(player));
                }
            } catch (Exception e) {
                out.println("Error: " + e);
            }
        }
    }

    private List<CommandSender> senders() {
        List<CommandSender> senders = new ArrayList<CommandSender>(players);
        senders.add(0, console);
        return senders;
    }

    private static String describeMenu(Player player) {
        Inventory menu = player.openMenu;
        if (menu == null) {
            return player.getName() + " has no menu open";
        }
        StringBuilder text = new StringBuilder(player.getName() + " sees \"" + menu.getTitle() + "\" (" + menu.getSize() + " slots)");
        for (int slot = 0; slot < menu.getSize(); slot++) {
            ItemStack item = menu.getItem(slot);
            if (item != null) {
                text.append("\n  ").append(slot).append(' ').append(item.getType()).append(" \"")
                        .append(item.getItemMeta().getDisplayName()).append("\" ").append(String.join(" | ", item.getItemMeta().getLore()));
            }
        }
        return text.toString();
    }
}
