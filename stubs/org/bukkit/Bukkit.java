// Bukkit stand-in.
package org.bukkit;

import org.bukkit.inventory.*;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	/**
	 * Unlike Bukkit, size goes unchecked.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, title, new ItemStack[size]);
	}
}
