// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Carries no player and cannot be cancelled, unlike Bukkit's.
 */
public record BlockBreakEvent(Block getBlock) {
}
