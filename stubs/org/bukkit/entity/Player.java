// Bukkit stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends LivingEntity implements CommandSender {
	private UUID uuid = UUID.randomUUID();
	private boolean op;
	private Inventory openInventory;

	public Player(Location location) {
		super(EntityType.PLAYER, location);
		setCustomName("Player");
	}

	public UUID getUniqueId() { return uuid; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	/**
	 * Returns the inventory itself, whereas Bukkit returns an InventoryView.
	 */
	public Inventory getOpenInventory() { return openInventory; }
	public void sendMessage(String message) { print("[message] " + message); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { print("[sound] " + sound); }

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		print("[inventory] " + inventory.getTitle());
		for(int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if(item != null) print(i + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + String.join(" | ", item.getItemMeta().getLore()));
		}
	}

	private static void print(String line) { System.out.println(line.replaceAll("\u00a7.", "")); }
}
