package lanvalia.main.tags;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;

/**
 * Shared mutable state keyed by player name; entries stay until code removes them.
 */
public class TagsC {

	// Selecting players
	public static ArrayList<String> justactivated = new ArrayList<String>();

	// Saving players selecting location
	public static HashMap<String, Location> firstlocation = new HashMap<String, Location>();
	public static HashMap<String, Location> secondlocation = new HashMap<String, Location>();

	/**
	 * The drip spot (1 to 16) that ParticleEffectsC shows next around each selecting player.
	 */
	public static HashMap<String, Integer> par = new HashMap<String, Integer>();
}
