package Drago.main;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Does the server's part: the stand-in server loads the plug-in from plugin.yml, and a player
 * with the skill's permission right-clicks with the configured sword. Prints what the player got.
 */
public class Start {

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("target/server"));
		DragoItem plugin = (DragoItem) server.load();
		StandInPlayer player = new StandInPlayer("DragoItem.use.Sword.skill");
		player.hand = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta meta = player.hand.getItemMeta();
		meta.setLore(plugin.color(plugin.getConfig().getStringList("messages.sword.lore")));
		player.hand.setItemMeta(meta);
		server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		for (String message : player.messages) {
			System.out.println("message: " + message);
		}
		for (PotionEffect effect : player.getActivePotionEffects()) {
			System.out.println("effect: " + effect.getType().getName() + " " + (effect.getAmplifier() + 1) + ", " + effect.getDuration() / 20 + " s");
		}
		for (String played : player.played) {
			System.out.println("played: " + played);
		}
	}
}
