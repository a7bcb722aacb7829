/*
 * Static helpers that each play one fixed sound at pitch 2 to a single player at their eye
 * location; the menu code uses them to signal an opened menu, a click or a refused action.
 */
package lanvalia.main.soundeffects;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

import lanvalia.Yaml.DatabaseC;

public class SoundEffectsC {

    DatabaseC database = DatabaseC.getInstance();

	public static void Nice(Player p)
	{
		p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 2, 2);
	}
	public static void GreatJob(Player p)
	{
		p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 2, 2);
	}
	public static void Click(Player p)
	{
		p.playSound(p.getEyeLocation(), Sound.CLICK, 1, 2);
	}
	public static void OOps(Player p)
	{
		p.playSound(p.getEyeLocation(), Sound.ANVIL_LAND, 1, 2);
	}
}
