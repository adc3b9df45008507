/*
 * Builds Bukkit inventory menus that show players. getMenu54 lists each online player as a BOOK
 * named with that player's display name, and getMenuGeneralInfo fills an 18-slot page of PAPER
 * items whose lore carries one player's stats. Close, Next and Back make the control items placed
 * in those pages. For 55 to 61 players, the first page keeps 53 heads and Next in its last slot,
 * and later heads go to a second 54-slot page. That page is held in the static inv108, reached
 * through getMenu108 and reset by getMenu54 just before refilling, so getMenu108 shows the current
 * overflow only after getMenu54 has run.
 */
package ro.telvodex.stats.Inventory;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ro.telvodex.stats.Events.LastTimeOnlineRegister;
import ro.telvodex.stats.Main;

public class Menu {
	
	/**
	 * Looked up through JavaPlugin.getPlugin when each Menu is built, so the Main plugin must
	 * already be loaded before a Menu is created.
	 */
	private Main pl = Main.getPlugin(Main.class);
	/**
	 * Each Menu owns its own LastTimeOnlineRegister; getMenuGeneralInfo calls loadltj on it before
	 * each read.
	 */
	private LastTimeOnlineRegister LTOR = new LastTimeOnlineRegister();
	
	
	/**
	 * Used as the title of every player-list page, including the second page from getMenu108.
	 */
	public String ListPlayersMenu = "Players Online";
	
	public String GeneralInfoMenu = "Info";
	
	private String CloseMenu = "Exit";
	
	private String LevelNameItem = "Level";
	
	private String BedSpawnLocationName = "Bed Spawn Location";
	
	private String  LastKillerItemName = "Last Killer";
	
	private String HealthItemName = "Health";
	
	private String FoodItemName = "Food";
	
	private String UUIDItemName = "UUID";
	
	private String GameModeItemName = "GameMode";
	
	private String LeaveGameItemName = "Leave game times.";
	
	private String TimePlayedItemName = "Time Played";
	
	private String LastTimeOnlineItemTitle = "Last Time Online";
	
	private String IPItemTitle = "IP";
	
	/**
	 * The text holds no '&' codes, so the translation leaves it unchanged.
	 */
	private String DeathsItemName = ChatColor.translateAlternateColorCodes('&', "How many times the player died.");
	
	/**
	 * The time-unit words carry their own leading and trailing spaces, so the time-played lore
	 * concatenates them with numbers directly, e.g. 3 + Minute + 5 + Secunde gives "3 Minutes 5
	 * Seconds ".
	 */
	private String Secunde = " Seconds ";
	
	private String Minute = " Minutes ";
	
	private String Ore = " Hours ";
	
	private String Zile = " Days ";
	
	private String Lune = " Months ";
	
	private String LocationItemName = "Location of player is ";
	
	public String NextMenu = "Next";
	
	public String BackMenu = "Back";
	
