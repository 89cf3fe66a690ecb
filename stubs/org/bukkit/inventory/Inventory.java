// Bukkit stand-in.
package org.bukkit.inventory;

public record Inventory(InventoryHolder getHolder, String getTitle, ItemStack[] items) {
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	/**
	 * Stores reference; Bukkit copies.
	 */
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
}
