// Stand-in for the Minecraft server's Bukkit API.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A player with the given permissions; what it is sent, hears and sees is recorded. */
public class StandInPlayer extends StandInLiving implements Player {
	private final Set<String> permissions;
	public ItemStack hand = new ItemStack(Material.AIR);
	public final StandInInventory inventory = new StandInInventory();
	public final List<String> messages = new ArrayList<String>();
	/** Sounds by name, effects as name and height. */
	public final List<String> played = new ArrayList<String>();
	public int noDamageTicks;

	public StandInPlayer(String... permissions) {
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	/**
	 * Only permissions given to the constructor count, unlike Bukkit, where operator status and
	 * declared permission defaults can also grant one.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		played.add(sound.name());
	}

	public void playEffect(Location location, Effect effect, int data) {
		played.add(effect + " " + location.getY());
	}

	public void setNoDamageTicks(int ticks) {
		noDamageTicks = ticks;
	}

	public StandInInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return hand;
	}

	public void setItemInHand(ItemStack item) {
		hand = item == null ? new ItemStack(Material.AIR) : item;
	}
}
