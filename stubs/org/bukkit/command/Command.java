// Stand-in for the Spigot 1.8 API (not the real one): a command that plugin.yml declares.
package org.bukkit.command;

public class Command
{
	final String name;

	public Command(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
