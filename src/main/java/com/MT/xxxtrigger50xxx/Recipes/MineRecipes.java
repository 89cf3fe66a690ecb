/*
 * Opens an empty Recipes menu; the recipe, back and device arguments are not used.
 */
package com.MT.xxxtrigger50xxx.Recipes;

import com.MT.xxxtrigger50xxx.MineUtil;

import org.bukkit.entity.Player;

public class MineRecipes {

	public static void openRecipeViewer(Player player, String recipe, String back, Object device) {
		MineUtil.openEmptyMenu(player, "Recipes");
	}
}
