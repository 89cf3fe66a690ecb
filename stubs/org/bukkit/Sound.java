// Bukkit stand-in.
package org.bukkit;

public enum Sound {
	UI_BUTTON_CLICK
}
