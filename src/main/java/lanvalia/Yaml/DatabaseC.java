package lanvalia.Yaml;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

import lanvalia.main.home.HomeC;

/**
 * The ST file in the plugin's data folder. It keeps who is selecting, under
 * "Players that are selecting.<name>", so the mode survives a restart.
 */
public class DatabaseC {

	private static DatabaseC instance = new DatabaseC();

	public static DatabaseC getInstance()
	{
		return instance;
	}

	File stfile;
	YamlConfiguration st;

	/**
	 * Call before getST, which returns null until then.
	 */
	public void STSetup(HomeC plugin)
	{
		plugin.getDataFolder().mkdirs();
		stfile = new File(plugin.getDataFolder(), "ST.yml");
		try {
			// An existing file is left untouched, so selections saved earlier survive.
			stfile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		reloadST();
	}

	public YamlConfiguration getST()
	{
		return st;
	}

	public void saveST()
	{
		try {
			// A failed write is only printed; callers are not told.
			st.save(stfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void reloadST()
	{
		st = YamlConfiguration.loadConfiguration(stfile);
	}
}
