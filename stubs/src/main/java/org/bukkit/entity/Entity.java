// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	/** A copy: changing it does not move the entity. */
	Location getLocation();
}
