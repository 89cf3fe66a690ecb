/*
 * Pages through fixed guide texts, one info item per page with Previous and Next arrows, and
 * remembers each player's page so the guide can reopen where it was left.
 */
package com.MT.xxxtrigger50xxx.Guide;

import com.MT.triggersUtility.TUItems;
import com.MT.triggersUtility.TUInterface.*;
import com.MT.xxxtrigger50xxx.*;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class GuideMenu {

	private static final String[] pages = {
		"/mt reopens your last menu; /mt research|guide|recipes|items|config opens one.",
		"Nests feed on pollution, evolve, buy biters that guard them, spread and attack. Break a spawner to end one.",
	};
	private static HashMap<UUID,Integer> lastPage = new HashMap<UUID,Integer>();

	public static void openGuideMenu(Player player, boolean last) {
		// With last set, a player who has no saved page starts at page 0.
		openPage(player, last ? lastPage.getOrDefault(player.getUniqueId(), 0) : 0);
	}

	private static void openPage(Player player, int page) {
		MainMenu.lastMenu.put(player.getUniqueId(), "Guide");
		lastPage.put(player.getUniqueId(), page);
		TUInterface menu = MineUtil.createMenu("Guide " + (page + 1) + "/" + pages.length);
		menu.addComponent(MineUtil.createInfoComponent(13, pages[page]));
		for(int next : new int[] {page - 1, page + 1}) {
			// Arrows past either end are skipped, so page 0 of 2 shows only Next.
			if(next < 0 || next == pages.length) continue;
			// 13 + next - page puts Previous in slot 12 and Next in slot 14, either side of the
			// text in 13.
			menu.addComponent(new TUIComponent(13 + next - page, TUItems.createItem(Material.ARROW, MineItems.goldBold() + (next < page ? "Previous" : "Next"))) {
				@Override
				public void onLeftClick(Player player) {
					openPage(player, next);
				}
			});
		}
		menu.openInterface(player);
	}
}
