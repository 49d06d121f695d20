// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
