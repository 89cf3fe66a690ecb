/*
 * Plugin entry point. On enable it loads config values into static fields that the rest of the
 * plugin reads, registers the pollution listener and the mt command, and runs Device.runDevices
 * every second. On disable it runs each device's cleanup and removes attacking biters. The command
 * picks a menu by its first argument.
 */
package com.MT.xxxtrigger50xxx;

import com.MT.xxxtrigger50xxx.Devices.Device;
import com.MT.xxxtrigger50xxx.Guide.*;
import com.MT.xxxtrigger50xxx.Pollution.*;
import com.MT.xxxtrigger50xxx.Recipes.MineRecipes;
import com.MT.xxxtrigger50xxx.Technology.ResearchLab;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.java.JavaPlugin;

public class MineMain extends JavaPlugin implements CommandExecutor {

	private static MineMain plugin;
	public static int farDistance, distantDistance, defenderBiters, nestExpansionPrice;
	public static double biterPriceMP;
	public static Version version = new Version();

	public static class Version {
		public Particle getSmokeParticle() {
			return Particle.SMOKE;
		}
	}

	public static MineMain getPlugin() {
		return plugin;
	}

	@Override
	public void onEnable() {
		// Set first, because loadSettings and every getPlugin caller read it.
		plugin = this;
		// Writes the bundled config.yml only when none exists, so the keys read in loadSettings
		// are present.
		saveDefaultConfig();
		loadSettings();
		Bukkit.getServer().getPluginManager().registerEvents(new PollutionListener(), this);
		getCommand("mt").setExecutor(this);
		// The first run comes after 20 ticks and then every 20, one second apiece at the normal 20
		// ticks per second.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, Device::runDevices, 20, 20);
	}

	@Override
	public void onDisable() {
		for(Device d : Device.devices) d.cleanup();
		for(LivingEntity biter : BiterAttack.attackers) biter.remove();
	}

	public static void loadSettings() {
		farDistance = plugin.getConfig().getInt("farDistance");
		distantDistance = plugin.getConfig().getInt("distantDistance");
		defenderBiters = plugin.getConfig().getInt("defenderBiters");
		nestExpansionPrice = plugin.getConfig().getInt("nestExpansionPrice");
		biterPriceMP = plugin.getConfig().getDouble("biterPriceMP");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player player)) return false;
		// No argument reopens the last menu; an unknown word matches no case but still returns
		// true.
		switch(args.length == 0 ? "" : args[0]) {
		case "" -> MainMenu.openMainMenu(player, "Last");
		case "research" -> ResearchLab.openResearchSelect(player, null);
		case "guide" -> GuideMenu.openGuideMenu(player, false);
		case "recipes" -> MineRecipes.openRecipeViewer(player, "Last", "Main Menu", null);
		case "items" -> ItemMenu.openItemMenu(player);
		case "config" -> ConfigEditor.openConfigEditor(player);
		}
		return true;
	}
}
