// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, JUMP, REGENERATION, DAMAGE_RESISTANCE, WATER_BREATHING,
	INVISIBILITY, NIGHT_VISION, ABSORPTION, UNLUCK;

	public String getName() {
		return name();
	}
}
