/*
 * Splits each world into 64 by 64 block regions, created on first lookup and cached by their
 * corner. Each region tracks its pollution, the total ever added (which sets evolution) and the
 * nest spots chosen in it.
 */
package com.MT.xxxtrigger50xxx.Pollution;

import com.MT.triggersUtility.TUMaths;
import com.MT.xxxtrigger50xxx.Devices.Device;

import java.util.*;

import org.bukkit.Location;

public class SuperChunk {

	private static HashMap<Location,SuperChunk> superChunks = new HashMap<Location,SuperChunk>();

	private Location corner;
	private int pollution, receivedPollution;
	private ArrayList<Location> nestLocations = new ArrayList<Location>();

	private SuperChunk(Location corner) {
		this.corner = corner;
	}

	public static SuperChunk getSuperChunk(Location l) {
		// Shifting right and then left by 6 floors to a multiple of 64, negatives included: x 130
		// gives 128 and x -1 gives -64.
		return superChunks.computeIfAbsent(new Location(l.getWorld(), l.getBlockX() >> 6 << 6, 0, l.getBlockZ() >> 6 << 6), SuperChunk::new);
	}

	public int getPollution() {
		return pollution;
	}

	public void setPollution(int pollution) {
		// Only increases are counted, so pollution taken away never lowers evolution.
		receivedPollution += Math.max(0, pollution - this.pollution);
		this.pollution = pollution;
	}

	public int getEvolutionPercent() {
		// Each 1000 received is one percent, so 35000 gives 35, capped at 100.
		return Math.min(100, receivedPollution / 1000);
	}

	public boolean hasPollutionSource() {
		for(Device d : Device.devices) if(d.getPollutionGen() > 0 && getSuperChunk(d.getLocation()) == this) return true;
		return false;
	}

	public ArrayList<SuperChunk> getNeighbors(boolean self) {
		ArrayList<SuperChunk> neighbors = new ArrayList<SuperChunk>();
		for(int dx = -64; dx <= 64; dx += 64) {
			for(int dz = -64; dz <= 64; dz += 64) if(self || dx != 0 || dz != 0) neighbors.add(getSuperChunk(corner.add(dx, 0, dz)));
		}
		return neighbors;
	}

	public Location getPossibleNestLocation(boolean expansion) {
		// A natural spawn needs a region with no spots yet; an expansion stops at four.
		if(nestLocations.size() >= (expansion ? 4 : 1)) return null;
		Location spot = corner.add(TUMaths.rollRange(0, 63), 0, TUMaths.rollRange(0, 63));
		return spot.getWorld().getHighestBlockAt(spot).getLocation().add(0, 1, 0);
	}

	public void attemptNestSpawn(boolean expansion, boolean realNest) {
		Location l = getPossibleNestLocation(expansion);
		if(l == null) return;
		nestLocations.add(l);
		new BiterNest(l, realNest);
	}

	public void removeNestLocation(Location l) {
		nestLocations.remove(l);
	}
}
