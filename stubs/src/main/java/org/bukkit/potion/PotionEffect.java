// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	/** In ticks, 20 a second. */
	public int getDuration() {
		return duration;
	}

	/** The level less one. */
	public int getAmplifier() {
		return amplifier;
	}
}
