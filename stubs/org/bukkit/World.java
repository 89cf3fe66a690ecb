// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.world.ChunkLoadEvent;

public class World {
	public static final int GROUND = 64;
	public List<LivingEntity> entities = new ArrayList<LivingEntity>();
	public HashMap<Location,Material> blocks = new HashMap<Location,Material>();
	public int particles;
	private HashSet<Chunk> chunks = new HashSet<Chunk>();

	public Block getBlockAt(int x, int y, int z) { return new Block(new Location(this, x, y, z)); }
	/**
	 * Always the single console player, whereas Bukkit lists every player in the world.
	 */
	public List<Player> getPlayers() { return List.of(Server.player); }

	public Block getHighestBlockAt(Location l) {
		Block b = getBlockAt(l.getBlockX(), 255, l.getBlockZ());
		while(b.getType() == Material.AIR) b = b.getLocation().add(0, -1, 0).getBlock();
		return b;
	}

	public LivingEntity spawnEntity(Location l, EntityType type) {
		System.out.println("[spawn] " + type + " at " + l);
		entities.add(new Mob(type, l));
		return entities.get(entities.size() - 1);
	}

	public void spawnParticle(Particle particle, Location l, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		particles += count;
	}

	public void loadChunk(int x, int z) {
		Chunk chunk = new Chunk(this, x, z);
		if(chunks.add(chunk)) Bukkit.getServer().getPluginManager().callEvent(new ChunkLoadEvent(chunk));
	}
}
