/*
 * Drives the plugin through Server's start and run. One test walks the menus by commands and slot
 * clicks and checks that a config change reaches both MineMain and config.yml. The other spawns a
 * nest and checks its biters, pollution intake, attacks, expansion and removal, reading and
 * setting BiterNest's private fields by reflection.
 */
package com.MT.xxxtrigger50xxx;

import static org.bukkit.Server.*;
import static org.junit.jupiter.api.Assertions.*;

import com.MT.xxxtrigger50xxx.Devices.Device;
import com.MT.xxxtrigger50xxx.Pollution.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.junit.jupiter.api.*;

class PluginTest {

	@BeforeAll
	static void begin() throws Exception {
		start(Files.createTempDirectory("mt").toFile());
	}

	static void opens(String title, String... line) {
		run(line);
		assertTrue(player.getOpenInventory().getTitle().endsWith(title));
	}

	@Test
	void menus() throws Exception {
		opens("Help", "/mt");
		assertEquals(Material.REDSTONE_BLOCK, player.getOpenInventory().getItem(4).getType());
		opens("Help", "click", "0");
		assertNotNull(player.getOpenInventory().getItem(0));
		opens("Research", "click", "10");
		opens("Research", "/mt");
		opens("Help", "click", "18");
		opens("Guide 1/2", "click", "12");
		opens("Guide 2/2", "click", "14");
		opens("Guide 2/2", "/mt");
		run("deop");
		// A non-operator only gets a message, so the Guide stays open.
		opens("Guide 2/2", "/mt", "config");
		opens("Help", "click", "18");
		assertEquals(Material.ORANGE_STAINED_GLASS_PANE, player.getOpenInventory().getItem(4).getType());
		run("op");
		opens("Config", "/mt", "config");
		// A left click on slot 11 adds farDistance's step of 1, so the default of 32 becomes 33.
		run("click", "11");
		assertEquals(33, MineMain.farDistance);
		assertTrue(Files.readString(MineMain.getPlugin().dataFolder.toPath().resolve("config.yml")).contains("farDistance: 33"));
	}

	BiterNest nest;

	/**
	 * Returns a private BiterNest field of nest, first setting it unless value is null.
	 */
	Object field(String name, Object value) throws Exception {
		Field f = BiterNest.class.getDeclaredField(name);
		f.setAccessible(true);
		if(value != null) f.set(nest, value);
		return f.get(nest);
	}

	/**
	 * Sets the nest's SuperChunk pollution, runs one nest action and returns the pollution left.
	 */
	int action(int pollution) {
		SuperChunk.getSuperChunk(nest.getLocation()).setPollution(pollution);
		nest.action();
		return SuperChunk.getSuperChunk(nest.getLocation()).getPollution();
	}

	@Test
	void nests() throws Exception {
		int nests = PollutionListener.nests.size();
		// Loads fresh chunks along z 999 until the 1 in 20 chunk-load roll has added a nest.
		for(int x = 0; PollutionListener.nests.size() == nests; x++) world.loadChunk(x, 999);
		SuperChunk sc = SuperChunk.getSuperChunk(new Location(world, 5000, 65, 5000));
		sc.attemptNestSpawn(false, true);
		int devices = Device.devices.size();
		nest = (BiterNest) Device.devices.get(devices - 1);
		Location at = nest.getLocation();
		player.teleport(at);
		// 40 ticks give two runDevices passes, one per 20 ticks.
		run("tick", "40");
		Set<?> spawned = (Set<?>) field("spawnedBiters", null);
		assertTrue(spawned.size() >= 3 && spawned.size() <= 6 && world.particles > 0);
		// The nest is expected to take 39 of 1000 and nothing from 49.
		assertEquals(961, action(1000));
		assertEquals(49, action(49));

		HashMap<String,Integer> targets = new HashMap<String,Integer>();
		field("nestBiters", targets);
		action(35000);
		field("storedPollution", 500);
		field("spawnCoolDown", 59);
		action(0);
		assertEquals(1, targets.get("Medium Biter"));
		assertEquals(140, field("storedPollution", null));

		targets.put("Small Biter", 11);
		targets.remove("Medium Biter");
		field("spawnCoolDown", 59);
		nest.action();
		assertEquals(10, targets.get("Small Biter"));
		assertEquals(player, ((Mob) BiterAttack.attackers.get(0)).getTarget());

		// kill hits the entity nearest the player, so standing on a spawned biter kills that one.
		player.teleport(((LivingEntity) spawned.iterator().next()).getLocation());
		run("kill");
		assertEquals(9, targets.get("Small Biter"));

		LivingEntity kept = (LivingEntity) spawned.iterator().next();
		kept.teleport(at.add(300, 0, 0));
		player.teleport(at.add(300, 0, 0));
		nest.action();
		assertEquals(Set.of(kept), spawned);
		targets.clear();
		run("kill");

		for(int i = 0; i < 4; i++) {
			field("expansionPollution", 2000);
			nest.action();
		}
		// The third new device is expected inside sc and the fourth outside it.
		assertEquals(sc, SuperChunk.getSuperChunk(Device.devices.get(devices + 2).getLocation()));
		assertNotEquals(sc, SuperChunk.getSuperChunk(Device.devices.get(devices + 3).getLocation()));

		// Breaks the nest's block at y 65, one above the flat ground at 64.
		run("break", "" + at.getBlockX(), "65", "" + at.getBlockZ());
		assertFalse(Device.devices.contains(nest));
		assertTrue(spawned.isEmpty());
		MineMain.getPlugin().onDisable();
		assertTrue(world.entities.stream().noneMatch(e -> e.hasMetadata("MT-Biter")));
	}
}
