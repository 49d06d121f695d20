// Stand-in for the Minecraft server's Bukkit API.
package standin;

import org.bukkit.entity.Animals;

public class StandInAnimal extends StandInLiving implements Animals {
}
