// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Unlike Bukkit's, lacks getActivePotionEffects; StandInLiving adds it.
 */
public interface LivingEntity extends Entity, ProjectileSource {
	boolean addPotionEffect(PotionEffect effect);

	boolean hasPotionEffect(PotionEffectType type);

	PotionEffect getPotionEffect(PotionEffectType type);

	void removePotionEffect(PotionEffectType type);
}
