/*
 * Draws selection particles for players in selection mode, which a non-null string under "Players
 * that are selecting.<name>" in the ST database marks. CoordinatesParticle starts two repeating
 * tasks on the plugin the constructor stored. Once a second, for players whose two corners in
 * TagsC share a world, the first task outlines the box between the corners. Every 6 ticks the
 * second steps a per-player counter in par and draws a drip at the player's block plus one drip
 * that walks around the block's edge. The constructor must run before CoordinatesParticle so the
 * scheduler has a plugin.
 */
package lanvalia.main.particleeffects;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

import lanvalia.Yaml.DatabaseC;
import lanvalia.main.home.HomeC;
import lanvalia.main.tags.TagsC;
import lanvalia.object.cuboid.Cuboid;

public class ParticleEffectsC implements Listener
{
    /**
     * Registers this instance for events and keeps the plugin in the static field that both tasks
     * are scheduled with.
     */
    public ParticleEffectsC(HomeC plugin)
    {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        c = plugin;
    }

    /**
     * Null until a ParticleEffectsC is constructed; CoordinatesParticle passes it to runTaskTimer.
     */
    static HomeC c;

    //Database
    static DatabaseC database = DatabaseC.getInstance();

    //Vars
    static HashMap<String, Integer> par = TagsC.par;


    //Methods

