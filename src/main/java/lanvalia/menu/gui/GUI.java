/*
 * Creates a 27-slot chest inventory for one player, fills it through ReloadsC.MenuR, opens it and
 * plays a sound. The title must match the string InventoryClickC compares against after stripping
 * colors, or clicks in this menu go unhandled.
 */
package lanvalia.menu.gui;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import lanvalia.Yaml.DatabaseC;
import lanvalia.main.soundeffects.SoundEffectsC;
import lanvalia.menu.guireloads.ReloadsC;

public class GUI {

	DatabaseC database = DatabaseC.getInstance();

	public static void GUIopen(Player p)
	{
		Inventory gui = Bukkit.createInventory(null, 27, ChatColor.BLUE + "    ☃SpigotObjectConverter☃");
		ReloadsC.MenuR(gui, p);
		p.openInventory(gui);

		SoundEffectsC.Nice(p);
	}
}
