// Stand-in for the Minecraft server's Bukkit API.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Armour slots, null when empty, and a list of the items added. */
public class StandInInventory implements PlayerInventory {
	private ItemStack helmet;
	private ItemStack chestplate;
	private ItemStack leggings;
	private ItemStack boots;
	public final List<ItemStack> items = new ArrayList<ItemStack>();

	public ItemStack getHelmet() {
		return helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	public void setChestplate(ItemStack item) {
		chestplate = item;
	}

	public void setLeggings(ItemStack item) {
		leggings = item;
	}

	public void setBoots(ItemStack item) {
		boots = item;
	}

	/**
	 * Every stack fits, so the map is always empty; Bukkit returns what a full inventory could not
	 * take.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
		for (ItemStack item : added) {
			items.add(new ItemStack(item));
		}
		return new HashMap<Integer, ItemStack>();
	}
}
