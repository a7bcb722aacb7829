// Stand-in for the Spigot 1.8 API (not the real one): one block of the world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block
{
	final Location location;
	Material type = Material.AIR;
	byte data;

	public Block(Location location)
	{
		this.location = location;
	}

	public int getX()
	{
		return location.getBlockX();
	}

	public int getY()
	{
		return location.getBlockY();
	}

	public int getZ()
	{
		return location.getBlockZ();
	}

	public Location getLocation()
	{
		return location;
	}

	public Material getType()
	{
		return type;
	}

	public void setType(Material type)
	{
		this.type = type;
	}

	public byte getData()
	{
		return data;
	}

	public void setData(byte data)
	{
		this.data = data;
	}
}
