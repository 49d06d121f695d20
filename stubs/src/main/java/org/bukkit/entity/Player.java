// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {
	boolean hasPermission(String name);

	void sendMessage(String message);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void playEffect(Location location, Effect effect, int data);

	/**
	 * Bukkit declares this on LivingEntity, not Player.
	 */
	void setNoDamageTicks(int ticks);
}
