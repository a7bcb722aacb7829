// Stand-in for the Spigot 1.8 Player (not the real API). What a client would show this player is
// printed through the stand-in server, one line each; click and interact are how the host's
// console makes the player act.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Player implements CommandSender
{
	final Server server;
	final String name;
	public final Set<String> permissions = new HashSet<String>();
	public ItemStack hand;
	Location location;
	Inventory open;

	public Player(Server server, String name, Location location)
	{
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		server.print(name, message);
	}

	/**
	 * Checks only names added to permissions; Bukkit also grants through operator status and the
	 * defaults that plugin.yml declares.
	 */
	public boolean hasPermission(String node)
	{
		return permissions.contains(node);
	}

	public Location getLocation()
	{
		return location;
	}

	public Location getEyeLocation()
	{
		return new Location(location.getWorld(), location.getX(), location.getY() + 1.62, location.getZ());
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public void teleport(Location to)
	{
		location = to;
	}

	/**
	 * Returns the open inventory itself, or null when none is open; Bukkit returns an
	 * InventoryView, the player's own when nothing else is open.
	 */
	public Inventory getOpenInventory()
	{
		return open;
	}

	public void openInventory(Inventory inventory)
	{
		closeInventory();
		open = inventory;
		server.print(name, "opens inventory \"" + inventory.getName() + "\"");
	}

	public void closeInventory()
	{
		if (open != null)
		{
			server.getPluginManager().callEvent(new InventoryCloseEvent(this, open));
			server.print(name, "closes inventory \"" + open.getName() + "\"");
			open = null;
		}
	}

	public void playSound(Location at, Sound sound, float volume, float pitch)
	{
		server.print(name, "sound " + sound);
	}

	public Spigot spigot()
	{
		return new Spigot();
	}

	public class Spigot
	{
		public void playEffect(Location at, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius)
		{
			server.print(name, "effect " + effect + " at " + at);
		}
	}

	public InventoryClickEvent click(int slot)
	{
		InventoryClickEvent event = new InventoryClickEvent(this, open, slot);
		server.getPluginManager().callEvent(event);
		return event;
	}

	public PlayerInteractEvent interact(Action action, Block block)
	{
		PlayerInteractEvent event = new PlayerInteractEvent(this, action, hand, block);
		server.getPluginManager().callEvent(event);
		return event;
	}

	public void showInventory()
	{
		for (int slot = 0; slot < open.getSize(); slot++)
		{
			ItemStack item = open.getItem(slot);
			if (item != null)
			{
				ItemMeta meta = item.getItemMeta();
				server.print(name, "slot " + slot + ": " + item.getType() + " \"" + meta.getDisplayName() + "\" " + meta.getLore());
			}
		}
	}
}