	/**
	 * The further player page, kept for every Menu so that Next shows the page getMenu54() filled.
	 */
	private static Inventory inv108;
	
	
	/**
	 * Picks the smallest chest size that is a multiple of nine and holds all online players; for
	 * example, 20 players fall in the 18 to 27 branch and get a 27-slot page. With no players
	 * online, the first branch returns an empty 9-slot page. Each head is added with addItem, so
	 * heads fill the lowest free slots in server iteration order.
	 */
	public Inventory getMenu54()
	{
		if(pl.getServer().getOnlinePlayers().size() <= 9) 
		{
	    Inventory inv = Bukkit.createInventory(null, 9, ListPlayersMenu);
	    
		for(Player p : pl.getServer().getOnlinePlayers()) {
		ItemStack HeadPlayer = new ItemStack(Material.BOOK);
		ItemMeta HeadPlayerMeta = HeadPlayer.getItemMeta();
		
		HeadPlayerMeta.setDisplayName(p.getDisplayName());
		HeadPlayer.setItemMeta(HeadPlayerMeta);
		
		inv.addItem(HeadPlayer);
		}	
		return inv;
		}  else if(pl.getServer().getOnlinePlayers().size() > 9 && pl.getServer().getOnlinePlayers().size() <= 18) {
			Inventory inv = Bukkit.createInventory(null, 18, ListPlayersMenu);
			for(Player p : pl.getServer().getOnlinePlayers()) {
				ItemStack HeadPlayer = new ItemStack(Material.BOOK);
				ItemMeta HeadPlayerMeta = HeadPlayer.getItemMeta();
				
				HeadPlayerMeta.setDisplayName(p.getDisplayName());
				HeadPlayer.setItemMeta(HeadPlayerMeta);
				
				inv.addItem(HeadPlayer);
				}	
				return inv;
		} else if(pl.getServer().getOnlinePlayers().size() > 18 && pl.getServer().getOnlinePlayers().size() <= 27) {
			Inventory inv = Bukkit.createInventory(null, 27, ListPlayersMenu);
			for(Player p : pl.getServer().getOnlinePlayers()) {
				ItemStack HeadPlayer = new ItemStack(Material.BOOK);
				ItemMeta HeadPlayerMeta = HeadPlayer.getItemMeta();
				
				HeadPlayerMeta.setDisplayName(p.getDisplayName());
				HeadPlayer.setItemMeta(HeadPlayerMeta);
				
				inv.addItem(HeadPlayer);
				}	
				return inv;
		} else if(pl.getServer().getOnlinePlayers().size() > 27 && pl.getServer().getOnlinePlayers().size() <= 36) {
			Inventory inv = Bukkit.createInventory(null, 36, ListPlayersMenu);
			for(Player p : pl.getServer().getOnlinePlayers()) {
				ItemStack HeadPlayer = new ItemStack(Material.BOOK);
				ItemMeta HeadPlayerMeta = HeadPlayer.getItemMeta();
				
				HeadPlayerMeta.setDisplayName(p.getDisplayName());
				HeadPlayer.setItemMeta(HeadPlayerMeta);
				
				inv.addItem(HeadPlayer);
				}	
				return inv;
		} else if(pl.getServer().getOnlinePlayers().size() > 36 && pl.getServer().getOnlinePlayers().size() <= 45) {
			Inventory inv = Bukkit.createInventory(null, 45, ListPlayersMenu);
			for(Player p : pl.getServer().getOnlinePlayers()) {
				ItemStack HeadPlayer = new ItemStack(Material.BOOK);
				ItemMeta HeadPlayerMeta = HeadPlayer.getItemMeta();
				
				HeadPlayerMeta.setDisplayName(p.getDisplayName());
				HeadPlayer.setItemMeta(HeadPlayerMeta);
				
				inv.addItem(HeadPlayer);
				}	
				return inv;
		}else if(pl.getServer().getOnlinePlayers().size() > 45 && pl.getServer().getOnlinePlayers().size() <= 54) {
			Inventory inv = Bukkit.createInventory(null, 54, ListPlayersMenu);
			for(Player p : pl.getServer().getOnlinePlayers()) {
				ItemStack HeadPlayer = new ItemStack(Material.BOOK);
				ItemMeta HeadPlayerMeta = HeadPlayer.getItemMeta();
				
				HeadPlayerMeta.setDisplayName(p.getDisplayName());
				HeadPlayer.setItemMeta(HeadPlayerMeta);
				
				inv.addItem(HeadPlayer);
				}	
				return inv;
		} else if (pl.getServer().getOnlinePlayers().size() > 54 && pl.getServer().getOnlinePlayers().size() < 62 ) { 
			 Inventory  inv54 = Bukkit.createInventory(null, 54, ListPlayersMenu);
			 // Clearing the static page makes getMenu108 build a fresh one below, so heads from an
			 // earlier call are not kept.
			 inv108 = null;
		        for(Player p : pl.getServer().getOnlinePlayers()) {
					ItemStack HeadPlayer = new ItemStack(Material.BOOK);
					ItemMeta HeadPlayerMeta = HeadPlayer.getItemMeta();
					
					HeadPlayerMeta.setDisplayName(p.getDisplayName());
					HeadPlayer.setItemMeta(HeadPlayerMeta);
					
					// Next is set before the head is added, so slot 53 is never free for addItem
					// and heads fill slots 0 to 52 at most.
					inv54.setItem(53, Next());
					inv54.addItem(HeadPlayer);
					// Once slot 52 holds a head, the check is true for that head and for every
					// later one, so from the 53rd player on each head is also added to the second
					// page, where addItem fills slots 0 to 44 and then skips the Back in slot 45.
					if(inv54.getItem(52) != null) 
					{
						getMenu108().addItem(HeadPlayer);
					}
					}	
				return inv54;
		} 
		// Reached only when more than 61 players are online.
		return null;
	}
	
