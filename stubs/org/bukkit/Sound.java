// Stand-in for the Spigot 1.8 API (not the real one): the sounds the plugin plays.
package org.bukkit;

public enum Sound
{
	SUCCESSFUL_HIT, LEVEL_UP, CLICK, ANVIL_LAND
}
