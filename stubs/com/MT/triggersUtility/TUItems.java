// Replacement of the maker's utility library.
package com.MT.triggersUtility;

import java.util.ArrayList;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class TUItems {

	public static ItemStack createItem(Material material, String name) {
		ItemStack item = new ItemStack(material);
		item.getItemMeta().setDisplayName(name);
		return item;
	}

	public static void addLore(ItemStack item, String line) {
		ArrayList<String> lore = new ArrayList<String>(item.getItemMeta().getLore());
		lore.add(line);
		item.getItemMeta().setLore(lore);
	}
}