	/**
	 * Adds thirteen info items with addItem, so they take slots 0 to 12 in the order written, and
	 * Close goes to slot 17; adding more items must stay below slot 17 or they will land after it.
	 */
	public Inventory getMenuGeneralInfo(Player p)
	{
		Inventory inv = Bukkit.createInventory(null, 18, GeneralInfoMenu);
		
		
		// The map holds a single entry for p and is cleared after use; the lore ends up as the
		// level number as text.
		HashMap<Player, String> LevelHashMap = new HashMap<Player, String>();
		ArrayList<String> LevelLore = new ArrayList<String>();
		LevelHashMap.put(p, String.valueOf(p.getLevel()));
		LevelLore.add(LevelHashMap.get(p));
		ItemStack Level = new ItemStack(Material.PAPER);
		ItemMeta LevelMeta = Level.getItemMeta();
		LevelMeta.setDisplayName(LevelNameItem);
		
		LevelMeta.setLore(LevelLore);
		
		Level.setItemMeta(LevelMeta);
		
		inv.addItem(Level);
		LevelHashMap.clear();
		LevelLore.clear();
		
		
		ItemStack BedSpawnLocation = new ItemStack(Material.PAPER);
		ItemMeta BedSpawnLocationMeta = BedSpawnLocation.getItemMeta();
		
		ArrayList<String> BSLLore = new ArrayList<String>();
		
		HashMap<Player, String> BSLHashMapX = new HashMap<Player, String>();
		HashMap<Player, String> BSLHashMapY = new HashMap<Player, String>();
		HashMap<Player, String> BSLHashMapZ = new HashMap<Player, String>();
		
		// Without a bed spawn, the lore is a single gray note instead of the three coordinate
		// lines.
		if(p.getBedSpawnLocation() != null)
		{
			BSLHashMapX.put(p,  String.valueOf(p.getBedSpawnLocation().getX()));
			BSLHashMapY.put(p,  String.valueOf(p.getBedSpawnLocation().getY()));
			BSLHashMapZ.put(p, String.valueOf(p.getBedSpawnLocation().getZ()));
			BSLLore.add("X: " + BSLHashMapX.get(p));
			BSLLore.add("Y: " + BSLHashMapY.get(p));
			BSLLore.add("Z: " + BSLHashMapZ.get(p));
		} else {
			BSLLore.add(ChatColor.GRAY + "He don`t have a Bed Spawn Location");
		}
		
		
		
				
	    BedSpawnLocationMeta.setDisplayName(BedSpawnLocationName);
	    
	    BedSpawnLocationMeta.setLore(BSLLore);
	    
	    BedSpawnLocation.setItemMeta(BedSpawnLocationMeta);
	    
	    inv.addItem(BedSpawnLocation);
	    BSLLore.clear();
	    BSLHashMapZ.clear();
	    BSLHashMapX.clear();
	    BSLHashMapY.clear();
	    
	    
	    ArrayList<String> LastKillerLore = new ArrayList<String>();
	    
	    ItemStack LastKiller = new ItemStack(Material.PAPER);
	    ItemMeta LastKillerMeta = LastKiller.getItemMeta();
	    LastKillerMeta.setDisplayName(LastKillerItemName);
	    
	    // getKiller is the player behind p's last death, or null when no player caused it.
	    if(p.getKiller() != null)
	    {
	    	LastKillerLore.add(p.getKiller().getDisplayName());
	    } else {
	    	LastKillerLore.add("Hasn`t been kill by a player.");
	    }
	    
	    LastKillerMeta.setLore(LastKillerLore);
	    
	    LastKiller.setItemMeta(LastKillerMeta);
	    
	    inv.addItem(LastKiller); LastKillerLore.clear();
	    
	    // intValue truncates rather than rounds, so 19.5 health shows as 19.
	    Double health = p.getHealth();
	    Integer wholeHealth = health.intValue();
	    ArrayList<String> HealthLore = new ArrayList<String>();
	    HealthLore.add(wholeHealth + "");
	    
	    ItemStack Health = new ItemStack(Material.PAPER);
	    ItemMeta HealthMeta = Health.getItemMeta();
	    HealthMeta.setDisplayName(HealthItemName);
	    
	    
	    HealthMeta.setLore(HealthLore);
	    
	    Health.setItemMeta(HealthMeta);
	    
	    inv.addItem(Health);
	    HealthLore.clear();
	    
	    ArrayList<String> FoodLore = new ArrayList<String>();
	    FoodLore.add(String.valueOf(p.getFoodLevel()));
	    
	    ItemStack Food = new ItemStack(Material.PAPER);
	    ItemMeta FoodMeta = Food.getItemMeta();
	    FoodMeta.setDisplayName(FoodItemName);
	    
	    FoodMeta.setLore(FoodLore);
	    
	    Food.setItemMeta(FoodMeta);
	    
	    inv.addItem(Food);
	    FoodLore.clear();
	    
	    
	    // Shows p's current coordinates as three unrounded double values, one per lore line.
	    ItemStack Location = new ItemStack(Material.PAPER);
	    ItemMeta LocationMeta = Location.getItemMeta();
	    ArrayList<String> LocationLore = new ArrayList<String>();
	    HashMap<Player, String> LocHashMapX = new HashMap<Player, String>();
		HashMap<Player, String> LocHashMapY = new HashMap<Player, String>();
		HashMap<Player, String> LocHashMapZ = new HashMap<Player, String>();
		LocationMeta.setDisplayName(LocationItemName);
		LocHashMapX.put(p, String.valueOf(p.getLocation().getX()));
		LocHashMapY.put(p, String.valueOf(p.getLocation().getY()));
		LocHashMapZ.put(p, String.valueOf(p.getLocation().getZ()));
		LocationLore.add("X: " + LocHashMapX.get(p));
		LocationLore.add("Y: " + LocHashMapY.get(p));
		LocationLore.add("Z: " + LocHashMapZ.get(p));
		LocationMeta.setLore(LocationLore);
		Location.setItemMeta(LocationMeta);
		inv.addItem(Location); LocationLore.clear();
		LocHashMapZ.clear();LocHashMapX.clear();LocHashMapY.clear();
	    
		
		ItemStack uuid =  new ItemStack(Material.PAPER);
		ItemMeta uuidMeta = uuid.getItemMeta();
		ArrayList<String> uuidLore = new ArrayList<String>();
		uuidLore.add(p.getUniqueId().toString());
	    uuidMeta.setDisplayName(UUIDItemName);
	    uuidMeta.setLore(uuidLore);
	    uuid.setItemMeta(uuidMeta);
	    inv.addItem(uuid); uuidLore.clear();
		
	    
	    ItemStack GameMode = new ItemStack(Material.PAPER);
	    ItemMeta GameModeMeta = GameMode.getItemMeta();
	    ArrayList<String> GameModeLore = new ArrayList<String>();
	    GameModeLore.add(p.getGameMode().toString());
	    GameModeMeta.setDisplayName(GameModeItemName);
	    GameModeMeta.setLore(GameModeLore);
	    GameMode.setItemMeta(GameModeMeta);
	    inv.addItem(GameMode); GameModeLore.clear();
	    
	    ItemStack LeaveGame = new ItemStack(Material.PAPER);
	    ItemMeta LeaveGameMeta = LeaveGame.getItemMeta();
	    ArrayList<String> LeaveGameLore = new ArrayList<String>();
	    // LEAVE_GAME is the server's count of times p quit; concatenating with an empty string
	    // turns the int into text.
	    LeaveGameLore.add(p.getStatistic(Statistic.LEAVE_GAME) + "");
	    LeaveGameMeta.setLore(LeaveGameLore);
	    LeaveGameMeta.setDisplayName(LeaveGameItemName);
	    LeaveGame.setItemMeta(LeaveGameMeta);
	    inv.addItem(LeaveGame); LeaveGameLore.clear();
	    
	    
	    ItemStack Deaths = new ItemStack(Material.PAPER);
	    ItemMeta DeathsMeta = Deaths.getItemMeta();
	    ArrayList<String>DeathsLore =  new ArrayList<String>();
	    DeathsLore.add(p.getStatistic(Statistic.DEATHS) + "");
	    DeathsMeta.setDisplayName(DeathsItemName);
	    DeathsMeta.setLore(DeathsLore);
	    Deaths.setItemMeta(DeathsMeta);
	    inv.addItem(Deaths);
	    
	    
	    ItemStack TimePlayed = new ItemStack(Material.PAPER);
	    ItemMeta TimePlayedMeta = TimePlayed.getItemMeta();
	    ArrayList<String> TimePlayedLore = new ArrayList<String>();
	    // PLAY_ONE_MINUTE holds played time in ticks, and the server runs 20 ticks a second, which
	    // the next division uses.
	    int ticks = p.getStatistic(Statistic.PLAY_ONE_MINUTE);
	    // Each unit comes from integer division of the one before, so remainders are dropped;
	    // months are taken as 30 days.
	    int secundeint = (ticks / 20);
	    int minuteint = (secundeint / 60);
	    int oreint = (minuteint / 60);
	    int zileint = (oreint / 24);
	    int luniint = ( zileint / 30);
	    // The five tests are mutually exclusive, so exactly one line is added. Example: 90000
	    // ticks gives 4500 s, 75 min and 1 h, so only the hours branch fires and writes "1 Hours
	    // 15 Minutes 0 Seconds ".
	    if(secundeint < 60)
	    {
	    	TimePlayedLore.add(secundeint + Secunde);
	    } 
	    if(secundeint >= 60 && minuteint < 60) {
	    	TimePlayedLore.add(minuteint + Minute + (secundeint % 60) + Secunde);
	    }
	    if(secundeint >= 60 && minuteint >= 60 && oreint < 24){
	    	TimePlayedLore.add(oreint +  Ore + (minuteint % 60) + Minute + (secundeint % 60) + Secunde);
	    }
	    if(secundeint >= 60 && minuteint >= 60 && oreint >= 24 && zileint < 30) {
	    	TimePlayedLore.add(zileint + Zile + (oreint % 24) + Ore + (minuteint % 60) + Minute + (secundeint % 60) + Secunde);
	    }
	    if(secundeint >= 60 && minuteint >= 60 && oreint >= 24 && zileint >= 30) {
	    	TimePlayedLore.add(luniint + Lune + (zileint % 30) + Zile + (oreint % 24) + Ore + (minuteint % 60) + Minute +
	    			(secundeint % 60) + Secunde);
	    }
	    TimePlayedMeta.setLore(TimePlayedLore);
	    TimePlayedMeta.setDisplayName(TimePlayedItemName);
	    TimePlayed.setItemMeta(TimePlayedMeta);
	    inv.addItem(TimePlayed); TimePlayedLore.clear();
	    
	    // loadltj runs here, before getLastTimeJoin is read for p below.
	    LTOR.loadltj();
	    
	    ArrayList<String> IPLORE = new ArrayList<String>();
	    // String concatenation gives the socket address's text form, or "null" if getAddress
	    // returns null.
	    IPLORE.add(p.getAddress() + "");
	    ArrayList<String> LTDLORE = new ArrayList<String>();
	    LTDLORE.add(LTOR.getLastTimeJoin(p));
	    ItemStack IP =  new ItemStack(Material.PAPER);
	    ItemMeta IPMeta = IP.getItemMeta();
	    
	    ItemStack LastTimeDate =  new ItemStack(Material.PAPER);
	    ItemMeta LastTimeDateMeta = LastTimeDate.getItemMeta();
	    IPMeta.setDisplayName(IPItemTitle);
	    LastTimeDateMeta.setDisplayName(LastTimeOnlineItemTitle);
	    IPMeta.setLore(IPLORE);
	    LastTimeDateMeta.setLore(LTDLORE);
	    IP.setItemMeta(IPMeta);
	    LastTimeDate.setItemMeta(LastTimeDateMeta);
	    inv.addItem(IP);
	    inv.addItem(LastTimeDate);
	    
	    
	    
	    
	    // setItem places Close in the last slot of the 18-slot page regardless of what addItem
	    // filled.
	    inv.setItem(17, Close());
		return inv;
	}
	
