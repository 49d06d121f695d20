// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public class Location {
	private final double x;
	private double y;
	private final double z;

	/**
	 * Has no world, unlike Bukkit's Location, whose constructor takes one.
	 */
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getZ() {
		return z;
	}
}
