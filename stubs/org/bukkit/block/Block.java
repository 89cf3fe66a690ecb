// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

public record Block(Location getLocation) {
	public Material getType() {
		// Unset blocks follow fixed flat terrain, air above 64 and grass below, instead of a real
		// world.
		return getLocation.getWorld().blocks.getOrDefault(getLocation, getLocation.getY() > World.GROUND ? Material.AIR : Material.GRASS_BLOCK);
	}

	public void setType(Material type) {
		System.out.println("[block] " + getLocation + " " + type);
		getLocation.getWorld().blocks.remove(getLocation);
		if(getType() != type) getLocation.getWorld().blocks.put(getLocation, type);
	}
}
