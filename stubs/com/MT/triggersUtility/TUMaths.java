// Replacement of the maker's utility library.
package com.MT.triggersUtility;

import java.util.Random;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class TUMaths {
	private static Random random = new Random();

	public static int rollRange(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	public static boolean isPlayerNearby(Location l, double distance) {
		for(Player p : l.getWorld().getPlayers()) if(p.getLocation().distance(l) <= distance) return true;
		return false;
	}

	public static Location getRandomLocationAroundLocation(Location l, int radius) {
		return l.add(rollRange(-radius, radius), 0, rollRange(-radius, radius));
	}

	public static Location centerLocation(Location l, int y) {
		return new Location(l.getWorld(), l.getBlockX() + 0.5, l.getY() + y, l.getBlockZ() + 0.5);
	}

	public static void dm(String message) {
		System.out.println("[debug] " + message);
	}
}
