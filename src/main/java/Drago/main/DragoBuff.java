/*
 * Gives diamond gear special effects when its lore matches lore lists in the plugin config, and
 * takes those effects away when it stops matching. Every check reads config through the shared
 * plugin reference and runs it through plugin.color before comparing, so config lore must color to
 * exactly the item's lore. The armor checks Boots, Leggings, Chestplate, Helmet and Set each test
 * and apply in one call. The two Buff handlers run them after an inventory close or a right-click
 * and remove the matching effect whenever a check fails. Mining fatigue doubles as the sword
 * skill's cooldown, and a 5-tick Unluck effect spaces out silk-touch toggles.
 */
package Drago.main;

import java.util.List;
import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DragoBuff implements Listener{
	
	/**
	 * Shared owner that every handler uses for getConfig and color; set once in the constructor.
	 */
	private DragoItem plugin;

	public DragoBuff(DragoItem plugin){
		
		this.plugin = plugin;
	}

	/**
	 * Right-click sword skill. It needs the skill permission, a diamond sword whose full lore
	 * equals the colored config list, and no active mining fatigue.
	 */
	@EventHandler
	public void Sword(PlayerInteractEvent e){
		
		if(!e.getPlayer().hasPermission("DragoItem.use.Sword.skill")){
			
			return;
		}
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			
			if(e.getPlayer().getItemInHand().getType() == Material.DIAMOND_SWORD){
				
				Player player = e.getPlayer();
				
				ItemStack item = player.getItemInHand();
				
				ItemMeta meta = item.getItemMeta();
				
				if(meta.hasLore()){
					
					List<String> lore = plugin.getConfig().getStringList("messages.sword.lore");
					
					lore = plugin.color(lore);
					
					if(meta.getLore().equals(lore)){
						
						// Mining fatigue is the cooldown marker: the skill fires only when it is
						// absent, and the skill itself applies it below.
						if(!player.hasPotionEffect(PotionEffectType.SLOW_DIGGING)){
							
							// Cancelling stops the click's normal block interaction once the skill
							// fires.
							e.setCancelled(true);
							
							// Set both checks the full armor set and, as a side effect, may apply
							// resistance and flames. A full set gives stronger buffs and a shorter
							// cooldown.
							if(!Set(player)){
								
								// Durations are in ticks at 20 per second: 30*20 = 600 ticks of
								// Strength at amplifier 2 (level III), and a 6000-tick (300 s)
								// fatigue cooldown.
								player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 30*20, 2));
								
								player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 300*20, 0));
								
							}
							
							else{
								
								// With the full set: 700 ticks of Strength and a 5000-tick (250 s)
								// cooldown, plus the extras below.
								player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 35*20, 2));
								
								player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 250*20, 0));
								
								// 100 ticks (5 s) during which normal damage is ignored.
								player.setNoDamageTicks(100);
								
								player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1, 2));
												
								player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 5*20, 0));
								
								player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 50*20, 1));
								
							}

						String str = plugin.getConfig().getString("messages.sword.skill");
						
						str = plugin.color(str);
						
						player.sendMessage(str);
						
						player.playSound(player.getLocation(), Sound.ENTITY_ENDERDRAGON_GROWL, 1, 3);
						
						Location loc = player.getLocation();
						
						// The particle plays at the feet, then one and two blocks higher, because
						// loc is shifted in place between calls.
						player.playEffect(loc, Effect.ENDER_SIGNAL, 2);
						
						loc.setY(loc.getY() + 1);
						
						player.playEffect(loc, Effect.ENDER_SIGNAL, 2);
						
						loc.setY(loc.getY() + 1);
						
						player.playEffect(loc, Effect.ENDER_SIGNAL, 2);
						
						}
										
				   }	
								
			   }
		
		    }
		
	    }
	
	}
	/**
	 * Extra arrow damage from a lore-matching bow. The bow is checked in the shooter's hand when
	 * the arrow hits, not when it was fired.
	 */
	@EventHandler
	public void Bow(EntityDamageByEntityEvent e){
		
		if(!(e.getDamager() instanceof Arrow)){
			
			return;
		}
		
		Entity ent = e.getDamager();
		
		Arrow arrow = (Arrow) ent;
		
		if(!(arrow.getShooter() instanceof Player)){
			
			return;
		}
		
		Player p = (Player) arrow.getShooter();
		
		if(p.getItemInHand().getType() != Material.BOW){
			
			return;
		}
		
		ItemStack item = p.getItemInHand();
		
		ItemMeta meta = item.getItemMeta();
		
		if(meta.hasLore()){
			
			List<String> lore = plugin.getConfig().getStringList("messages.bow.lore");
			
			lore = plugin.color(lore);
			
			if(meta.getLore().equals(lore)){

				Location loc1 = p.getLocation();
				
				// ent is the arrow, so this measures from the shooter to where the arrow struck.
				Location loc2 = ent.getLocation();

				// Squared distance, with no square root: a hit 30 blocks away gives 900.
				float squaredDistance = (float) (Math.pow((loc1.getX() - loc2.getX()),2)+ Math.pow((loc1.getY() - loc2.getY()),2) + Math.pow((loc1.getZ() - loc2.getZ()),2));
  
				// The bonus is squared distance / 150, capped at 25. Past about 61.2 blocks (3750
				// squared) it stays at 25.
				if(squaredDistance / 150 > 25){
					
					squaredDistance = 3750;
				}
		
				// Example: 900 / 150 adds 6 to the event's existing damage.
				e.setDamage(e.getDamage() + squaredDistance / 150);
				
		     }		
			
	    }
	
    }
	
	/**
	 * Returns true and grants Speed II only for permitted players whose boots are diamond with
	 * lore matching the config. Otherwise it returns false without touching effects.
	 */
	public boolean Boots(Player p) {
		
		if(!p.hasPermission("DragoItem.use.Boots")){
			
			return false;
		}
		
		if(p.getInventory().getBoots() == null){
			
		   return false;
		}
		
		ItemStack item = p.getInventory().getBoots();

		if(item.getItemMeta().hasLore()){
			
			List<String> lore = plugin.getConfig().getStringList("messages.boots.lore");
			
			lore = plugin.color(lore);
			
			if(item.getItemMeta().getLore().equals(lore)){
				
				if(item.getType() == Material.DIAMOND_BOOTS){
					
					// 100000 ticks is long enough to act as lasting. The Buff handlers remove it
					// by matching amplifier 1.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, 1));
					
					return true;
		          				
		       }
			
		}
			
	}
		
		return false;
		
	}
	
	/**
	 * Same pattern as Boots, for leggings and Jump Boost at amplifier 1.
	 */
	public boolean Leggings(Player p){
		if(!p.hasPermission("DragoItem.use.Leggings")){
			return false;
		}
		if(p.getInventory().getLeggings() == null){
			return false;
		}
		ItemStack item = p.getInventory().getLeggings();
		if(item.getItemMeta().hasLore()){
			List<String> lore = plugin.getConfig().getStringList("messages.leggings.lore");
			lore = plugin.color(lore);
			if(item.getItemMeta().getLore().equals(lore)){
				if(item.getType() == Material.DIAMOND_LEGGINGS){
					p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100000, 1));
					return true;
		          }
			}
	  }
		
		return false;
   }
	/**
	 * Same pattern as Boots, for the chestplate and Regeneration at amplifier 1.
	 */
	public boolean Chestplate(Player p){
		if(!p.hasPermission("DragoItem.use.Chestplate")){
			return false;
		}
		if(p.getInventory().getChestplate() == null){
			return false;
		}
		ItemStack item = p.getInventory().getChestplate();
		if(item.getItemMeta().hasLore()){
			List<String> lore = plugin.getConfig().getStringList("messages.chestplate.lore");
			lore = plugin.color(lore);
			if(item.getItemMeta().getLore().equals(lore)){
				if(item.getType() == Material.DIAMOND_CHESTPLATE){
					p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100000, 1));
					return true;
		          }
			}
	  }
		
		return false; 
   }
	
	/**
	 * Same pattern as Boots, for the helmet and Water Breathing at amplifier 0.
	 */
	public boolean Helmet(Player p){
		if(!p.hasPermission("DragoItem.use.Helmet")){
			return false;
		}
		if(p.getInventory().getHelmet() == null){
			return false;
		}
		ItemStack item = p.getInventory().getHelmet();
		if(item.getItemMeta().hasLore()){
			List<String> lore = plugin.getConfig().getStringList("messages.helmet.lore");
			lore = plugin.color(lore);
			if(item.getItemMeta().getLore().equals(lore)){
				if(item.getType() == Material.DIAMOND_HELMET){
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 100000, 0));
					return true;
		        }
			}
	  }
		return false;
   }
	
	/**
	 * Starting to dig with the lore-matching pickaxe gives Night Vision for 1000 ticks.
	 */
	@EventHandler
	public void Pickaxe(BlockDamageEvent e){
		Player p = e.getPlayer();
		ItemStack item = p.getItemInHand();
		if(item.getType() != Material.DIAMOND_PICKAXE){
			return;
		}
		if(!item.getItemMeta().hasLore()){
			return;
		}
		List<String> lore = plugin.getConfig().getStringList("messages.pickaxe.lore");
		lore = plugin.color(lore);
		// Only the first lore line is compared here, unlike the armor and sword checks. The config
		// list must hold at least one line, or get(0) throws.
		if(!item.getItemMeta().getLore().get(0).equals(lore.get(0))){
			return;
		}
		if(p.hasPermission("DragoItem.use.pickaxe")){
			p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1000, 1));
	  }
   }
	
	/**
	 * On each block broken with the lore-matching spade, a permitted player has a 1-in-500 chance
	 * of treasure.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void Spade(BlockBreakEvent e){
		Player p = e.getPlayer();
		ItemStack item = p.getItemInHand();
		if(item.getType() != Material.DIAMOND_SPADE){
			return;
		}
		if(!item.getItemMeta().hasLore()){
			return;
		}
		List<String> lore = plugin.getConfig().getStringList("messages.spade.lore");
		lore = plugin.color(lore);
		if(!item.getItemMeta().getLore().get(0).equals(lore.get(0))){
			return;
		}
		if(p.hasPermission("DragoItem.use.spade")){
			Random r = new Random();
			// nextInt(500) returns 0 to 499, so matching 1 is a 1-in-500 chance.
			if(r.nextInt(500) == 1){
				ItemStack item1 = new ItemStack(Material.DRAGON_EGG);
				String str = plugin.getConfig().getString("messages.spade.found_treasure");
				p.sendMessage(plugin.color(str));
				// Inside the treasure roll, a further 1 in 10 also adds a dragon egg, so about 1
				// in 5000 breaks overall.
				if(r.nextInt(10) == 1){
					p.getInventory().addItem(item1);
				}
				// The same ItemStack object is reused: its type becomes the fire charge item named
				// and lored from messages.fire.
				item1.setType(Material.FIREBALL);
				ItemMeta meta = item1.getItemMeta();
				String str1 = plugin.getConfig().getString("messages.fire.name");
				str1 = plugin.color(str1);
				List<String> lore1 = plugin.getConfig().getStringList("messages.fire.lore");
				lore1 = plugin.color(lore1);
			
				meta.setDisplayName(str1);
				meta.setLore(lore1);
				// Level 0 with ignore-restrictions true adds the enchant as a marker on an item
				// that could not normally carry it.
				meta.addEnchant(Enchantment.SILK_TOUCH, 0, true);
				item1.setItemMeta(meta);
				// nextInt(10) + 1 gives a stack of 1 to 10.
				item1.setAmount(r.nextInt(10) + 1);
				p.getInventory().addItem(item1);

			}
		}
	}
	
	/**
	 * Right-clicking with the lore-matching pickaxe toggles Silk Touch: it removes the enchant if
	 * present, otherwise adds level 1.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void Pickaxesilk(PlayerInteractEvent e){


		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){

			if(e.getPlayer().getItemInHand().getType() == Material.DIAMOND_PICKAXE){

				Player player = e.getPlayer();

				ItemStack item = player.getItemInHand();

				ItemMeta meta = item.getItemMeta();



				if(meta.hasLore()){

					List<String> lore = plugin.getConfig().getStringList("messages.pickaxe.lore");

					lore = plugin.color(lore);

					if(meta.getLore().get(0).equals(lore.get(0))){

						// Unluck acts as a lock: the toggle below applies it for 5 ticks, so
						// repeat clicks in that window do nothing.
						if(!player.hasPotionEffect(PotionEffectType.UNLUCK)){


							if(meta.hasEnchant(Enchantment.SILK_TOUCH)){

								meta.removeEnchant(Enchantment.SILK_TOUCH);

								// Changes to meta take effect only once written back onto the
								// item.
								item.setItemMeta(meta);

								player.sendMessage(plugin.color(plugin.getConfig().getString("messages.pickaxe.silk_touch_off")));

								player.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 5, 0));

							}

							else{

								meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

								item.setItemMeta(meta);

								player.sendMessage(plugin.color(plugin.getConfig().getString("messages.pickaxe.silk_touch_on")));

								player.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 5, 0));

							}


						}                         


					}

				}
			}
		}
	}
	
	/**
	 * Same toggle as Pickaxesilk, for the spade and its own config lore and messages.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void Spadesilk(PlayerInteractEvent e){


		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){

			if(e.getPlayer().getItemInHand().getType() == Material.DIAMOND_SPADE){

				Player player = e.getPlayer();

				ItemStack item = player.getItemInHand();

				ItemMeta meta = item.getItemMeta();



				if(meta.hasLore()){

					List<String> lore = plugin.getConfig().getStringList("messages.spade.lore");

					lore = plugin.color(lore);

					if(meta.getLore().get(0).equals(lore.get(0))){

						if(!player.hasPotionEffect(PotionEffectType.UNLUCK)){


							if(meta.hasEnchant(Enchantment.SILK_TOUCH)){

								meta.removeEnchant(Enchantment.SILK_TOUCH);

								item.setItemMeta(meta);

								player.sendMessage(plugin.color(plugin.getConfig().getString("messages.spade.silk_touch_off")));

								player.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 5, 0));

							}

							else{

								meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

								item.setItemMeta(meta);

								player.sendMessage(plugin.color(plugin.getConfig().getString("messages.spade.silk_touch_on")));

								player.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 5, 0));

							}


						}                         


					}

         }
	   }
     }
	}
	
	/**
	 * True only when a permitted player wears all four armor slots, each with some lore and each
	 * with the listed type ids. Unlike the single-piece checks, it does not compare lore text.
	 */
	public Boolean Set(Player p){
		if(!p.hasPermission("DragoItem.use.Set")){
			return false;
		}
		// Any empty slot ends the check early, so the meta calls below never see a missing piece.
		if(p.getInventory().getBoots() == null
				|| p.getInventory().getHelmet() == null
				|| p.getInventory().getLeggings() == null
				|| p.getInventory().getChestplate() == null){
			return false;
		}
		
		if(p.getInventory().getBoots().getItemMeta().hasLore()
				&& p.getInventory().getHelmet().getItemMeta().hasLore()
				&& p.getInventory().getChestplate().getItemMeta().hasLore()
				&& p.getInventory().getLeggings().getItemMeta().hasLore()){
			if(p.getInventory().getBoots().getTypeId() == 313 
					&& p.getInventory().getLeggings().getTypeId() == 312
							&& p.getInventory().getChestplate().getTypeId() == 311
							&& p.getInventory().getHelmet().getTypeId() == 310){
				// Flame particles need a separate permission from the set bonus itself.
				if(p.hasPermission("DragoItem.use.set.effect")){
					p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
				}
				// Resistance III is applied only when no resistance is active, so an existing
				// resistance effect of any level is kept.
				if(!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100000, 2));
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Hits made with the lore-matching sword add Slowness to the target, with a column of smoke
	 * shown only to the attacker.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void damageSword(EntityDamageByEntityEvent e){
		
		if(!(e.getDamager() instanceof Player)){
			
			return;
		}
		
		Player p = (Player) e.getDamager();
		
		if(!p.hasPermission("DragoItem.use.Sword")){
			
			return;
		}
		
		ItemStack item = p.getItemInHand();
		
		// Items with no meta end the check here, before hasLore is read.
		if(!item.hasItemMeta()){
			
			return;
		}
		
		if(item.getItemMeta().hasLore()){
			
			if(item.getType() == Material.DIAMOND_SWORD){
				
				List<String> lore = plugin.getConfig().getStringList("messages.sword.lore");
				
				lore = plugin.color(lore);
				
				if(item.getItemMeta().getLore().equals(lore)){
					
					if(e.getEntity() instanceof Player){
						
						Player player = (Player) e.getEntity();
						
						Location loc = player.getLocation();
						
						p.playEffect(loc, Effect.SMOKE, 0);
						
						loc.setY(loc.getY() + 1);
						
						p.playEffect(loc, Effect.SMOKE, 0);
						
						loc.setY(loc.getY() + 1);
						
						p.playEffect(loc, Effect.SMOKE, 0);
						
						// Players get Slowness II for 100 ticks. The monster and animal branches
						// below give Slowness III for 200 ticks.
						player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 1));
					}
					
					else if(e.getEntity() instanceof Monster){
						
						Monster mob = (Monster) e.getEntity();
						
						Location loc = mob.getLocation();
						
						p.playEffect(loc, Effect.SMOKE, 0);
						
						loc.setY(loc.getY() + 1);
						
						p.playEffect(loc, Effect.SMOKE, 0);
						
						loc.setY(loc.getY() + 1);
						
						p.playEffect(loc, Effect.SMOKE, 0);
						
						mob.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 2));
					}
					
					else if(e.getEntity() instanceof Animals){
						
						Animals mob = (Animals) e.getEntity();
						
						Location loc = mob.getLocation();
						
						p.playEffect(loc, Effect.SMOKE, 0);
						
						loc.setY(loc.getY() + 1);
						
						p.playEffect(loc, Effect.SMOKE, 0);
						
						loc.setY(loc.getY() + 1);
						
						p.playEffect(loc, Effect.SMOKE, 0);
						
						mob.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 2));
					}
		    }
	    }
     }
  }
	
	/**
	 * A player wearing the full set has each incoming entity hit cancelled with a 1-in-10 chance.
	 * Calling Set here may also reapply resistance.
	 */
	@EventHandler
	public void damageSet(EntityDamageByEntityEvent e){
		
		if(!(e.getEntity() instanceof Player)){
			
			return;
		}
		
		Player p = (Player) e.getEntity();
		
		if(!p.hasPermission("DragoItem.use.Set")){
			
			return;
		}
		
		if(!Set(p)){
			
			return;
		}
		
		Random r = new Random();
		
		// nextInt(10) == 0 holds for one value in ten.
		if(r.nextInt(10) == 0){
			
			e.setCancelled(true);
		}
	}
	
	/**
	 * Blocks right-clicking with the item of type id 335 while mining fatigue is active, and tells
	 * the player why. Players who hold the milk permission return at once and are not blocked.
	 */
	@EventHandler
	public void Milk(PlayerInteractEvent e){

		if(e.getPlayer().hasPermission("DragoItem.use.milk")){
			
			return;
		}
		
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK){
			
			return;
		}
		
		if(e.getPlayer().getItemInHand().getTypeId() != 335){
			
			return;
		}
		
		if(!e.getPlayer().hasPotionEffect(PotionEffectType.SLOW_DIGGING)){
			
			return;
		}
		
		// Cancelling the interaction prevents the item's use, keeping the fatigue cooldown in
		// place.
		e.setCancelled(true);
		
		String str = plugin.getConfig().getString("messages.milk.drink_with_weakness");
		
		str = plugin.color(str);
		
		e.getPlayer().sendMessage(str);	
	}
	
	/**
	 * After any inventory closes, the armor checks are rerun. For each failing piece, its effect
	 * is removed only if the amplifier matches the one that piece gives, so the same effect at
	 * other levels survives. The cast assumes the closer is a Player.
	 */
	@EventHandler
	public void Buff(InventoryCloseEvent e){
		
		Player p = (Player) e.getPlayer();
		
		if(!Boots(p)){

			if(p.hasPotionEffect(PotionEffectType.SPEED) && p.getPotionEffect(PotionEffectType.SPEED).getAmplifier() == 1){
				
				p.removePotionEffect(PotionEffectType.SPEED);
			}
		 }
		
		if(!Leggings(p)){
			
			if(p.hasPotionEffect(PotionEffectType.JUMP) && p.getPotionEffect(PotionEffectType.JUMP).getAmplifier() == 1){
				
				p.removePotionEffect(PotionEffectType.JUMP);
			}
		}
		
		if(!Chestplate(p)){
			
			if(p.hasPotionEffect(PotionEffectType.REGENERATION) && p.getPotionEffect(PotionEffectType.REGENERATION).getAmplifier() == 1){
				
				p.removePotionEffect(PotionEffectType.REGENERATION);
			}
		}
		
		if(!Helmet(p)){
			
			if(p.hasPotionEffect(PotionEffectType.WATER_BREATHING) && p.getPotionEffect(PotionEffectType.WATER_BREATHING).getAmplifier() == 0){
			
				p.removePotionEffect(PotionEffectType.WATER_BREATHING);
			}
		}
		
		if(!Set(p)){
			
			if(p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE) && p.getPotionEffect(PotionEffectType.DAMAGE_RESISTANCE).getAmplifier() == 2){
				
				p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			}
		}
	}
	
	/**
	 * Right-click equips a held diamond armor piece into its slot if that slot is empty, then
	 * rechecks every piece the same way as the inventory-close handler.
	 */
	@EventHandler
	public void Buff(PlayerInteractEvent e){
		
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK){
			
			return;
		}
		
		Player p = e.getPlayer();
		PlayerInventory inv = p.getInventory();
		ItemStack item = p.getItemInHand();
		
		// Only one of these four branches can match, since item's type is fixed.
		if(item.getType() == Material.DIAMOND_HELMET && inv.getHelmet() == null){
			
			inv.setHelmet(item);
			
			// The hand is cleared after the item is placed in the slot, so the piece is not left
			// in both places.
			p.setItemInHand(null);
		}
		
		if(item.getType() == Material.DIAMOND_CHESTPLATE && inv.getChestplate() == null){
			
			inv.setChestplate(item);
			
			p.setItemInHand(null);
		}
		
		if(item.getType() == Material.DIAMOND_LEGGINGS && inv.getLeggings() == null){
			
			inv.setLeggings(item);
			
			p.setItemInHand(null);
		}
		
		if(item.getType() == Material.DIAMOND_BOOTS && inv.getBoots() == null){
			
			inv.setBoots(item);
			
			p.setItemInHand(null);
		}
		
		// The checks run after equipping, so a lore-matching piece put on just now gets its effect
		// at once.
		if(!Boots(p)){

			if(p.hasPotionEffect(PotionEffectType.SPEED) && p.getPotionEffect(PotionEffectType.SPEED).getAmplifier() == 1){
				
				p.removePotionEffect(PotionEffectType.SPEED);
			}
		 }
		
		if(!Leggings(p)){
			
			if(p.hasPotionEffect(PotionEffectType.JUMP) && p.getPotionEffect(PotionEffectType.JUMP).getAmplifier() == 1){
				
				p.removePotionEffect(PotionEffectType.JUMP);
			}
		}
		
		if(!Chestplate(p)){
			
			if(p.hasPotionEffect(PotionEffectType.REGENERATION) && p.getPotionEffect(PotionEffectType.REGENERATION).getAmplifier() == 1){
				
				p.removePotionEffect(PotionEffectType.REGENERATION);
			}
		}
		
		if(!Helmet(p)){
			
			if(p.hasPotionEffect(PotionEffectType.WATER_BREATHING) && p.getPotionEffect(PotionEffectType.WATER_BREATHING).getAmplifier() == 0){
			
				p.removePotionEffect(PotionEffectType.WATER_BREATHING);
			}
		}
		
		if(!Set(p)){
			
			if(p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE) && p.getPotionEffect(PotionEffectType.DAMAGE_RESISTANCE).getAmplifier() == 2){
				
				p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			}
		}
		
	}
	
}
