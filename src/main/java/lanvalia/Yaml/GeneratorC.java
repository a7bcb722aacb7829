package lanvalia.Yaml;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

import lanvalia.main.home.HomeC;

/**
 * The file one conversion writes, <name>.yml in the plugin's data folder, one key per generated
 * line.
 */
public class GeneratorC {

	private static GeneratorC instance = new GeneratorC();

	public static GeneratorC getInstance()
	{
		return instance;
	}

	public static File yffile;
	YamlConfiguration yf;

	public void YFSetup(HomeC plugin, String name)
	{
		plugin.getDataFolder().mkdirs();
		yffile = new File(plugin.getDataFolder(), name + ".yml");
		// A fresh configuration, not read from disk: saving overwrites any existing file of that
		// name.
		yf = new YamlConfiguration();
	}

	public YamlConfiguration getYF()
	{
		return yf;
	}

	/**
	 * Unlike saveST, a write failure reaches the caller.
	 */
	public void saveYF() throws IOException
	{
		yf.save(yffile);
	}
}
