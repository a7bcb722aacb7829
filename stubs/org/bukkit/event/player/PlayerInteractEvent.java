// Stand-in for the Spigot 1.8 API (not the real one): a player clicked a block with what is in hand.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent
{
	final Player player;
	final Action action;
	final ItemStack item;
	final Block clicked;
	boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clicked)
	{
		this.player = player;
		this.action = action;
		this.item = item;
		this.clicked = clicked;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Action getAction()
	{
		return action;
	}

	public ItemStack getItem()
	{
		return item;
	}

	public Block getClickedBlock()
	{
		return clicked;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	/**
	 * Just a flag; Spigot denies block and item use.
	 */
	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
