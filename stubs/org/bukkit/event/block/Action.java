// Stand-in for the Spigot 1.8 API (not the real one): how a player clicked.
package org.bukkit.event.block;

public enum Action
{
	/**
	 * Only the two block clicks; Bukkit also has LEFT_CLICK_AIR, RIGHT_CLICK_AIR and PHYSICAL.
	 */
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
