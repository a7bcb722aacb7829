package lanvalia.object.cuboid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * The box between two positions, given in any order; both corners are inside it.
 */
public class Cuboid implements Iterable<Block> {

	World world;
	int x1, y1, z1, x2, y2, z2;

	public Cuboid(Location first, Location second)
	{
		// Min and max per axis put the low corner in x1, y1, z1, whatever order the positions were
		// set in; the world comes from the first position.
		world = first.getWorld();
		x1 = Math.min(first.getBlockX(), second.getBlockX());
		y1 = Math.min(first.getBlockY(), second.getBlockY());
		z1 = Math.min(first.getBlockZ(), second.getBlockZ());
		x2 = Math.max(first.getBlockX(), second.getBlockX());
		y2 = Math.max(first.getBlockY(), second.getBlockY());
		z2 = Math.max(first.getBlockZ(), second.getBlockZ());
	}

	// The box runs from the low corner's edge to the far edge of the high corner's block.
	public Location getCenter()
	{
		// E.g. blocks 1 to 3 cover 1.0 to 4.0, so (1 + 3 + 1) / 2.0 = 2.5.
		return new Location(world, (x1 + x2 + 1) / 2.0, (y1 + y2 + 1) / 2.0, (z1 + z2 + 1) / 2.0);
	}

	public Iterator<Block> iterator()
	{
		// The whole list is built before returning, x outermost, then y, then z; a box of n blocks
		// holds n blocks at once.
		List<Block> blocks = new ArrayList<Block>();
		for (int x = x1; x <= x2; x++)
		{
			for (int y = y1; y <= y2; y++)
			{
				for (int z = z1; z <= z2; z++)
				{
					blocks.add(world.getBlockAt(x, y, z));
				}
			}
		}
		return blocks.iterator();
	}
}
