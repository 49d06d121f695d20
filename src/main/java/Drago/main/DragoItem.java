package Drago.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, named in plugin.yml: saves the default config and registers the
 * gear's handlers.
 */
public class DragoItem extends JavaPlugin{

	@Override
	public void onEnable(){
		
		saveDefaultConfig();
		
		getServer().getPluginManager().registerEvents(new DragoBuff(this), this);
	}
	
	public String color(String str){
		
		return ChatColor.translateAlternateColorCodes('&', str);
	}
	
	public List<String> color(List<String> list){
		
		List<String> colored = new ArrayList<String>();
		
		for(String str : list){
			
			colored.add(color(str));
		}
		
		return colored;
	}
}
