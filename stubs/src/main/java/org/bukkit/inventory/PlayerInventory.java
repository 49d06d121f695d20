// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	ItemStack getHelmet();

	ItemStack getChestplate();

	ItemStack getLeggings();

	ItemStack getBoots();

	void setHelmet(ItemStack item);

	void setChestplate(ItemStack item);

	void setLeggings(ItemStack item);

	void setBoots(ItemStack item);

	/** Stores copies; answers the stacks that did not fit. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
