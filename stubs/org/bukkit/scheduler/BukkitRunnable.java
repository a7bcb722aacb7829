// Stand-in for the Spigot 1.8 API (not the real one): a task for the stand-in server's scheduler.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
	/**
	 * Spigot returns BukkitTask.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period)
	{
		plugin.getServer().schedule(this, delay, period);
	}
}
