/*
 * Lets operators step five config settings up or down: each comparator names a setting and its
 * current value, a left click adds its step and a right click subtracts it, and the result is
 * saved, reloaded into MineMain and redrawn by reopening the menu.
 */
package com.MT.xxxtrigger50xxx;

import com.MT.triggersUtility.TUItems;
import com.MT.triggersUtility.TUInterface.*;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ConfigEditor {

	private static final String[] settings = {"farDistance", "distantDistance", "defenderBiters", "nestExpansionPrice", "biterPriceMP"};
	private static final double[] steps = {1, 1, 1, 100, 0.1};

	public static void openConfigEditor(Player player) {
		if(!player.isOp()) {
			player.sendMessage("Operators only.");
			return;
		}
		TUInterface menu = MineUtil.createMenu("Config");
		for(int i = 0; i < settings.length; i++) {
			int setting = i;
			menu.addComponent(new TUIComponent(11 + i, TUItems.createItem(Material.COMPARATOR, MineUtil.colon(settings[i], MineMain.getPlugin().getConfig().get(settings[i])))) {
				@Override
				public void onLeftClick(Player player) {
					change(player, setting, 1);
				}

				@Override
				public void onRightClick(Player player) {
					change(player, setting, -1);
				}
			});
		}
		menu.openInterface(player);
	}

	private static void change(Player player, int setting, int sign) {
		FileConfiguration config = MineMain.getPlugin().getConfig();
		double value = config.getDouble(settings[setting]) + sign * steps[setting];
		// Index 4 is rounded to tenths, so 0.3 plus 0.1 stores 0.4; the others are truncated to
		// int, so 32 plus 1 gives 33. The Object cast stops the ternary from widening that int to
		// a double.
		config.set(settings[setting], setting == 4 ? Math.round(value * 10) / 10.0 : (Object) (int) value);
		MineMain.getPlugin().saveConfig();
		MineMain.loadSettings();
		openConfigEditor(player);
	}
}
