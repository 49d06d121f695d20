// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
	PlayerInventory getInventory();

	/** An AIR stack when the hand is empty, never null. */
	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);
}
