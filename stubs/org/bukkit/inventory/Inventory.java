// Stand-in for the Spigot 1.8 API (not the real one): a titled row of item slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory
{
	final String title;
	final ItemStack[] items;

	public Inventory(int size, String title)
	{
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName()
	{
		return title;
	}

	public int getSize()
	{
		return items.length;
	}

	public ItemStack getItem(int slot)
	{
		return items[slot];
	}

	public void setItem(int slot, ItemStack item)
	{
		// Stores this object; Spigot stores a copy.
		items[slot] = item;
	}

	public void clear()
	{
		Arrays.fill(items, null);
	}
}
