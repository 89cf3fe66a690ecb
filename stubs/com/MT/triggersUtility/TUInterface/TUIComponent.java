// Replacement of the maker's utility library.
package com.MT.triggersUtility.TUInterface;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TUIComponent {
	int slot;
	ItemStack item;

	public TUIComponent(int slot, ItemStack item) {
		this.slot = slot;
		this.item = item;
	}

	public void onLeftClick(Player player) {}
	public void onRightClick(Player player) {}
}
