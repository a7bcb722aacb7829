// Stand-in for the Spigot 1.8 API (not the real one): a player or the console.
package org.bukkit.command;

public interface CommandSender
{
	String getName();

	void sendMessage(String message);
}
