/*
 * Exercises the plugin end to end. Each test starts a server whose plugin data folder is
 * plugins/SOC under a temporary folder, then acts through players: commands, inventory slot
 * clicks, lead clicks on blocks and scheduler ticks. It checks the lines printed into server.out,
 * the open inventory, TagsC's maps and the files written. The helpers build on each other: menu
 * opens the main menu with permission, selecting enables select mode from it, positions bypasses
 * lead clicks, and convert runs one conversion and returns the keys of the single new file.
 */
package lanvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import lanvalia.Yaml.DatabaseC;
import lanvalia.main.home.HomeC;
import lanvalia.main.tags.TagsC;

/** Each job of the plugin, driven through the stand-in server as plugin.yml loads HomeC. */
public class JobsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;
	File data;

	@Before
	public void start() throws Exception
	{
		// TagsC's maps are static and outlive both a test and a Server.start, so without clearing
		// them one test's positions and per-player entries would leak into the next.
		TagsC.justactivated.clear();
		TagsC.firstlocation.clear();
		TagsC.secondlocation.clear();
		TagsC.par.clear();
		server = Server.start(folder.getRoot());
		data = new File(folder.getRoot(), "plugins/SOC");
	}

	/**
	 * Joins a player at (0,64,0) and grants soc.maincommand, since without it the command only
	 * prints a refusal. It returns with the menu open.
	 */
	Player menu(String name)
	{
		Player p = server.join(name);
		p.permissions.add("soc.maincommand");
		server.command(p, "SpigotObjectConverter");
		return p;
	}

	/**
	 * Slot 13 is the mode toggle; closing the menu afterwards is when the selection hints are
	 * printed, as hintsOnCloseOnlyOnce checks.
	 */
	Player selecting(String name)
	{
		Player p = menu(name);
		p.click(13);
		p.closeInventory();
		return p;
	}

	/**
	 * Writes both corners straight into TagsC, so a test gets a region without going through the
	 * click listener.
	 */
	void positions(Player p, int x1, int y1, int z1, int x2, int y2, int z2)
	{
		TagsC.firstlocation.put(p.getName(), new Location(server.world, x1, y1, z1));
		TagsC.secondlocation.put(p.getName(), new Location(server.world, x2, y2, z2));
	}

	static String name(Inventory inv, int slot)
	{
		return ChatColor.stripColor(inv.getItem(slot).getItemMeta().getDisplayName());
	}

	/**
	 * Lore is compared as the list's toString with colours stripped, so each empty lore line shows
	 * as an empty element, e.g. "[, Region, ...]".
	 */
	static String lore(Inventory inv, int slot)
	{
		return ChatColor.stripColor(inv.getItem(slot).getItemMeta().getLore().toString());
	}

	/**
	 * Exact match against one whole printed line, which has the form "[name] text" with colour
	 * codes already stripped by Server.print.
	 */
	boolean saw(String line)
	{
		return server.out.contains(line);
	}

	@Test
	public void loadsAndEnables()
	{
		assertSame(server.plugin, HomeC.getInstance());
		assertTrue(new File(data, "ST.yml").isFile());
		// Enabling must schedule exactly two tasks; the particle test depends on them running on
		// tick.
		assertEquals(2, server.tasks.size());
	}

	@Test
	public void commandOpensMenu()
	{
		Inventory inv = menu("Steve").getOpenInventory();
		assertEquals("    ☃SpigotObjectConverter☃", ChatColor.stripColor(inv.getName()));
		assertEquals(Material.CLAY_BRICK, inv.getItem(0).getType());
		assertEquals("Delete positions", name(inv, 1));
		assertEquals("Plugin author: Sample Author", name(inv, 9));
		// A player who has never toggled starts with the mode disabled.
		assertEquals("Disabled ✘", name(inv, 13));
		assertTrue(saw("[Steve] sound SUCCESSFUL_HIT"));
	}

	@Test
	public void commandRefusesConsoleAndPlayerWithoutPermission()
	{
		server.command(server.console, "SpigotObjectConverter");
		Player p = server.join("Alex");
		server.command(p, "SpigotObjectConverter");
		assertTrue(saw("[CONSOLE] You can't do this as CONSOLE."));
		assertTrue(saw("[Alex] You don't have permission to do this."));
		assertNull(p.getOpenInventory());
	}

	/**
	 * Enabling stores the player's name under the selecting key. The restart rereads ST.yml and
	 * the mode is still on. Disabling drops both positions and removes the key, and the third
	 * start shows the removal reached the file.
	 */
	@Test
	public void toggleModeSurvivesRestartAndDisableClearsPositions() throws Exception
	{
		Player p = menu("Steve");
		p.click(13);
		assertEquals("Enabled ✔", name(p.getOpenInventory(), 13));
		assertEquals("Steve", DatabaseC.getInstance().getST().getString("Players that are selecting.Steve"));

		server = Server.start(folder.getRoot());
		p = menu("Steve");
		positions(p, 0, 64, 0, 1, 64, 0);
		p.click(13);
		assertEquals("Disabled ✘", name(p.getOpenInventory(), 13));
		assertNull(TagsC.firstlocation.get("Steve"));
		assertNull(TagsC.secondlocation.get("Steve"));
		server = Server.start(folder.getRoot());
		assertNull(DatabaseC.getInstance().getST().getString("Players that are selecting.Steve"));
	}

	@Test
	public void hintsOnCloseOnlyOnce()
	{
		Player p = selecting("Steve");
		assertTrue(saw("[Steve] [SOC] Left/right click on block with lead to set your position."));
		assertTrue(saw("[Steve] [SOC] Your feet is center of axes."));
		assertTrue(saw("[Steve] [SOC] (minecraft:lead #0420)"));
		assertTrue(saw("[Steve] sound LEVEL_UP"));
		server.out.clear();
		server.command(p, "SpigotObjectConverter");
		p.closeInventory();
		// The LEVEL_UP sound marks the hints. After clearing out, a second close prints nothing,
		// so the hints come only once.
		assertFalse(saw("[Steve] sound LEVEL_UP"));
	}

	/**
	 * Three cases run in turn: Alex holds a lead but is not selecting, then Steve is selecting
	 * with an empty hand, then Steve has both; only the last cancels. The region (1,64,1) to
	 * (2,65,3) spans 2 by 2 by 3, giving 12 blocks.
	 */
	@Test
	public void leadClicksSetPositionsOnlyInModeWithLead()
	{
		Player off = server.join("Alex");
		off.hand = new ItemStack(Material.LEASH);
		assertFalse(off.interact(Action.LEFT_CLICK_BLOCK, server.world.getBlockAt(1, 64, 1)).isCancelled());
		Player p = selecting("Steve");
		assertFalse(p.interact(Action.LEFT_CLICK_BLOCK, server.world.getBlockAt(1, 64, 1)).isCancelled());
		p.hand = new ItemStack(Material.LEASH);
		assertTrue(p.interact(Action.LEFT_CLICK_BLOCK, server.world.getBlockAt(1, 64, 1)).isCancelled());
		p.interact(Action.RIGHT_CLICK_BLOCK, server.world.getBlockAt(2, 65, 3));
		assertTrue(saw("[Steve] [SOC] Second position set to (2X, 65Y, 3Z)."));
		assertNull(TagsC.firstlocation.get("Alex"));
		server.command(p, "SpigotObjectConverter");
		assertTrue(lore(p.getOpenInventory(), 0).contains("(1X, 64Y, 1Z) to (2X, 65Y, 3Z)., , 12 blocks in selected region."));
	}

	/**
	 * One corner alone gives the "at least 2 positions" lore. Corners can be given high first and
	 * are printed in the order set. (3,66,4) to (1,64,2) is 3 by 3 by 3 inclusive, giving 27
	 * blocks.
	 */
	@Test
	public void menuLoreFollowsPositions()
	{
		Player p = selecting("Steve");
		TagsC.firstlocation.put("Steve", new Location(server.world, 3, 66, 4));
		server.command(p, "SpigotObjectConverter");
		assertEquals("[, You need at least 2 positions to convert.]", lore(p.getOpenInventory(), 0));
		assertEquals("[, Click to delete current positions.]", lore(p.getOpenInventory(), 1));
		assertEquals("[, All your positions will be deleted if you disable this.]", lore(p.getOpenInventory(), 13));
		positions(p, 3, 66, 4, 1, 64, 2);
		server.command(p, "SpigotObjectConverter");
		assertEquals("[, Region, , (3X, 66Y, 4Z) to (1X, 64Y, 2Z)., , 27 blocks in selected region.]", lore(p.getOpenInventory(), 0));
	}

	@Test
	public void deletePositions()
	{
		// With no positions, the delete click only plays ANVIL_LAND; with positions it clears
		// them, prints the message, and the open menu's lore then says none remain.
		Player p = menu("Steve");
		p.click(1);
		assertTrue(saw("[Steve] sound ANVIL_LAND"));
		assertFalse(saw("[Steve] [SOC] Positions deleted."));
		positions(p, 0, 64, 0, 1, 64, 0);
		p.click(1);
		assertTrue(saw("[Steve] [SOC] Positions deleted."));
		assertNull(TagsC.firstlocation.get("Steve"));
		assertEquals("[, You don't have any positions.]", lore(p.getOpenInventory(), 1));
	}

	/**
	 * Builds a generated block reference for an offset from the player's feet, with '*' in place
	 * of each dot as the written keys have it. For a player at (0,64,0), block (1,64,1) becomes
	 * at(1,0,1).
	 */
	static String at(int x, int y, int z)
	{
		return "w*getBlockAt(new Location(w, " + x + " + x, " + y + " + y, " + z + " + z))*";
	}

	/**
	 * Snapshots the data folder, opens the menu, clicks convert in slot 0 and then the given
	 * answer slot, and requires exactly one new file. The file's base name is the object name; it
	 * is replaced by OBJECT in each key so the expected lists do not depend on it. snakeyaml's map
	 * keeps file order, so key order is checked too.
	 */
	List<String> convert(Player p, int answer) throws Exception
	{
		File[] before = data.listFiles();
		server.command(p, "SpigotObjectConverter");
		p.click(0);
		p.click(answer);
		List<File> made = new ArrayList<File>(Arrays.asList(data.listFiles()));
		made.removeAll(Arrays.asList(before));
		assertEquals(1, made.size());
		String object = made.get(0).getName().replace(".yml", "");
		assertTrue(saw("[Steve] [SOC] File: " + object + "."));
		List<String> keys = new ArrayList<String>();
		for (String key : new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(made.get(0).toPath()), "UTF-8")).keySet())
		{
			keys.add(key.replace(object, "OBJECT"));
		}
		return keys;
	}

	@Test
	public void convertWritesObjectFile() throws Exception
	{
		Player p = menu("Steve");
		p.click(0);
		assertTrue(saw("[Steve] sound ANVIL_LAND"));
		// Convert with no positions plays ANVIL_LAND and writes nothing, so ST.yml stays the only
		// file.
		assertEquals(1, data.list().length);

		server.world.getBlockAt(1, 64, 1).setType(Material.STONE);
		server.world.getBlockAt(2, 64, 1).setType(Material.WOOL);
		server.world.getBlockAt(2, 64, 1).setData((byte) 14);
		server.world.getBlockAt(1, 65, 1).setType(Material.WOOD_STAIRS);
		positions(p, 1, 64, 1, 2, 65, 1);
		List<String> keys = convert(p, 14);
		// Blocks come out in the cuboid's x, then y, then z order. Data 0 and 14 are copied as
		// set, the stairs get the extra state lines through sf and ss, and the helper definitions
		// follow the method.
		assertEquals(Arrays.asList(
				"public static void OBJECT(World w, Integer x, Integer y, Integer z) { &&",
				at(1, 0, 1) + "setType(Material*STONE); &&",
				at(1, 1, 1) + "setType(Material*WOOD_STAIRS); &&",
				at(1, 1, 1) + "setData((byte)0); &&",
				"ss(" + at(1, 1, 1) + "getState())*setData&&",
				"((MaterialData) sf(" + at(1, 1, 1) + "getState()*getData()));&&",
				at(1, 1, 1) + "getState()*update(true);&&",
				at(2, 0, 1) + "setType(Material*WOOL); &&",
				at(2, 0, 1) + "setData((byte)14); &&",
				"return; } //OBJECT&&",
				"public static Directional sf(MaterialData da) {&&",
				"Directional d = (Directional) da*clone();&&",
				"d*setFacingDirection(d*getFacing());&&",
				"return d; }&&",
				"public static BlockState ss(BlockState ne) {&&",
				"return ne; }&&"), keys);
		assertTrue(saw("[Steve] [SOC] Size: 1 KB"));
		// The spark is at the centre of block (2,65,1), that is 2.5 65.5 1.5.
		assertTrue(saw("[Steve] effect FIREWORKS_SPARK at 2.5 65.5 1.5"));

		// With the stairs turned to air and answer 12, the block still gets a setType(AIR) line,
		// and the ss helper is no longer written.
		server.world.getBlockAt(1, 65, 1).setType(Material.AIR);
		keys = convert(p, 12);
		assertTrue(keys.contains(at(1, 1, 1) + "setType(Material*AIR); &&"));
		assertFalse(keys.contains("return ne; }&&"));
	}

	@Test
	public void authorInfo()
	{
		Player p = menu("Steve");
		p.click(9);
		// The author slot closes the menu and prints the links instead.
		assertNull(p.getOpenInventory());
		assertTrue(saw("[Steve] [SOC] YouTube: channel.example/sampleauthor"));
		assertTrue(saw("[Steve] [SOC] Facebook: social.example/sampleauthor"));
		assertTrue(saw("[Steve] [SOC] Spigotmc: https://forum.example/members/sampleauthor/"));
	}

	@Test
	public void selectionParticlesOnlyForSelectingPlayers()
	{
		Player p = selecting("Steve");
		server.join("Alex");
		positions(p, 1, 64, 1, 3, 66, 3);
		p.teleport(new Location(server.world, 10.3, 64, -3.6));
		server.out.clear();
		// One tick draws a flame at getCenter of (1,64,1) to (3,66,3): (1+3+1)/2 gives 2.5 on x
		// and z and 65.5 on y. It also draws drips in the player's block, (10,-4) for a player at
		// (10.3,-3.6).
		server.tick(1);
		assertTrue(saw("[Steve] effect FLAME at 2.5 65.5 2.5"));
		assertTrue(saw("[Steve] effect LAVADRIP at 10.5 64.1 -3.5"));
		assertTrue(saw("[Steve] effect WATERDRIP at 10.5 64.1 -4.0"));
		// 60 steps of 20 ticks show snowball puffs at the centre of the first corner block, 1.5
		// 64.5 1.5, but never sparks or puffs at the region's middle. Alex, who is not selecting,
		// gets no line at all.
		for (int i = 0; i < 60; i++)
		{
			server.tick(20);
		}
		assertFalse(saw("[Steve] effect FIREWORKS_SPARK at 2.5 65.5 2.5"));
		assertFalse(saw("[Steve] effect SNOWBALL_BREAK at 2.5 65.5 2.5"));
		assertTrue(saw("[Steve] effect SNOWBALL_BREAK at 1.5 64.5 1.5"));
		for (String line : server.out)
		{
			assertFalse(line, line.startsWith("[Alex]"));
		}
	}

	@Test
	public void strayClicks()
	{
		Player p = menu("Steve");
		// Slot 5 of the menu is empty, yet the click is cancelled and the menu closes. In another
		// inventory, clicks on a filled and an empty slot pass uncancelled and it stays open.
		assertTrue(p.click(5).isCancelled());
		assertNull(p.getOpenInventory());
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		chest.setItem(0, new ItemStack(Material.STONE));
		p.openInventory(chest);
		assertFalse(p.click(0).isCancelled());
		assertFalse(p.click(1).isCancelled());
		assertSame(chest, p.getOpenInventory());
	}
}
