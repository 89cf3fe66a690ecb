// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
	private Player whoClicked;
	private int slot;
	private boolean rightClick, cancelled;

	public InventoryClickEvent(Player whoClicked, int slot, boolean rightClick) {
		this.whoClicked = whoClicked;
		this.slot = slot;
		this.rightClick = rightClick;
	}

	public Player getWhoClicked() { return whoClicked; }
	/**
	 * Always the clicker's open inventory, whereas Bukkit gives the view's top inventory.
	 */
	public Inventory getInventory() { return whoClicked.getOpenInventory(); }
	public int getSlot() { return slot; }
	public boolean isRightClick() { return rightClick; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
