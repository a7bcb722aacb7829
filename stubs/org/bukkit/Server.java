// Stand-in for the Minecraft server that hosts the plugin (not the real one). It loads the plugin
// from plugin.yml as a server does, keeps the online players, one world and a tick scheduler, and
// prints for each player, one line each, what a client would show. main reads the console actions
// (see README.md) from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public static class Task
	{
		final Runnable run;
		final long period;
		long next;

		Task(Runnable run, long next, long period)
		{
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}

	final PluginManager pluginManager = new PluginManager();
	final List<Player> players = new ArrayList<Player>();
	public final World world = new World();
	public final List<Task> tasks = new ArrayList<Task>();
	/** Every line printed for a player or the console, in order. */
	public final List<String> out = new ArrayList<String>();
	public JavaPlugin plugin;
	Map<String, Object> commands;
	long ticks;

	public final CommandSender console = new CommandSender()
	{
		public String getName()
		{
			return "CONSOLE";
		}

		public void sendMessage(String message)
		{
			print("CONSOLE", message);
		}
	};

	/** Loads the plugin named by plugin.yml with its data folder plugins/NAME/ under folder, and enables it. */
	@SuppressWarnings("unchecked")
	public static Server start(File folder) throws Exception
	{
		Server server = new Server();
		Bukkit.server = server;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		server.commands = (Map<String, Object>) description.get("commands");
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.init(server, new File(folder, "plugins/" + description.get("name")));
		// onLoad is never called here, unlike Bukkit, which calls it before onEnable.
		server.plugin.onEnable();
		return server;
	}

	public Collection<Player> getOnlinePlayers()
	{
		return players;
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public Player join(String name)
	{
		Player player = new Player(this, name, new Location(world, 0, 64, 0));
		players.add(player);
		return player;
	}

	/** Runs a command as the sender typed it; only a command that plugin.yml declares reaches the plugin. */
	public void command(CommandSender sender, String label, String... args)
	{
		// Only declared names match: aliases from plugin.yml are not looked up and its permission
		// entries are not checked, both of which a Bukkit server does.
		for (String name : commands.keySet())
		{
			if (name.equalsIgnoreCase(label))
			{
				plugin.onCommand(sender, new Command(name), label, args);
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	public void schedule(Runnable run, long delay, long period)
	{
		tasks.add(new Task(run, ticks + delay, period));
	}

	/** Advances n ticks; a timer runs first delay ticks after it was started, then every period ticks. */
	public void tick(int n)
	{
		for (int i = 0; i < n; i++)
		{
			ticks++;
			for (Task task : new ArrayList<Task>(tasks))
			{
				if (task.next <= ticks)
				{
					task.next = ticks + task.period;
					task.run.run();
				}
			}
		}
	}

	public void print(String who, String line)
	{
		String text = "[" + who + "] " + ChatColor.stripColor(line);
		out.add(text);
		System.out.println(text);
	}

	public static void main(String[] args) throws Exception
	{
		Server server = start(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		Player p = null;
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
		{
			String[] w = line.trim().split(" +");
			String[] rest = Arrays.copyOfRange(w, Math.min(2, w.length), w.length);
			try
			{
				switch (w[0])
				{
				case "join": p = server.join(w[1]); break;
				case "perm": p.permissions.add(w[1]); break;
				case "hold": p.hand = new ItemStack(Material.valueOf(w[1])); break;
				case "tp": p.teleport(new Location(server.world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]))); break;
				case "set":
					Block block = server.world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
					block.setType(Material.valueOf(w[4]));
					block.setData(w.length > 5 ? Byte.parseByte(w[5]) : 0);
					break;
				case "cmd": server.command(p, w[1], rest); break;
				case "console": server.command(server.console, w[1], rest); break;
				case "click": p.click(Integer.parseInt(w[1])); break;
				case "close": p.closeInventory(); break;
				case "inv": p.showInventory(); break;
				case "left":
				case "right":
					p.interact(w[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK,
							server.world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])));
					break;
				case "tick": server.tick(Integer.parseInt(w[1])); break;
				case "": break;
				default: System.out.println("Unknown action: " + w[0]);
				}
			}
			catch (RuntimeException e)
			{
				System.out.println("Could not do '" + line + "': " + e);
			}
		}
		server.plugin.onDisable();
	}
}
