// Stand-in for the Spigot 1.8 API (not the real one).
package org.bukkit;

public enum SkullType
{
	PLAYER
}
