// Stand-in for the Spigot 1.8 API (not the real one): the server's one world; a block never set
// is AIR with data 0.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World
{
	final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();

	public Block getBlockAt(int x, int y, int z)
	{
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(new Location(this, x, y, z)));
	}

	public Block getBlockAt(Location location)
	{
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}
}
