// Stand-in for the Minecraft server: the console host.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static JavaPlugin plugin;
	public static World world = new World();
	public static Player player = new Player(new Location(world, 0, 0, 0));
	private static BukkitScheduler scheduler = new BukkitScheduler();
	private static PluginManager events = new PluginManager();

	public BukkitScheduler getScheduler() { return scheduler; }
	public PluginManager getPluginManager() { return events; }

	public static void main(String[] args) throws Exception {
		start(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			try {
				run(line.split(" +"));
			} catch(RuntimeException e) {
				System.out.println(e);
			}
		}
		plugin.onDisable();
	}

	public static void start(File pluginsFolder) throws Exception {
		Map<String,Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Bukkit.server = new Server();
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) yml.get("name"));
		for(Object name : ((Map<?,?>) yml.get("commands")).keySet()) plugin.commands.put((String) name, new Command());
		plugin.onEnable();
		player.setOp(true);
		world.entities.add(player);
		run("tp", "0", "65", "0");
	}

	public static void run(String... w) {
		Command command = plugin.getCommand(w[0].replace("/", ""));
		if(w[0].startsWith("/") && command != null) {
			command.execute(player, w[0].substring(1), Arrays.copyOfRange(w, 1, w.length));
			return;
		}
		int[] n = Arrays.stream(w).skip(1).mapToInt(Integer::parseInt).toArray();
		switch(w[0]) {
		case "click", "rclick" -> {
			InventoryClickEvent e = new InventoryClickEvent(player, n[0], w[0].equals("rclick"));
			events.callEvent(e);
			if(!e.isCancelled()) e.getInventory().setItem(n[0], null);
		}
		case "op", "deop" -> player.setOp(w[0].equals("op"));
		// Time moves only through this command, one scheduler tick per step, whereas a real server
		// ticks on its own.
		case "tick" -> {
			for(int i = 0; i < n[0]; i++) scheduler.tick();
		}
		case "tp" -> {
			player.teleport(new Location(world, n[0] + 0.5, n[1], n[2] + 0.5));
			for(int x = -4; x <= 4; x++) {
				for(int z = -4; z <= 4; z++) world.loadChunk((n[0] >> 4) + x, (n[2] >> 4) + z);
			}
		}
		case "break" -> {
			events.callEvent(new BlockBreakEvent(world.getBlockAt(n[0], n[1], n[2])));
			world.getBlockAt(n[0], n[1], n[2]).setType(Material.AIR);
		}
		case "kill" -> world.entities.stream().filter(e -> e != player).min(Comparator.comparingDouble(e -> e.getLocation().distance(player.getLocation()))).ifPresent(e -> {
			events.callEvent(new EntityDeathEvent(e));
			e.remove();
		});
		case "look" -> {
			world.entities.forEach(System.out::println);
			world.blocks.forEach((l, type) -> System.out.println(l + " " + type));
			System.out.println(world.particles + " particles");
			world.particles = 0;
		}
		}
	}
}
