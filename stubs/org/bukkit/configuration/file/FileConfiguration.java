// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String,Object> {
	/**
	 * A missing key throws here, whereas Bukkit's getInt and getDouble return 0.
	 */
	public int getInt(String path) { return ((Number) get(path)).intValue(); }
	public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }
	public void set(String path, Object value) { put(path, value); }
}
