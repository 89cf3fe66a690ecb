/*
 * Opens an empty Research menu, ignoring the lab argument.
 */
package com.MT.xxxtrigger50xxx.Technology;

import com.MT.xxxtrigger50xxx.MineUtil;

import org.bukkit.entity.Player;

public class ResearchLab {

	public static void openResearchSelect(Player player, Object lab) {
		MineUtil.openEmptyMenu(player, "Research");
	}
}
