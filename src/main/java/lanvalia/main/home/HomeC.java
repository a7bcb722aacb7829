/*
 * Plugin entry point: when enabled it builds the listener objects, stores itself as the static
 * instance, sets up the ST database and starts the particle tasks, and it handles the
 * SpigotObjectConverter command by opening the main GUI for players who hold soc.maincommand.
 */
package lanvalia.main.home;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.plugin.java.JavaPlugin;

import lanvalia.Yaml.DatabaseC;
import lanvalia.main.particleeffects.ParticleEffectsC;
import lanvalia.menu.gui.GUI;
import lanvalia.menu.inventoryclicks.InventoryClickC;
import lanvalia.menu.inventoryclose.InventoryCloseC;
import lanvalia.object.firstandsecond.BlockClickC;

public class HomeC extends JavaPlugin
{
    /**
     * Set in onEnable, so it is null until the plugin has been enabled.
     */
    private static HomeC instance;

    public static HomeC getInstance() {
        return instance;
    }

    /**
     *                 ----Summary----
     * This will be the main class to run the plugin
     */

    @Override
    public void onEnable()
    {
        //Register Listener Classes
        new InventoryClickC(this);
        new InventoryCloseC(this);
        new BlockClickC(this);
        new ParticleEffectsC(this);
        instance = this;

        database.STSetup(this);
        // Must run after new ParticleEffectsC(this), because that constructor stores the plugin
        // the repeating tasks are scheduled under.
        ParticleEffectsC.CoordinatesParticle();
    }

    @Override
    public void onDisable()
    {
    }

    //Plugin Prefix
    public static String pr = "" + ChatColor.BOLD + ChatColor.DARK_PURPLE + ChatColor.BOLD + "[" + ChatColor.BLUE + "SOC" + ChatColor.DARK_PURPLE + ChatColor.BOLD + "] " + ChatColor.RESET;
    @EventHandler
    public boolean onCommand(CommandSender sender, Command cmd,
                             String l, String[] args) {
        // Every rejected path returns false: a console sender, a missing permission or a different
        // command name. Bukkit then shows the command's usage text next to any error message sent
        // here.
        if (cmd.getName().equalsIgnoreCase("SpigotObjectConverter")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You can't do this as " + sender.getName() + ".");
                return false;
            }
            Player p = (Player) sender;

            if(!p.hasPermission("soc.maincommand"))
            {
                p.sendMessage(ChatColor.RED + "You don't have permission to do this.");
                return false;
            }

            //opens the main gui
            GUI.GUIopen(p);

            return true;
        }
        return false;
    }

    //Database
    DatabaseC database = DatabaseC.getInstance();
}
