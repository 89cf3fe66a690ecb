// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.metadata.FixedMetadataValue;

public class LivingEntity {
	private EntityType type;
	private Location location;
	private String customName;
	private HashMap<String,FixedMetadataValue> metadata = new HashMap<String,FixedMetadataValue>();

	public LivingEntity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public void setCustomName(String name) { customName = name; }
	public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, value); }
	public boolean hasMetadata(String key) { return metadata.containsKey(key); }
	/**
	 * A missing key throws here, whereas Bukkit returns an empty list.
	 */
	public List<FixedMetadataValue> getMetadata(String key) { return List.of(metadata.get(key)); }
	public String toString() { return type + " " + customName + " at " + location; }

	public void remove() {
		if(location.getWorld().entities.remove(this)) System.out.println("[remove] " + this);
	}
}