	/**
	 * Builds a new BARRIER item named by CloseMenu on each call.
	 */
	private ItemStack Close() {
		ItemStack Close = new ItemStack(Material.BARRIER);
		ItemMeta CloseMeta = Close.getItemMeta();
		CloseMeta.setDisplayName(CloseMenu);
		Close.setItemMeta(CloseMeta);
		
		return Close;
	}
	
	/**
	 * Builds a new ARROW named by NextMenu on each call; getMenu54 places it in slot 53.
	 */
	private ItemStack Next() {
		ItemStack Close = new ItemStack(Material.ARROW);
		ItemMeta CloseMeta = Close.getItemMeta();
		CloseMeta.setDisplayName(NextMenu);
		Close.setItemMeta(CloseMeta);
		
		return Close;
	}
	
	/**
	 * Builds a new ARROW named by BackMenu; only getMenu108 uses it, in slot 45.
	 */
	private ItemStack Back() {
		ItemStack Close = new ItemStack(Material.ARROW);
		ItemMeta CloseMeta = Close.getItemMeta();
		CloseMeta.setDisplayName(BackMenu);
		Close.setItemMeta(CloseMeta);
		
		return Close;
	}
	
	/**
	 * This returns the further 54-slot player page, building it when none is kept, with the same
	 * title as the first page. Back sits in slot 45, the first slot of the bottom row.
	 */
	public Inventory getMenu108()
	{
		if (inv108 == null) {
			inv108 = Bukkit.createInventory(null, 54, ListPlayersMenu);
			inv108.setItem(45, Back());
		}
		return inv108;
	}

}
