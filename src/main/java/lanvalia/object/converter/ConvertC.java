/*
 * Turns the blocks inside the cuboid between a player's two stored positions into lines of Java
 * source text, each written as a key into a generator file named after a random number and the
 * player. Convert writes the method header, then statements for each block through BlockWithId or
 * BlockWithNoId. Those in turn call setData and BlockWithRotation. Convert then writes the closing
 * line and, if a stair is found, the sf and ss helpers that the stair statements call. Block
 * coordinates become offsets from the player's block position, added to the generated method's x,
 * y and z. The generated text uses '*' where a Java call would have '.'.
 */
package lanvalia.object.converter;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import lanvalia.Yaml.GeneratorC;
import lanvalia.main.home.HomeC;
import lanvalia.main.soundeffects.SoundEffectsC;
import lanvalia.main.tags.TagsC;
import lanvalia.object.cuboid.Cuboid;

public class ConvertC {

	/**
	 * Static, yet assigned through the instance in the constructor; none of the static methods
	 * here read it.
	 */
	static HomeC c;
	public ConvertC(HomeC plugin)
	{
		this.c = plugin;
	}
	@SuppressWarnings("deprecation")
	public static void Convert(Player p, Boolean air)
	{
		Random r = new Random();
		// rn ranges from 0 to 999999. For example, 4821 for player Steve gives Object4821BySteve.
		// Equal numbers for the same player produce the same name.
		int rn = r.nextInt(1000000);
		String cfname = "Object" + rn + "By" + p.getName();
		/*
		 * Creating file format: (example.java)
		public static void example(World w, Integer x, Integer y, Integer z)
		{
			...
			return;
		}
		public static Directional sf(MaterialData da)
		{
			...
			return d;
		}
		public static BlockState ss(BlockState ne)
		{
			...
			return ne;
		}
		 */
		GeneratorC.getInstance().YFSetup(HomeC.getInstance(), cfname);
		// The header is the first key written, after YFSetup above has prepared the file for
		// cfname. Every generated line is stored as a key ending in "&&".
		String objectcode1 = "public static void " + cfname + "(World w, Integer x, Integer y, Integer z) { ";
		try {
			GeneratorC.getInstance().getYF().set(objectcode1 + "&&", "&");
			GeneratorC.getInstance().saveYF();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both TagsC.firstlocation and TagsC.secondlocation must hold an entry for this player
		// name, or the cuboid gets a null corner.
		@SuppressWarnings("static-access")
		Cuboid cuboid = new Cuboid(TagsC.firstlocation.get(p.getName()), TagsC.secondlocation.get(p.getName()));
		for(Block block : cuboid) {
			// A non-zero data value or any of the thirteen stair types sends the block to
			// BlockWithId, which also writes its data byte. Every other block only gets setType,
			// plus rotation if it is a stair.
			if (block.getData() != 0 || block.getType() == Material.ACACIA_STAIRS
															   || block.getType() == Material.BIRCH_WOOD_STAIRS
															   || block.getType() == Material.BRICK_STAIRS
															   || block.getType() == Material.COBBLESTONE_STAIRS
															   || block.getType() == Material.DARK_OAK_STAIRS
															   || block.getType() == Material.JUNGLE_WOOD_STAIRS
															   || block.getType() == Material.NETHER_BRICK_STAIRS
															   || block.getType() == Material.QUARTZ_STAIRS
															   || block.getType() == Material.RED_SANDSTONE_STAIRS
															   || block.getType() == Material.SANDSTONE_STAIRS
															   || block.getType() == Material.SMOOTH_STAIRS
															   || block.getType() == Material.SPRUCE_WOOD_STAIRS
															   || block.getType() == Material.WOOD_STAIRS) {	
				BlockWithId(p, air, block); // For blocks that have id values
			} else {
				BlockWithNoId(p, air, block); // For blocks with no active id values
			}
		}
		// This closing line is set after every block statement, then saveYF stores the per-block
		// keys, which were set without saving.
		String objectcode4 = "return; } //" + cfname; // End
		try {
			GeneratorC.getInstance().getYF().set(objectcode4 + "&&", "&");
			GeneratorC.getInstance().saveYF();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The helpers are written after the generated method closes, and only when a stair exists,
		// since only BlockWithRotation's stair statements call sf and ss.
		Boolean stairscontains = false; // Is true when at least one of the blocks is stair
		for (Block block : cuboid) {
			if ((stairscontains == false && block.getType() == Material.ACACIA_STAIRS)
												  || block.getType() == Material.BIRCH_WOOD_STAIRS
												  || block.getType() == Material.BRICK_STAIRS
												  || block.getType() == Material.COBBLESTONE_STAIRS
												  || block.getType() == Material.DARK_OAK_STAIRS
												  || block.getType() == Material.JUNGLE_WOOD_STAIRS
												  || block.getType() == Material.NETHER_BRICK_STAIRS
												  || block.getType() == Material.QUARTZ_STAIRS
												  || block.getType() == Material.RED_SANDSTONE_STAIRS
												  || block.getType() == Material.SANDSTONE_STAIRS
												  || block.getType() == Material.SMOOTH_STAIRS
												  || block.getType() == Material.SPRUCE_WOOD_STAIRS
												  || block.getType() == Material.WOOD_STAIRS) {
				stairscontains = true;
				String objectcodesfSTAIRS0 = "public static Directional sf(MaterialData da) {";
				String objectcodesfSTAIRS1 = "Directional d = (Directional) da*clone();";
				String objectcodesfSTAIRS2 = "d*setFacingDirection(d*getFacing());";
				String objectcodesfSTAIRS3 = "return d; }";
				String objectcodessSTAIRS0 = "public static BlockState ss(BlockState ne) {";
				String objectcodessSTAIRS1 = "return ne; }";	
				try {
					GeneratorC.getInstance().getYF().set(objectcodesfSTAIRS0 + "&&", "&");
					GeneratorC.getInstance().getYF().set(objectcodesfSTAIRS1 + "&&", "&");
					GeneratorC.getInstance().getYF().set(objectcodesfSTAIRS2 + "&&", "&");
					GeneratorC.getInstance().getYF().set(objectcodesfSTAIRS3 + "&&", "&");
					GeneratorC.getInstance().getYF().set(objectcodessSTAIRS0 + "&&", "&");
					GeneratorC.getInstance().getYF().set(objectcodessSTAIRS1 + "&&", "&");
					GeneratorC.getInstance().saveYF();
				} catch (Exception e) {
					e.printStackTrace();
					// If writing fails, the scan moves on and tries again at the next stair.
					continue;
				}
				// Stopping after the first successful write keeps sf and ss from being defined
				// twice.
				break;
			}
		}
		for(Block block : cuboid) {
			// A block gets a spark when it shares any coordinate with either corner, so it lies on
			// a face of the cuboid. With corners (0,0,0) and (2,2,2), block (1,0,1) sparks, while
			// the inner block (1,1,1) does not.
			if (block.getX() == TagsC.firstlocation.get(p.getName()).getBlockX()
					|| block.getY() == TagsC.firstlocation.get(p.getName()).getBlockY()
					|| block.getZ() == TagsC.firstlocation.get(p.getName()).getBlockZ()
					|| block.getX() == TagsC.secondlocation.get(p.getName()).getBlockX()
					|| block.getY() == TagsC.secondlocation.get(p.getName()).getBlockY()
					|| block.getZ() == TagsC.secondlocation.get(p.getName()).getBlockZ()) {
				// Adding 0.5 to each axis puts the effect at the block's centre, not its corner.
				Location loc = new Location(TagsC.firstlocation.get(p.getName()).getWorld(), block.getLocation().getX() + 0.5, block.getLocation().getY() + 0.5, block.getLocation().getZ() + 0.5);
				p.spigot().playEffect(loc, Effect.FIREWORKS_SPARK, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 1, 100);
			}
		}
		p.sendMessage("");
		p.sendMessage(HomeC.pr + ChatColor.BOLD + ChatColor.WHITE + ChatColor.BOLD + "Object has been successfully converted.");
		p.sendMessage(HomeC.pr + ChatColor.WHITE + "File: " + cfname + ".");
		// The size is read from the saved file. KB uses 1000 bytes and truncates, so 1,499 bytes
		// shows as 1 KB. Green means at most 300 KB, white up to 600, gold up to 900, red up to
		// 1500, and dark red above that.
		long sizeBY = GeneratorC.yffile.length();
		int sizeKB = (int) (sizeBY / 1000);
		if (sizeKB <= 300) {
			p.sendMessage(HomeC.pr + ChatColor.WHITE + "Size: " + ChatColor.GREEN + sizeKB + " KB");
		}
		if (sizeKB > 300 && sizeKB <= 600) {
			p.sendMessage(HomeC.pr + ChatColor.WHITE + "Size: " + ChatColor.WHITE + sizeKB + " KB");
		}
		if (sizeKB > 600 && sizeKB <= 900) {
			p.sendMessage(HomeC.pr + ChatColor.WHITE + "Size: " + ChatColor.GOLD + sizeKB + " KB");
		}
		if (sizeKB > 900 && sizeKB <= 1500) {
			p.sendMessage(HomeC.pr + ChatColor.WHITE + "Size: " + ChatColor.RED + sizeKB + " KB");
		}
		if (sizeKB > 1500 && sizeKB <= 2500) {
			p.sendMessage(HomeC.pr + ChatColor.WHITE + "Size: " + ChatColor.DARK_RED + sizeKB + " KB");
		}
		if (sizeKB > 2500) {
			p.sendMessage(HomeC.pr + ChatColor.WHITE + "Size: " + ChatColor.DARK_RED + sizeKB + " KB");
		}
		SoundEffectsC.GreatJob(p);
	}
    @SuppressWarnings("deprecation")
	public static void setData(Block block, Integer objX, Integer objY, Integer objZ)
    {
    	// The data byte is emitted as a cast literal. The key is only set here; Convert's later
    	// saveYF writes it to disk. Unlike Convert's own keys, its value is a single space.
    	String objectcode3 = "w*getBlockAt(new Location(w, " + objX + " + " + "x, " + objY + " + " + "y, " + objZ + " + " + "z))*setData((byte)" + block.getData() + "); ";
		try {
			GeneratorC.getInstance().getYF().set(objectcode3 + "&&", " ");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    public static void BlockWithRotation(Block block, Integer objX, Integer objY, Integer objZ)
    {
		// Only stairs emit these statements, and other blocks return with nothing written.
		if (block.getType() == Material.ACACIA_STAIRS || block.getType() == Material.BIRCH_WOOD_STAIRS
															   || block.getType() == Material.BRICK_STAIRS
															   || block.getType() == Material.COBBLESTONE_STAIRS
															   || block.getType() == Material.DARK_OAK_STAIRS
															   || block.getType() == Material.JUNGLE_WOOD_STAIRS
															   || block.getType() == Material.NETHER_BRICK_STAIRS
															   || block.getType() == Material.QUARTZ_STAIRS
															   || block.getType() == Material.RED_SANDSTONE_STAIRS
															   || block.getType() == Material.SANDSTONE_STAIRS
															   || block.getType() == Material.SMOOTH_STAIRS
															   || block.getType() == Material.SPRUCE_WOOD_STAIRS
															   || block.getType() == Material.WOOD_STAIRS) {
			//Generating code that reapplies the stair's directional data
			String objectcode4 = "ss(w*getBlockAt(new Location(w, " + objX + " + " + "x, " + objY + " + " + "y, " + objZ + " + " + "z))*getState())*setData";
			try {
				GeneratorC.getInstance().getYF().set(objectcode4 + "&&", " ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			String objectcode4sub = "((MaterialData) sf(w*getBlockAt(new Location(w, " + objX + " + " + "x, " + objY + " + " + "y, " + objZ + " + " + "z))*getState()*getData()));";
			try {
				GeneratorC.getInstance().getYF().set(objectcode4sub + "&&", " ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// update(true) forces the state back onto the block after its data has been reset.
			String objectcode5 = "w*getBlockAt(new Location(w, " + objX + " + " + "x, " + objY + " + " + "y, " + objZ + " + " + "z))*getState()*update(true);";
			try {
				GeneratorC.getInstance().getYF().set(objectcode5 + "&&", " ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    public static void BlockWithNoId(Player p, Boolean air, Block block)
    {
    	// With air on, every block, air included, gets a setType statement, so pasting the object
    	// also clears existing blocks where the selection held air.
    	if (air == true) { //If need to convert air
			Integer bcX = block.getX();
			Integer bcY = block.getY();
			Integer bcZ = block.getZ();
			Integer plX = p.getLocation().getBlockX();
			Integer plY = p.getLocation().getBlockY();
			Integer plZ = p.getLocation().getBlockZ();
			// The offset is block minus player block position. For example, block (105,64,-20)
			// with the player at (100,60,-25) gives (5,4,5), emitted as "5 + x, 4 + y, 5 + z".
			Integer objX = bcX - plX;
			Integer objY = bcY - plY;
			Integer objZ = bcZ - plZ;
			String objectcode2 = "w*getBlockAt(new Location(w, " + objX + " + " + "x, " + objY + " + " + "y, " + objZ + " + " + "z))*setType(Material*" + block.getType() + "); ";
			try {
				GeneratorC.getInstance().getYF().set(objectcode2 + "&&", " ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			BlockWithRotation(block, objX, objY, objZ);
		} else if (air == true || (air == false && block.getType() != Material.AIR)) { //If should not convert air
			Integer bcX = block.getX();
			Integer bcY = block.getY();
			Integer bcZ = block.getZ();
			Integer plX = p.getLocation().getBlockX();
			Integer plY = p.getLocation().getBlockY();
			Integer plZ = p.getLocation().getBlockZ();
			Integer objX = bcX - plX;
			Integer objY = bcY - plY;
			Integer objZ = bcZ - plZ;
			String objectcode2 = "w*getBlockAt(new Location(w, " + objX + " + " + "x, " + objY + " + " + "y, " + objZ + " + " + "z))*setType(Material*" + block.getType() + "); ";
			try {
				GeneratorC.getInstance().getYF().set(objectcode2 + "&&", " ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			BlockWithRotation(block, objX, objY, objZ);
		}
    }
    public static void BlockWithId(Player p, Boolean air, Block block)
    {
    	// Follows the same path as BlockWithNoId, but emits setData between setType and the
    	// rotation statements, so the stored byte is applied to the block just placed.
    	if (air == true) { //If need to convert air
			Integer bcX = block.getX();
			Integer bcY = block.getY();
			Integer bcZ = block.getZ();
			Integer plX = p.getLocation().getBlockX();
			Integer plY = p.getLocation().getBlockY();
			Integer plZ = p.getLocation().getBlockZ();
			Integer objX = bcX - plX;
			Integer objY = bcY - plY;
			Integer objZ = bcZ - plZ;
			String objectcode2 = "w*getBlockAt(new Location(w, " + objX + " + " + "x, " + objY + " + " + "y, " + objZ + " + " + "z))*setType(Material*" + block.getType() + "); ";
			try {
				GeneratorC.getInstance().getYF().set(objectcode2 + "&&", " ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			setData(block, objX, objY, objZ);
			BlockWithRotation(block, objX, objY, objZ);
		} else if (air == true || (air == false && block.getType() != Material.AIR)) { //If should not convert air
			Integer bcX = block.getX();
			Integer bcY = block.getY();
			Integer bcZ = block.getZ();
			Integer plX = p.getLocation().getBlockX();
			Integer plY = p.getLocation().getBlockY();
			Integer plZ = p.getLocation().getBlockZ();
			Integer objX = bcX - plX;
			Integer objY = bcY - plY;
			Integer objZ = bcZ - plZ;
			String objectcode2 = "w*getBlockAt(new Location(w, " + objX + " + " + "x, " + objY + " + " + "y, " + objZ + " + " + "z))*setType(Material*" + block.getType() + "); ";
			try {
				GeneratorC.getInstance().getYF().set(objectcode2 + "&&", " ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			setData(block, objX, objY, objZ);
			BlockWithRotation(block, objX, objY, objZ);
		}
    }
}