    public static void CoordinatesParticle()
    {
        // First task: starts at once and repeats every 20 ticks, about one second at the normal
        // tick rate, outlining each selecting player's box.
        new BukkitRunnable()
        {
            @Override
            public void run()
                    {
                        for(Player p : Bukkit.getServer().getOnlinePlayers())
                        {
                            // A non-null string at this path marks the player as selecting;
                            // players without it get no particles from this task.
                            if(database.getST().getString("Players that are selecting." + p.getName()) != null)
                            {
                                // Both corners must be set and must lie in the same World object,
                                // compared by reference, before a box can be built from them.
                                if(TagsC.firstlocation.get(p.getName()) != null && TagsC.secondlocation.get(p.getName()) != null && TagsC.firstlocation.get(p.getName()).getWorld() == TagsC.secondlocation.get(p.getName()).getWorld())
                                {
                                    Cuboid cuboid = new Cuboid(TagsC.firstlocation.get(p.getName()), TagsC.secondlocation.get(p.getName()));
                                    // One flame particle at the box center, sent through this
                                    // player's spigot handle with count 1 and radius 100.
                                    p.spigot().playEffect(cuboid.getCenter(), Effect.FLAME, 0, 0, 0, 0, 0, 0, 1, 100);
                                    for (Block b : cuboid) {
                                        // Of the blocks the cuboid yields, keeps only those
                                        // sharing an X, Y or Z with either corner, so interior
                                        // blocks are skipped. For corners (0,0,0) and (4,4,4),
                                        // block (2,2,2) is skipped and block (2,0,3) is drawn.
                                        if(b.getX() == TagsC.firstlocation.get(p.getName()).getBlockX() || b.getY() == TagsC.firstlocation.get(p.getName()).getBlockY() || b.getZ() == TagsC.firstlocation.get(p.getName()).getBlockZ() || b.getX() == TagsC.secondlocation.get(p.getName()).getBlockX() || b.getY() == TagsC.secondlocation.get(p.getName()).getBlockY() || b.getZ() == TagsC.secondlocation.get(p.getName()).getBlockZ())
                                        {
                                            // Adding 0.5 on each axis puts the particle at the
                                            // block's center. The first corner's world is used,
                                            // which the check above made equal to the second's.
                                            Location loc = new Location(TagsC.firstlocation.get(p.getName()).getWorld(), b.getLocation().getX() + 0.5, b.getLocation().getY() + 0.5, b.getLocation().getZ() + 0.5);
                                            Random r = new Random();
                                            // rn is 0, 1 or 2. A 1 plays a spark, a 2 a snowball
                                            // break and a 0 nothing, so about a third of the
                                            // outline blocks stay dark each second and the pattern
                                            // flickers.
                                            int rn = r.nextInt(3);
                                            if(rn == 1)
                                            {
                                                p.spigot().playEffect(loc, Effect.FIREWORKS_SPARK, 0, 0, 0, 0, 0, 0, 1, 100);
                                            } else if(rn == 2)
                                            {
                                                p.spigot().playEffect(loc, Effect.SNOWBALL_BREAK, 0, 0, 0, 0, 0, 0, 1, 100);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
        }.runTaskTimer(c, 0, 20);
        // Second task: starts at once and repeats every 6 ticks, so one lap of the 16 spots takes
        // 96 ticks, about 4.8 seconds.
        new BukkitRunnable()
        {
            public void run()
            {
                for(Player p : Bukkit.getServer().getOnlinePlayers())
                {
                    // Inside, a player seen for the first time is set to 1 and then raised to 2,
                    // so spot 2 is drawn first. Later, 16 is raised to 17 and reset to 1, giving
                    // the cycle 2…16, 1, 2…. Entries in par are not removed here, so a player who
                    // re-enters selection mode resumes from the last spot.
                    if (database.getST().getString("Players that are selecting." + p.getName()) != null) //check if player is on select mode
                    {
                        /**
                         * This code will show the player selecting an area with particles
                         */
                        if(par.get(p.getName()) == null)
                        {
                            //Spot 1 at start
                            par.put(p.getName(), 1);
                        }
                        //Spot goes up from 1 to 16
                        par.put(p.getName(), par.get(p.getName()) + 1);

                        //when spot is over 16 goes back to 1 and so on
                        if(par.get(p.getName()) == 17)
                        {
                            //If spot passes 16 goes back to 1
                            par.put(p.getName(), 1);
                        }

                        //This is the middle particle
                        Location blockcop = p.getWorld().getBlockAt(p.getLocation()).getLocation();
                        // blockcop is the integer corner of the block at the player's feet. Adding
                        // 0.5 on X and Z centers the drip on that block, and 0.1 lifts it just
                        // above the block's floor.
                        Location L1 = new Location(p.getWorld(), blockcop.getBlockX() + 0.5, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.5);
                        // The lava drip plays on every run, with the radius argument cut to 3 from
                        // the first task's 100.
                        p.spigot().playEffect(L1, Effect.LAVADRIP, 0, 0, 0, 0, 0, 0, 1, 3);

                        //-=-=-=-=- THESE ARE THE 16 SPOTS THAT ARE GOOING TO BE PLACED ARROUND THE PLAYER LOCATION -=-=-=-=-=-

                        if(par.get(p.getName()) == 1)//Backface
                        {

                            // Spots 1 to 4 run along the block's low-Z edge (Z offset 0) from X
                            // 0.7 down to 0.3, then reach an inset corner point at (0.2, 0.2).
                            Location bf1 = new Location(p.getWorld(), blockcop.getBlockX() + 0.7, blockcop.getBlockY() + 0.1, blockcop.getBlockZ());
                            // Only the spot matching the counter fires on each run, so a single
                            // water drip is lit at a time.
                            p.spigot().playEffect(bf1, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 2)//Backface
                        {

                            Location bf2 = new Location(p.getWorld(), blockcop.getBlockX() + 0.5, blockcop.getBlockY() + 0.1, blockcop.getBlockZ());
                            p.spigot().playEffect(bf2, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 3)//Backface
                        {
                            Location bf3 = new Location(p.getWorld(), blockcop.getBlockX() + 0.3, blockcop.getBlockY() + 0.1, blockcop.getBlockZ());
                            p.spigot().playEffect(bf3, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 4)//Backface Middle
                        {
                            Location bfM1 = new Location(p.getWorld(), blockcop.getBlockX() + 0.2, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.2);
                            p.spigot().playEffect(bfM1, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 5)//Side 1
                        {
                            // Spots 5 to 8 run along the low-X edge from Z 0.3 to 0.7 and end at
                            // the inset corner (0.2, 0.8).
                            Location bf1S = new Location(p.getWorld(), blockcop.getBlockX(), blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.3);
                            p.spigot().playEffect(bf1S, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 6)//Side 1
                        {

                            Location bf2S = new Location(p.getWorld(), blockcop.getBlockX(), blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.5);
                            p.spigot().playEffect(bf2S, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 7)//Side 1
                        {
                            Location bf3S = new Location(p.getWorld(), blockcop.getBlockX(), blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.7);
                            p.spigot().playEffect(bf3S, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 8)//Side 1 Middle
                        {
                            Location bfM1S = new Location(p.getWorld(), blockcop.getBlockX() + 0.2, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.8);
                            p.spigot().playEffect(bfM1S, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 9)//Down
                        {
                            // Spots 9 to 12 run along the high-Z edge (Z offset 1) from X 0.3 to
                            // 0.7 and end at (0.8, 0.8).
                            Location bf1D = new Location(p.getWorld(), blockcop.getBlockX() + 0.3, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 1);
                            p.spigot().playEffect(bf1D, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 10)//Down
                        {

                            Location bf2D = new Location(p.getWorld(), blockcop.getBlockX() + 0.5, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 1);
                            p.spigot().playEffect(bf2D, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 11)//Down
                        {
                            Location bf3D = new Location(p.getWorld(), blockcop.getBlockX() + 0.7, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 1);
                            p.spigot().playEffect(bf3D, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 12)//Down Middle
                        {
                            Location bfM1D = new Location(p.getWorld(), blockcop.getBlockX() + 0.8, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.8);
                            p.spigot().playEffect(bfM1D, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 13)//Side 2
                        {
                            // Spots 13 to 16 run along the high-X edge from Z 0.7 down to 0.3 and
                            // end at (0.8, 0.2). The counter then returns to spot 1, so the drip
                            // keeps circling the block.
                            Location bf1C = new Location(p.getWorld(), blockcop.getBlockX() + 1, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.7);
                            p.spigot().playEffect(bf1C, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 14)//Side 2
                        {
                            Location bf2C = new Location(p.getWorld(), blockcop.getBlockX() + 1, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.5);
                            p.spigot().playEffect(bf2C, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 15)//Side 2
                        {
                            Location bf3C = new Location(p.getWorld(), blockcop.getBlockX() + 1, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.3);
                            p.spigot().playEffect(bf3C, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                        if(par.get(p.getName()) == 16)//Side 2 Middle
                        {
                            Location bfM1C = new Location(p.getWorld(), blockcop.getBlockX() + 0.8, blockcop.getBlockY() + 0.1, blockcop.getBlockZ() + 0.2);
                            p.spigot().playEffect(bfM1C, Effect.WATERDRIP, 0, 0, 0, 0, 0, 0, 1, 3);
                        }
                    }
                }
            }
        }.runTaskTimer(c, 0, 6);

    }
}
