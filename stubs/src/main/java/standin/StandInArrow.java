// Stand-in for the Minecraft server's Bukkit API.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Shooter and position stay fixed; Bukkit's Arrow also offers setShooter.
 */
public class StandInArrow implements Arrow {
	private final ProjectileSource shooter;
	private final Location location;

	public StandInArrow(ProjectileSource shooter, Location location) {
		this.shooter = shooter;
		this.location = location;
	}

	public ProjectileSource getShooter() {
		return shooter;
	}

	public Location getLocation() {
		return new Location(location.getX(), location.getY(), location.getZ());
	}
}
