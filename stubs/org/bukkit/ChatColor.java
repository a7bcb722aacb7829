// Stand-in for the Spigot 1.8 API (not the real one): a colour is the section sign and its code.
package org.bukkit;

public enum ChatColor
{
	BOLD('l'), DARK_PURPLE('5'), BLUE('9'), RESET('r'), RED('c'), WHITE('f'), GREEN('a'), GOLD('6'), DARK_RED('4');

	final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}

	public static String stripColor(String text)
	{
		// Drops § with any character after it; Bukkit drops only valid colour codes.
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
