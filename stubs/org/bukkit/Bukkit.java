// Stand-in for the Spigot 1.8 API (not the real one): the static door to the stand-in server.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static Inventory createInventory(Object owner, int size, String title)
	{
		// Owner is ignored and size unchecked; Bukkit needs a multiple of 9.
		return new Inventory(size, title);
	}
}
