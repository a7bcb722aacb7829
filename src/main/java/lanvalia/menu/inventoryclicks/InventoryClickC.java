/*
 * Listens for clicks and acts only in the menu whose stripped title matches. It dispatches on the
 * clicked item's stripped display name, testing each name in a fixed order, and the first match
 * wins. Turning the mode on or off writes or clears the persisted entry and updates TagsC, then
 * ReloadsC redraws the same inventory. Recognized clicks, and clicks on empty slots, air or items
 * without meta, are cancelled so items can't be moved.
 */
package lanvalia.menu.inventoryclicks;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import lanvalia.Yaml.DatabaseC;
import lanvalia.main.home.HomeC;
import lanvalia.main.soundeffects.SoundEffectsC;
import lanvalia.main.tags.TagsC;
import lanvalia.menu.guireloads.ReloadsC;
import lanvalia.object.converter.ConvertC;

public class InventoryClickC implements Listener{
	
	HomeC c;
	/**
	 * Constructing the listener registers it with the plugin manager, so creating an instance is
	 * all that is needed to start receiving events.
	 */
	public InventoryClickC(HomeC plugin)
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		c = plugin;
	}

    DatabaseC database = DatabaseC.getInstance();

	@EventHandler
	@SuppressWarnings("deprecation")
	public void Click(InventoryClickEvent e)
	{
		// Both sides are compared without colors and without regard to case, but the leading
		// spaces count, so GUI's title must keep them.
		if(ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("    ☃SpigotObjectConverter☃"))
		{

			Player p = (Player) e.getWhoClicked();
			if(!(e.getCurrentItem() == null))
			{
				if(!(e.getCurrentItem().getType() == Material.AIR))
				{
					if(e.getCurrentItem().hasItemMeta())
					{
						String ce = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());

						// Disabling the mode drops both positions and removes the persisted entry.
						// The file is saved and then reloaded before MenuR runs, so the redraw
						// reads null and shows the disabled item.
						if(ce.contains("Enabled ✔"))
						{
							e.setCancelled(true);
							TagsC.firstlocation.remove(p.getName());
							TagsC.secondlocation.remove(p.getName());
							
							database.getST().set("Players that are selecting." + p.getName(), null);
							database.saveST();
							database.reloadST();
							if(TagsC.justactivated.contains(p.getName()))
							{
								TagsC.justactivated.remove(p.getName());
							}
							
							ReloadsC.MenuR(e.getInventory(), p);
							SoundEffectsC.Click(p);
						}
						else if(ce.contains("Disabled ✘"))
						{
							e.setCancelled(true);

							// The player's name is stored as the value; ReloadsC treats any
							// non-null value as enabled.
							database.getST().set("Players that are selecting." + p.getName(), p.getName());
							database.saveST();
							database.reloadST();
							TagsC.justactivated.add(p.getName());
							
							ReloadsC.MenuR(e.getInventory(), p);
							SoundEffectsC.Click(p);
						}
						else if(ce.contains("Convert selected object ✎"))
						{
							e.setCancelled(true);
							
							// Without both positions the menu stays as it is and only the error
							// sound plays.
							if(!(TagsC.firstlocation.get(p.getName()) == null) && !(TagsC.secondlocation.get(p.getName()) == null))
							{
								ReloadsC.ConvertAIRyesnoR(e.getInventory(), p);
								SoundEffectsC.Click(p);
							}
							else
							{
								SoundEffectsC.OOps(p);
							}
						}
						else if(ce.contains("Yes, convert air."))
						{
							e.setCancelled(true);
							// The menu closes before conversion; the boolean says whether air
							// blocks are included.
							p.closeInventory();
							ConvertC.Convert(p, true);
						}
						else if(ce.contains("No, don't convert air."))
						{
							e.setCancelled(true);
							p.closeInventory();
							ConvertC.Convert(p, false);
						}
						else if(ce.contains("Delete positions"))
						{
							e.setCancelled(true);

							// Deletion runs if either position exists, which matches the lore
							// chosen in ReloadsC.
							if(!(TagsC.firstlocation.get(p.getName()) == null) || !(TagsC.secondlocation.get(p.getName()) == null))
							{
								TagsC.firstlocation.remove(p.getName());
								TagsC.secondlocation.remove(p.getName());
								
								SoundEffectsC.Click(p);
								ReloadsC.MenuR(e.getInventory(), p);
							
								p.sendMessage(HomeC.pr + ChatColor.WHITE + "Positions deleted.");
							}
							else
							{
								SoundEffectsC.OOps(p);
							}
						}
						else if(ce.contains("Plugin author: Sample Author"))
						{
							e.setCancelled(true);
							SoundEffectsC.Click(p);
							
							p.closeInventory();
							p.sendMessage(HomeC.pr + ChatColor.WHITE + "YouTube: channel.example/sampleauthor");
							p.sendMessage(HomeC.pr + ChatColor.WHITE + "Facebook: social.example/sampleauthor");
							p.sendMessage(HomeC.pr + ChatColor.WHITE + "Spigotmc: https://forum.example/members/sampleauthor/");
						}
					}
					else
					{
						// An item without meta has no display name to match, so the click is
						// cancelled and the menu closes; the same happens for air and empty slots
						// below.
						e.setCancelled(true);
						p.closeInventory();
					}
				}
				else
				{
					e.setCancelled(true);
					p.closeInventory();
				}
			}
			else
			{
				e.setCancelled(true);
				p.closeInventory();
			}
		}
	}
}
