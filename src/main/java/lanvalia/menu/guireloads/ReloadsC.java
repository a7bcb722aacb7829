/*
 * Redraws the menu inventory in place from per-player state: the position maps and the
 * justactivated list in TagsC, plus the "Players that are selecting." entry read through the
 * database. MenuR fills slots 0, 1, 9 and 13, and ConvertAIRyesnoR swaps the same inventory to a
 * two-item confirmation at slots 12 and 14. InventoryClickC calls these after each state change,
 * so the open inventory refreshes without being reopened. It finds the clicked action by matching
 * these display names, so the names here must stay in step with its contains checks.
 */
package lanvalia.menu.guireloads;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import lanvalia.Yaml.DatabaseC;
import lanvalia.main.tags.TagsC;
import lanvalia.object.cuboid.Cuboid;

public class ReloadsC {

	static DatabaseC database = DatabaseC.getInstance();

	public static void MenuR(Inventory inv, Player p)
	{
		// The same open inventory is redrawn repeatedly, so clearing drops items from the previous
		// screen, such as the confirmation papers in slots 12 and 14.
		inv.clear();

		ItemStack Co = new ItemStack(Material.CLAY_BRICK);
		ItemMeta CoMM = Co.getItemMeta();
		CoMM.setDisplayName(ChatColor.RED + "Convert selected object ✎");
		// The region lore appears only when both positions exist; otherwise the persisted entry
		// picks the message, where null means selection mode is off.
		if(!(TagsC.firstlocation.get(p.getName()) == null) && !(TagsC.secondlocation.get(p.getName()) == null))
		{
			Cuboid cuboid = new Cuboid(TagsC.firstlocation.get(p.getName()), TagsC.secondlocation.get(p.getName()));
			int blockcount = 0;
			// Blocks are counted by walking the cuboid's iterator one at a time, so the cost grows
			// with the selection's volume and is paid on every redraw.
			for(Block block : cuboid)
			{
				blockcount++;
			}
			// Coordinates use the block (integer) components of each stored location.
			CoMM.setLore(Arrays.asList("", ChatColor.WHITE + "Region", "", ChatColor.WHITE + "(" + TagsC.firstlocation.get(p.getName()).getBlockX() + "X, " + TagsC.firstlocation.get(p.getName()).getBlockY() + "Y, " + TagsC.firstlocation.get(p.getName()).getBlockZ() + "Z) to (" + TagsC.secondlocation.get(p.getName()).getBlockX() + "X, " + TagsC.secondlocation.get(p.getName()).getBlockY() + "Y, " + TagsC.secondlocation.get(p.getName()).getBlockZ() + "Z).", "", ChatColor.WHITE + "" + blockcount + " blocks in selected region."));
		}
		else
		{
			if(database.getST().getString("Players that are selecting." + p.getName()) == null)
			{
				CoMM.setLore(Arrays.asList("", ChatColor.WHITE + "You need to activate SOC mode."));
			}
			else
			{
				CoMM.setLore(Arrays.asList("", ChatColor.WHITE + "You need at least 2 positions to convert."));
			}
		}
		Co.setItemMeta(CoMM);
		inv.setItem(0, Co);
		
		// The durability value taken from the PLAYER skull type's ordinal selects the player-head
		// variant of the skull item.
		ItemStack Rca = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		SkullMeta RcaMM = (SkullMeta) Rca.getItemMeta();
		RcaMM.setOwner("SampleAuthor");
		RcaMM.setDisplayName(ChatColor.RED + "Plugin author: " + ChatColor.WHITE + "Sample Author");
		RcaMM.setLore(Arrays.asList("", ChatColor.WHITE + "YouTube: channel.example/sampleauthor", ChatColor.WHITE + "Facebook: social.example/sampleauthor", ChatColor.WHITE + "Spigotmc: https://forum.example/members/sampleauthor/"));
		Rca.setItemMeta(RcaMM);
		inv.setItem(9, Rca);

		ItemStack Ds = new ItemStack(Material.BLAZE_POWDER);
		ItemMeta DsMM = Ds.getItemMeta();
		DsMM.setDisplayName(ChatColor.RED + "Delete positions");
		// "No positions" is shown only when both are missing; if either exists the item offers
		// deletion, which matches the either-one check in the click handler.
		if(TagsC.firstlocation.get(p.getName()) == null && TagsC.secondlocation.get(p.getName()) == null)
		{
			DsMM.setLore(Arrays.asList("", ChatColor.WHITE + "You don't have any positions."));
		}
		else
		{
			DsMM.setLore(Arrays.asList("", ChatColor.WHITE + "Click to delete current positions."));
		}
		Ds.setItemMeta(DsMM);
		inv.setItem(1, Ds);
		
		// Both toggle items are built on every redraw, but only one of them is placed in slot 13.
		ItemStack Eo = new ItemStack(Material.SUGAR);
		ItemStack oD = new ItemStack(Material.SULPHUR);
		ItemMeta EoMM = Eo.getItemMeta();
		ItemMeta oDMM = oD.getItemMeta();
		EoMM.setDisplayName(ChatColor.DARK_PURPLE + "Enabled " + ChatColor.GREEN + "✔");
		oDMM.setDisplayName(ChatColor.DARK_PURPLE + "Disabled " + ChatColor.RED + "✘");
		// justactivated only chooses the lore of the enabled item; it does not decide which item
		// is shown.
		if(TagsC.justactivated.contains(p.getName()))
		{
			EoMM.setLore(Arrays.asList("", ChatColor.WHITE + "SOC mode is enabled for you", ChatColor.WHITE + "which means every block you ", ChatColor.WHITE + "click will be selected as position."));
		}
		else
		{
			if(TagsC.firstlocation.get(p.getName()) == null && TagsC.secondlocation.get(p.getName()) == null)
			{
				EoMM.setLore(Arrays.asList("", ChatColor.WHITE + "SOC mode is enabled for you."));
			}
			else
			{
				EoMM.setLore(Arrays.asList("", ChatColor.WHITE + "All your positions will be deleted if you disable this."));
			}
		}
		oDMM.setLore(Arrays.asList("", ChatColor.WHITE + "SOC mode is currently disabled.", ChatColor.WHITE + "Click to enable it."));
		Eo.setItemMeta(EoMM);
		oD.setItemMeta(oDMM);
		// The persisted entry alone decides the toggle: any non-null value shows the enabled item,
		// and null shows the disabled one.
		if(!(database.getST().getString("Players that are selecting." + p.getName()) == null))
		{
			inv.setItem(13, Eo);
		}
		else
		{
			inv.setItem(13, oD);
		}
	}
	/**
	 * Replaces the whole menu with two papers whose names InventoryClickC matches after stripping
	 * colors, calling ConvertC.Convert with true or false.
	 */
	public static void ConvertAIRyesnoR(Inventory inv, Player p)
	{
		inv.clear();

		ItemStack ay = new ItemStack(Material.PAPER);
		ItemStack an = new ItemStack(Material.PAPER);
		ItemMeta ayMM = ay.getItemMeta();
		ayMM.setDisplayName(ChatColor.BOLD + "" + ChatColor.GREEN + "" + ChatColor.BOLD + "Yes, convert air.");
		ayMM.setLore(Arrays.asList("", ChatColor.RED + "Not recommended."));
		ay.setItemMeta(ayMM);
		ItemMeta anMM = an.getItemMeta();
		anMM.setDisplayName(ChatColor.BOLD + "" + ChatColor.RED + "" + ChatColor.BOLD + "No, don't convert air.");
		anMM.setLore(Arrays.asList("", ChatColor.GREEN + "Recommended."));
		an.setItemMeta(anMM);
		inv.setItem(12, ay);
		inv.setItem(14, an);
	}
}
