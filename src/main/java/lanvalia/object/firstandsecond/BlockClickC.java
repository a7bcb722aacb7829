/*
 * Handles block clicks to set a player's selection corners. It acts only when the player's name is
 * stored under the selecting key in the ST database and the item in hand is a lead. It then stores
 * the clicked block's location in TagsC's shared maps, keyed by player name: a left click sets the
 * first position and a right click the second. Last, it cancels the event, tells the player the
 * block coordinates and plays a click sound.
 */
package lanvalia.object.firstandsecond;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import lanvalia.Yaml.DatabaseC;
import lanvalia.main.home.HomeC;
import lanvalia.main.soundeffects.SoundEffectsC;
import lanvalia.main.tags.TagsC;

public class BlockClickC implements Listener {

	HomeC c;
	public BlockClickC(HomeC plugin)
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		c = plugin;
	}

	/**
	 * This is the shared singleton, so it reads the same ST data that turning the mode on writes.
	 * getST is null until STSetup has run.
	 */
	DatabaseC database = DatabaseC.getInstance();

	@EventHandler
	public void Click(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		// Only a player in SOC mode with a lead in hand sets positions; any other click passes.
		if(database.getST().getString("Players that are selecting." + p.getName()) == null || e.getItem() == null || e.getItem().getType() != Material.LEASH)
		{
			return;
		}
		String position;
		if(e.getAction() == Action.LEFT_CLICK_BLOCK)
		{
			TagsC.firstlocation.put(p.getName(), e.getClickedBlock().getLocation());
			position = "First";
		}
		else if(e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			TagsC.secondlocation.put(p.getName(), e.getClickedBlock().getLocation());
			position = "Second";
		}
		else
		{
			// Any other action returns before setCancelled, so it still goes through as normal.
			return;
		}
		e.setCancelled(true);
		Location loc = e.getClickedBlock().getLocation();
		p.sendMessage(HomeC.pr + ChatColor.WHITE + position + " position set to (" + loc.getBlockX() + "X, " + loc.getBlockY() + "Y, " + loc.getBlockZ() + "Z).");
		SoundEffectsC.Click(p);
	}
}
