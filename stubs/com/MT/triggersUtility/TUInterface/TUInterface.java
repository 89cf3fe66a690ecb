// Replacement of the maker's utility library.
package com.MT.triggersUtility.TUInterface;

import java.util.HashMap;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class TUInterface implements InventoryHolder, Listener {
	private static boolean listening;
	private Inventory inventory;
	private HashMap<Integer,TUIComponent> components = new HashMap<Integer,TUIComponent>();

	public TUInterface(String title, int rows) {
		inventory = Bukkit.createInventory(this, rows * 9, title);
	}

	public Inventory getInventory() { return inventory; }

	public void addComponent(TUIComponent component) {
		components.put(component.slot, component);
		inventory.setItem(component.slot, component.item);
	}

	public void openInterface(Player player) {
		if(!listening) Bukkit.getServer().getPluginManager().registerEvents(this, JavaPlugin.getProvidingPlugin(TUInterface.class));
		listening = true;
		player.openInventory(inventory);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(!(e.getInventory().getHolder() instanceof TUInterface ui)) return;
		e.setCancelled(true);
		TUIComponent component = ui.components.get(e.getSlot());
		if(component != null && e.isRightClick()) component.onRightClick(e.getWhoClicked());
		else if(component != null) component.onLeftClick(e.getWhoClicked());
	}
}
