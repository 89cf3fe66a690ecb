// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private long currentTick;
	private LinkedHashMap<Runnable,Long> tasks = new LinkedHashMap<Runnable,Long>();

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		// Tasks are keyed by Runnable, so one instance scheduled twice runs once; Bukkit keeps
		// both.
		tasks.put(task, currentTick + Math.max(1, delay));
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		scheduleSyncDelayedTask(plugin, () -> {
			scheduleSyncRepeatingTask(plugin, task, period, period);
			task.run();
		}, delay);
	}

	public void tick() {
		currentTick++;
		for(Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			if(tasks.get(task) == currentTick) task.run();
		}
		tasks.values().removeIf(t -> t <= currentTick);
	}
}
