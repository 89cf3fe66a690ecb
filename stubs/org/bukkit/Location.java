// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

/** Immutable: add gives a new location. */
public record Location(World getWorld, double getX, double getY, double getZ) {
	public int getBlockX() { return (int) Math.floor(getX); }
	public int getBlockZ() { return (int) Math.floor(getZ); }
	public Block getBlock() { return getWorld.getBlockAt(getBlockX(), (int) Math.floor(getY), getBlockZ()); }
	public Location clone() { return this; }
	/**
	 * Returns a new location, whereas Bukkit's add changes this one and returns it.
	 */
	public Location add(double x, double y, double z) { return new Location(getWorld, getX + x, getY + y, getZ + z); }
	public double distance(Location o) { return Math.hypot(Math.hypot(getX - o.getX, getY - o.getY), getZ - o.getZ); }
	public String toString() { return String.format("%.1f %.1f %.1f", getX, getY, getZ); }
}
