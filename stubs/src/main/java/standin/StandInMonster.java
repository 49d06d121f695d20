// Stand-in for the Minecraft server's Bukkit API.
package standin;

import org.bukkit.entity.Monster;

public class StandInMonster extends StandInLiving implements Monster {
}
