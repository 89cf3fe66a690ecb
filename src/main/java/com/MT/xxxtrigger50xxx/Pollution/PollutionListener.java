/*
 * Holds the set of nest locations and the biter spawner, and reacts to world events. A newly
 * loaded chunk has a 1 in 20 chance to try a natural nest in its SuperChunk. The death of an
 * entity tagged BITER-NEST is reported to that nest. Breaking a block removes any device placed
 * there.
 */
package com.MT.xxxtrigger50xxx.Pollution;

import com.MT.triggersUtility.TUMaths;
import com.MT.xxxtrigger50xxx.MineMain;
import com.MT.xxxtrigger50xxx.Devices.Device;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class PollutionListener implements Listener {

	public static HashSet<Location> nests = new HashSet<Location>();

	public static void spawnNest(Location l) {
		nests.add(l);
	}

	public static void removeNest(Location l) {
		nests.remove(l);
	}

	public static LivingEntity spawnBiter(Location l, String type) {
		// Names containing Spitter become skeletons and all others zombies; the MT-Biter tag lets
		// this plugin find its biters later.
		LivingEntity biter = (LivingEntity) l.getWorld().spawnEntity(l, type.contains("Spitter") ? EntityType.SKELETON : EntityType.ZOMBIE);
		biter.setCustomName(type);
		biter.setMetadata("MT-Biter", new FixedMetadataValue(MineMain.getPlugin(), type));
		return biter;
	}

	@EventHandler
	public void onChunkLoad(ChunkLoadEvent e) {
		Chunk c = e.getChunk();
		if(TUMaths.rollRange(1, 20) == 1) SuperChunk.getSuperChunk(new Location(c.getWorld(), c.getX() * 16, 0, c.getZ() * 16)).attemptNestSpawn(false, true);
	}

	@EventHandler
	public void onDeath(EntityDeathEvent e) {
		if(e.getEntity().hasMetadata("BITER-NEST")) ((BiterNest) e.getEntity().getMetadata("BITER-NEST").get(0).value()).killSpawnedBiter(e.getEntity());
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		// Iterates a copy because remove deletes from Device.devices.
		for(Device d : new ArrayList<Device>(Device.devices)) if(d.getLocation().equals(e.getBlock().getLocation())) d.remove();
	}
}
