// Stand-in for the Spigot 1.8 API (not the real one): a player closed an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent
{
	final Player player;
	final Inventory inventory;

	public InventoryCloseEvent(Player player, Inventory inventory)
	{
		this.player = player;
		this.inventory = inventory;
	}

	/**
	 * Spigot returns HumanEntity here.
	 */
	public Player getPlayer()
	{
		return player;
	}

	public Inventory getInventory()
	{
		return inventory;
	}
}
