// Stand-in for the Spigot 1.8 API (not the real one): the particle effects the plugin shows.
package org.bukkit;

public enum Effect
{
	FLAME, FIREWORKS_SPARK, SNOWBALL_BREAK, LAVADRIP, WATERDRIP
}
