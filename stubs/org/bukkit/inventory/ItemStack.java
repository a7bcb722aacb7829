// Stand-in for the Spigot 1.8 API (not the real one): an item and its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack
{
	final Material type;
	ItemMeta meta;

	public ItemStack(Material type)
	{
		this.type = type;
	}

	public ItemStack(Material type, int amount, short damage)
	{
		// Drops amount and damage, unlike Spigot.
		this(type);
	}

	public Material getType()
	{
		return type;
	}

	public boolean hasItemMeta()
	{
		return meta != null;
	}

	public ItemMeta getItemMeta()
	{
		return meta != null ? meta : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta)
	{
		this.meta = meta;
	}
}
