// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment {
	SILK_TOUCH
}
