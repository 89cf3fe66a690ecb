// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * getItemMeta returns the stored meta itself, unlike Bukkit, which hands back a copy, so edits
 * here apply without setItemMeta.
 */
public record ItemStack(Material getType, ItemMeta getItemMeta) {
	public ItemStack(Material type) { this(type, new ItemMeta()); }
}
