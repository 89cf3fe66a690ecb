/*
 * Spawns an attacking biter above a nest, tracks it in attackers and targets the nearest player
 * within twice distantDistance.
 */
package com.MT.xxxtrigger50xxx.Pollution;

import com.MT.triggersUtility.TUMaths;
import com.MT.xxxtrigger50xxx.MineMain;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.*;

public class BiterAttack {

	public static ArrayList<LivingEntity> attackers = new ArrayList<LivingEntity>();

	public static void joinAttack(Location nest, String type) {
		Mob biter = (Mob) PollutionListener.spawnBiter(TUMaths.centerLocation(nest, 1), type);
		attackers.add(biter);
		double range = MineMain.distantDistance * 2;
		for(Player p : nest.getWorld().getPlayers()) {
			if(p.getLocation().distance(nest) > range) continue;
			// Each accepted player shrinks range, so with players at 50 and then 20 the target
			// ends on the one at 20.
			range = p.getLocation().distance(nest);
			biter.setTarget(p);
		}
	}
}
