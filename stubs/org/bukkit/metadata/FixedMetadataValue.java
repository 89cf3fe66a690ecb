// Bukkit stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public record FixedMetadataValue(JavaPlugin owningPlugin, Object value) {
	/**
	 * A null value yields "null" here, unlike Bukkit's adapter, which returns an empty string.
	 */
	public String asString() { return String.valueOf(value); }
}
