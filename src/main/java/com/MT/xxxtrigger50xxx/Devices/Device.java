/*
 * Base for placed machines driven by a shared clock. Constructing one registers it in a static
 * list. MineMain schedules runDevices each second; it counts seconds per device and, when a
 * device's timer is met, adds its pollution to its SuperChunk and calls action. remove unregisters
 * a device before running its own hook.
 */
package com.MT.xxxtrigger50xxx.Devices;

import com.MT.xxxtrigger50xxx.Pollution.SuperChunk;

import java.io.Serializable;
import java.util.ArrayList;

import org.bukkit.Location;

public abstract class Device implements Serializable {

	public static ArrayList<Device> devices = new ArrayList<Device>();

	public String deviceName;
	private transient Location location;
	private String material;
	private int actionTimer, secondsWaited, pollutionGen;
	private boolean openable, storeForm;

	public Device(Location l) {
		location = l.getBlock().getLocation();
		devices.add(this);
	}

	public Location getLocation() { return location; }
	public void setMaterial(String material) { this.material = material; }
	public void setActionTimer(int seconds) { actionTimer = seconds; }
	public void setOpenable(boolean openable) { this.openable = openable; }
	public void setStoreForm(boolean storeForm) { this.storeForm = storeForm; }
	public int getPollutionGen() { return pollutionGen; }
	public void setPollutionGen(int pollutionGen) { this.pollutionGen = pollutionGen; }

	public abstract ArrayList<String> stackDescription();
	public abstract void updateUI();
	public abstract void action();
	public abstract void cleanup();
	public abstract void onDeviceRemove();

	public static void runDevices() {
		// Iterates a copy, so an action or removal that changes the list does not break the loop.
		for(Device d : new ArrayList<Device>(devices)) {
			// With actionTimer 3, action runs on every third call; with 0 or 1 it runs on every
			// call.
			if(++d.secondsWaited < d.actionTimer) continue;
			d.secondsWaited = 0;
			SuperChunk sc = SuperChunk.getSuperChunk(d.location);
			sc.setPollution(sc.getPollution() + d.pollutionGen);
			d.action();
		}
	}

	public void remove() {
		devices.remove(this);
		onDeviceRemove();
	}
}
