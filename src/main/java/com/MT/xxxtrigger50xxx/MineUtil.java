/*
 * Shared menu helpers. Every menu built here has three rows (27 slots) with a Main Menu door in
 * slot 18, the bottom-left. openEmptyMenu also records the menu's name as the player's last menu,
 * so /mt can reopen it.
 */
package com.MT.xxxtrigger50xxx;

import com.MT.triggersUtility.TUItems;
import com.MT.triggersUtility.TUInterface.*;
import com.MT.xxxtrigger50xxx.Guide.MainMenu;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MineUtil {

	public static String colon(String key, Object value) {
		// Builds the label "key: value" with a separate colour code before each part.
		return "\u00a77" + key + ": \u00a7f" + value;
	}

	public static TUIComponent createInfoComponent(int slot, String text) {
		ItemStack item = TUItems.createItem(Material.BELL, MineItems.goldBold() + "Info");
		TUItems.addLore(item, text);
		return new TUIComponent(slot, item);
	}

	public static TUInterface createMenu(String title) {
		TUInterface menu = new TUInterface(MineItems.goldBold() + title, 3);
		menu.addComponent(new TUIComponent(18, TUItems.createItem(Material.OAK_DOOR, MineItems.goldBold() + "Main Menu")) {
			@Override
			public void onLeftClick(Player player) {
				MainMenu.openMainMenu(player, null);
			}
		});
		return menu;
	}

	public static void openEmptyMenu(Player player, String name) {
		MainMenu.lastMenu.put(player.getUniqueId(), name);
		createMenu(name).openInterface(player);
	}
}
