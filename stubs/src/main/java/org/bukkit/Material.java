// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

/**
 * Only a few of Bukkit's materials.
 */
public enum Material {
	AIR(0), DRAGON_EGG(122), BOW(261), DIAMOND_SWORD(276), DIAMOND_SPADE(277), DIAMOND_PICKAXE(278),
	DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313), MILK_BUCKET(335), FIREBALL(385);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
