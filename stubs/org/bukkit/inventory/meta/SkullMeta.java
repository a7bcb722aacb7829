// Stand-in for the Spigot 1.8 API (not the real one): a head's meta, with whose head it is.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta
{
	String owner;

	/**
	 * Spigot returns a boolean here.
	 */
	public void setOwner(String owner)
	{
		this.owner = owner;
	}
}
