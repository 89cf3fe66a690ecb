/*
 * Opens an empty menu titled Items, recorded as the player's last menu.
 */
package com.MT.xxxtrigger50xxx.Guide;

import com.MT.xxxtrigger50xxx.MineUtil;

import org.bukkit.entity.Player;

public class ItemMenu {

	public static void openItemMenu(Player player) {
		MineUtil.openEmptyMenu(player, "Items");
	}
}
