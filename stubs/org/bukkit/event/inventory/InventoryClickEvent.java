// Stand-in for the Spigot 1.8 API (not the real one): a click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent
{
	final Player who;
	final Inventory inventory;
	final ItemStack current;
	boolean cancelled;

	public InventoryClickEvent(Player who, Inventory inventory, int slot)
	{
		this.who = who;
		this.inventory = inventory;
		this.current = inventory.getItem(slot);
	}

	public Player getWhoClicked()
	{
		return who;
	}

	public Inventory getInventory()
	{
		return inventory;
	}

	public ItemStack getCurrentItem()
	{
		return current;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
