/*
 * Listens for inventory closes and handles only a player listed in TagsC.justactivated who closes
 * the menu whose colour-stripped title matches the converter menu's title. It removes that player
 * from the list. If the database also holds a string for the player under the selection key, it
 * sends instructions for marking positions with a lead and plays a sound.
 */
package lanvalia.menu.inventoryclose;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

import lanvalia.Yaml.DatabaseC;
import lanvalia.main.home.HomeC;
import lanvalia.main.soundeffects.SoundEffectsC;
import lanvalia.main.tags.TagsC;

public class InventoryCloseC implements Listener {

	HomeC c;
	public InventoryCloseC(HomeC plugin)
	{
		// Registration happens in the constructor, so creating an instance is enough for Close to
		// start receiving events.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.c = plugin;
	}
	DatabaseC database = DatabaseC.getInstance();
	@EventHandler
	public void Close(InventoryCloseEvent e)
	{
		Player p = (Player)e.getPlayer();
		// The title is compared after colour codes are stripped and without regard to case. The
		// leading spaces must still match exactly.
		if (ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("    ☃SpigotObjectConverter☃") && TagsC.justactivated.contains(p.getName()))
		{
			TagsC.justactivated.remove(p.getName());
			// The flag above is cleared even when this lookup is null; in that case the player
			// gets no message.
			if (this.database.getST().getString("Players that are selecting." + p.getName()) != null)
			{
				p.sendMessage(HomeC.pr + ChatColor.WHITE + "Left/right click on block with lead to set your position.");
				p.sendMessage(HomeC.pr + ChatColor.WHITE + "Your feet is center of axes.");
				p.sendMessage(HomeC.pr + ChatColor.WHITE + "(minecraft:lead #0420)");
				SoundEffectsC.GreatJob(p);
				return;
			}
		}
	}

}
