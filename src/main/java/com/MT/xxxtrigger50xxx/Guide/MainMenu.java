/*
 * Builds and opens a three-row chest-style hub menu that links to the research, guide, recipe and
 * item screens, plus a config editor for operators. A static map keyed by player UUID holds the
 * name of a menu. When openMainMenu is asked for "Last", it reads that name and opens the matching
 * screen instead of the hub. Otherwise it records "Main" and draws the hub. Each button built here
 * is an anonymous TUIComponent whose onLeftClick opens its target and plays a click sound. Orange
 * panes fill the top and bottom rows and both ends of the middle row.
 */
package com.MT.xxxtrigger50xxx.Guide;

import com.MT.triggersUtility.TUInterface.TUIComponent;
import com.MT.triggersUtility.TUInterface.TUInterface;
import com.MT.triggersUtility.TUItems;
import com.MT.xxxtrigger50xxx.ConfigEditor;
import com.MT.xxxtrigger50xxx.MineItems;
import com.MT.xxxtrigger50xxx.MineUtil;
import com.MT.xxxtrigger50xxx.Recipes.MineRecipes;
import com.MT.xxxtrigger50xxx.Technology.ResearchLab;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MainMenu {

	/**
	 * Maps a player's UUID to a menu name. This class only ever writes "Main" and only compares
	 * against "Research", "Guide", "Recipes", "Items" and "Main". No entry is removed here.
	 */
	public static HashMap<UUID,String> lastMenu = new HashMap<UUID,String>();
	
	/**
	 * If last is "Last" and a name is stored, the matching screen opens and the method returns
	 * unless that name is "Main". A stored name matching none of the five returns without opening
	 * anything. A null last, any other string, or no stored entry falls through to drawing the
	 * hub.
	 */
	public static void openMainMenu(Player openingPlayer, String last) {
		if(last != null) {
			if(last.equals("Last")) {
				if(lastMenu.containsKey(openingPlayer.getUniqueId())) {
					String lm = lastMenu.get(openingPlayer.getUniqueId());
					if(lm.equals("Research")) {
						ResearchLab.openResearchSelect(openingPlayer, null);
					}
					if(lm.equals("Guide")) {
						GuideMenu.openGuideMenu(openingPlayer, true);
					}
					if(lm.equals("Recipes")) {
						MineRecipes.openRecipeViewer(openingPlayer, "Last", "Main Menu", null);
					}
					if(lm.equals("Items")) {
						ItemMenu.openItemMenu(openingPlayer);
					}
					// Returning keeps the hub from being drawn over the screen just opened. "Main"
					// falls through so the hub is rebuilt.
					if(!lm.equals("Main")) return;
				}
			}
		}
		// Stored before drawing, so a later "Last" request from this player reopens the hub.
		lastMenu.put(openingPlayer.getUniqueId(), "Main");
		
		TUInterface guideInterface = new TUInterface(MineItems.goldBold()+"Minetorio Help", 3);
		// Row 1
		fillRowWithGoldPanes(guideInterface, 0);
		// Row 3
		fillRowWithGoldPanes(guideInterface, 9 * 2);
		
		// Slots 9 and 17 are the ends of the middle row. The buttons take slots 10, 12, 14 and 16,
		// leaving 11, 13 and 15 empty.
		guideInterface.addComponent(createComponentForSlot(9, createGoldPane()));
        guideInterface.addComponent(createResearchComponent());
        guideInterface.addComponent(createGuideComponent());
        guideInterface.addComponent(createItemsComponent());
        guideInterface.addComponent(createRecipeComponent());
        guideInterface.addComponent(createComponentForSlot(17, createGoldPane()));
		
        // The config button uses slot 4, which the top-row fill already gave a pane. It is added
        // after that pane.
        if(openingPlayer.isOp()) 
        	guideInterface.addComponent(createConfigComponent());
        
        // Slot 22 is the middle of the bottom row, which fillRowWithGoldPanes leaves empty for
        // this bell.
        guideInterface.addComponent(MineUtil.createInfoComponent(22, "This bell icon is present in multiple menus, use it for extra help!"));
        
		guideInterface.openInterface(openingPlayer);
	}

	private static ItemStack createGoldPane() {
		return TUItems.createItem(Material.ORANGE_STAINED_GLASS_PANE, " ");
	}

	/**
	 * Covers nine slots from startSlot but skips slot 22. With 0 it fills 0 to 8; with 18 it fills
	 * 18 to 26 except 22.
	 */
	private static void fillRowWithGoldPanes(TUInterface guideInterface, int startSlot) {
		for (int i = startSlot; i < startSlot + 9; i++) {
			if (i != 22) {
				guideInterface.addComponent(new TUIComponent(i, createGoldPane()));
			}
		}
	}

	private static TUIComponent createComponentForSlot(int slot, ItemStack item) {
		return new TUIComponent(slot, item);
	}

    /**
     * The lore names the matching chat command. A click calls the same research-select method,
     * with null, that the "Last" path in openMainMenu uses.
     */
    private static TUIComponent createResearchComponent() {
        ItemStack item = TUItems.createItem(Material.BREWING_STAND, MineItems.goldBold() + "Research");
        TUItems.addLore(item, MineUtil.colon("Left Click", "Open"));
        TUItems.addLore(item, MineUtil.colon("Command", "/mt research"));
        
        return new TUIComponent(10, item) {
            @Override
            public void onLeftClick(Player player) {
                ResearchLab.openResearchSelect(player, null);
        		player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
            }
        };
    }
    
    /**
     * A click passes false to openGuideMenu, while the "Last" restore path in openMainMenu passes
     * true.
     */
    private static TUIComponent createGuideComponent() {
        ItemStack item = TUItems.createItem(Material.KNOWLEDGE_BOOK, MineItems.goldBold() + "Minetorio Guide");
        TUItems.addLore(item, MineUtil.colon("Left Click", "Open"));
        TUItems.addLore(item, MineUtil.colon("Command", "/mt guide"));
        
        return new TUIComponent(12, item) {
            @Override
            public void onLeftClick(Player player) {
                GuideMenu.openGuideMenu(player, false);
        		player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
            }
        };
    }
    
    /**
     * A click uses the same "Last", "Main Menu", null arguments as the restore path in
     * openMainMenu.
     */
    private static TUIComponent createRecipeComponent() {
        ItemStack item = TUItems.createItem(Material.ENCHANTED_BOOK, MineItems.goldBold() + "Minetorio Recipes");
        TUItems.addLore(item, MineUtil.colon("Left Click", "Open"));
        TUItems.addLore(item, MineUtil.colon("Command", "/mt recipes"));
        
        return new TUIComponent(14, item) {
            @Override
            public void onLeftClick(Player player) {
                MineRecipes.openRecipeViewer(player, "Last", "Main Menu", null);
        		player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
            }
        };
    }
    
    private static TUIComponent createItemsComponent() {
        ItemStack item = TUItems.createItem(Material.PAPER, MineItems.goldBold() + "Minetorio Items");
        TUItems.addLore(item, MineUtil.colon("Left Click", "Open"));
        TUItems.addLore(item, MineUtil.colon("Command", "/mt items"));
        
        return new TUIComponent(16, item) {
            @Override
            public void onLeftClick(Player player) {
                ItemMenu.openItemMenu(player);
        		player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
            }
        };
    }
    
    /**
     * Only built when openMainMenu's player is an operator, which is what the white lore line
     * tells the viewer.
     */
    private static TUIComponent createConfigComponent() {
        ItemStack item = TUItems.createItem(Material.REDSTONE_BLOCK, MineItems.goldBold() + "Minetorio Config");
        TUItems.addLore(item, MineUtil.colon("Left Click", "Open"));
        TUItems.addLore(item, MineUtil.colon("Command", "/mt config"));
        TUItems.addLore(item, " ");
        TUItems.addLore(item, MineItems.whiteBold() + "Only visible to admins");
        
        return new TUIComponent(4, item) {
            @Override
            public void onLeftClick(Player player) {
                ConfigEditor.openConfigEditor(player);
        		player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
            }
        };
    }
}
