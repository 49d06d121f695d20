// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);

	/** Calls every registered handler whose one parameter accepts the event. */
	void callEvent(Event event);
}
