/*
 * Each test gets a fresh server over its own temporary folder, so config files and plug-in state
 * never carry over from one test to the next. Helpers build items whose lore must match the
 * config's lines after colour translation, grant permissions through the player's constructor, and
 * fire clicks whose events come back for cancellation checks. Assertions read what the handlers
 * left behind: effects, messages, the played list, damage, cancellation, armour slots and added
 * items. Effects never expire here, so tests that need expiry remove the effect by hand.
 */
package Drago.main;

import static org.bukkit.Material.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInAnimal;
import standin.StandInArrow;
import standin.StandInLiving;
import standin.StandInMonster;
import standin.StandInPlayer;
import standin.StandInServer;

/** The gear's effects, through the plug-in as the stand-in server loads it from plugin.yml, events fired with callEvent. */
class DragoItemTest {

	/**
	 * SKILL unlocks the sword's right-click skill and SET the full-armour bonuses; other nodes are
	 * passed as literals.
	 */
	static final String SKILL = "DragoItem.use.Sword.skill", SET = "DragoItem.use.Set";

	/**
	 * The default sword's lore after colour translation; the skill needs both lines.
	 */
	static final String[] SWORD = {"§5Dragon Sword", "§7Right-click to roar"};

	@TempDir
	File folder;

	StandInServer server;

	/**
	 * load enables the plug-in, which saves the default config and registers its handlers; without
	 * it no event reaches a handler.
	 */
	@BeforeEach
	void load() throws Exception {
		server = new StandInServer(folder);
		server.load();
	}

	/**
	 * The meta is written back because getItemMeta hands out a copy, and edits to the copy alone
	 * would be lost.
	 */
	static ItemStack item(Material type, String... lore) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * The stack goes straight into the hand field, which tests also read back after handlers
	 * change it.
	 */
	static StandInPlayer holding(ItemStack hand, String... permissions) {
		StandInPlayer player = new StandInPlayer(permissions);
		player.hand = hand;
		return player;
	}

	/**
	 * Each slot gets a fresh stack, so a test may replace one piece without touching the others.
	 */
	static void wearSet(StandInPlayer player) {
		player.inventory.setHelmet(item(DIAMOND_HELMET, "§5Dragon Helmet"));
		player.inventory.setChestplate(item(DIAMOND_CHESTPLATE, "§5Dragon Chestplate"));
		player.inventory.setLeggings(item(DIAMOND_LEGGINGS, "§5Dragon Leggings"));
		player.inventory.setBoots(item(DIAMOND_BOOTS, "§5Dragon Boots"));
	}

	/**
	 * The event is returned so callers can check whether a handler cancelled it.
	 */
	PlayerInteractEvent click(StandInPlayer player, Action action) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action);
		server.callEvent(event);
		return event;
	}

	PlayerInteractEvent rightClick(StandInPlayer player) {
		return click(player, Action.RIGHT_CLICK_AIR);
	}

	/**
	 * Amplifier is level minus one and duration is in ticks, so 2 and 600 mean level 3 for 30
	 * seconds.
	 */
	static void assertEffect(StandInLiving entity, PotionEffectType type, int amplifier, int ticks) {
		PotionEffect effect = entity.getPotionEffect(type);
		assertNotNull(effect);
		assertEquals(amplifier, effect.getAmplifier());
		assertEquals(ticks, effect.getDuration());
	}

	/**
	 * The saved file keeps the ampersand form, while the message the player receives is already
	 * translated.
	 */
	@Test
	void startSavesConfigAndRegistersHandlers() throws Exception {
		File saved = new File(folder, "plugins/DragoItem/config.yml");
		assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("'&5Dragon Sword'"));
		StandInPlayer player = holding(item(DIAMOND_SWORD, SWORD), SKILL);
		rightClick(player);
		assertEquals(Arrays.asList("§5The dragon roars within you!"), player.messages);
	}

	@Test
	void editedConfigLoreCounts() throws Exception {
		// Written before loading, so saveDefaultConfig keeps this file: the default lore no longer
		// matches, and the message comes from '&aRoar'.
		File config = new File(folder, "edited/plugins/DragoItem/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "messages: {sword: {lore: ['&aEdited'], skill: '&aRoar'}}".getBytes("UTF-8"));
		server = new StandInServer(new File(folder, "edited"));
		server.load();
		StandInPlayer old = holding(item(DIAMOND_SWORD, SWORD), SKILL);
		StandInPlayer edited = holding(item(DIAMOND_SWORD, "§aEdited"), SKILL);
		rightClick(old);
		rightClick(edited);
		assertEquals(Arrays.asList(), old.messages);
		assertEquals(Arrays.asList("§aRoar"), edited.messages);
	}

	/**
	 * RIGHT_CLICK_BLOCK fires the skill too. The skill gives fatigue for 6000 ticks, and a second
	 * click while that lasts is neither cancelled nor answered. Each played entry after the sound
	 * is an effect name with the location's y, rising a block each time.
	 */
	@Test
	void swordSkillThenCooldown() {
		StandInPlayer player = holding(item(DIAMOND_SWORD, SWORD), SKILL);
		assertTrue(click(player, Action.RIGHT_CLICK_BLOCK).isCancelled());
		assertEffect(player, INCREASE_DAMAGE, 2, 600);
		assertEffect(player, SLOW_DIGGING, 0, 6000);
		assertEquals(Arrays.asList("ENTITY_ENDERDRAGON_GROWL", "ENDER_SIGNAL 0.0", "ENDER_SIGNAL 1.0", "ENDER_SIGNAL 2.0"), player.played);
		assertFalse(rightClick(player).isCancelled());
		assertEquals(1, player.messages.size());
	}

	/**
	 * A single lore line or a left click gives no skill; no fatigue shows it did not fire.
	 */
	@Test
	void swordSkillNeedsRightClickAndWholeLore() {
		StandInPlayer partLore = holding(item(DIAMOND_SWORD, SWORD[0]), SKILL);
		StandInPlayer leftClick = holding(item(DIAMOND_SWORD, SWORD), SKILL);
		rightClick(partLore);
		click(leftClick, Action.LEFT_CLICK_AIR);
		assertFalse(partLore.hasPotionEffect(SLOW_DIGGING) || leftClick.hasPotionEffect(SLOW_DIGGING));
	}

	/**
	 * The set adds 100 ticks of strength, takes 1000 off the fatigue, and adds healing,
	 * invisibility, absorption and 100 ticks without damage.
	 */
	@Test
	void swordSkillWithFullSet() {
		StandInPlayer player = holding(item(DIAMOND_SWORD, SWORD), SKILL, SET);
		wearSet(player);
		rightClick(player);
		assertEffect(player, INCREASE_DAMAGE, 2, 700);
		assertEffect(player, SLOW_DIGGING, 0, 5000);
		assertTrue(player.hasPotionEffect(HEAL));
		assertEffect(player, INVISIBILITY, 0, 100);
		assertEffect(player, ABSORPTION, 1, 1000);
		assertEquals(100, player.noDamageTicks);
	}

	/**
	 * Players get slowness level 2 for 100 ticks, monsters and animals level 3 for 200. The two
	 * hits at y 0 fill the first six played entries, so the animal's smoke at y 64 fills entries
	 * six to eight.
	 */
	@Test
	void swordHitSlowsPlayersMonstersAndAnimals() {
		StandInPlayer attacker = holding(item(DIAMOND_SWORD, SWORD), "DragoItem.use.Sword");
		StandInPlayer target = new StandInPlayer();
		StandInMonster monster = new StandInMonster();
		StandInAnimal animal = new StandInAnimal();
		animal.location = new Location(0, 64, 0);
		for (StandInLiving hit : Arrays.asList(target, monster, animal)) {
			server.callEvent(new EntityDamageByEntityEvent(attacker, hit, 5));
		}
		assertEffect(target, SLOW, 1, 100);
		assertEffect(monster, SLOW, 2, 200);
		assertEffect(animal, SLOW, 2, 200);
		assertEquals(Arrays.asList("SMOKE 64.0", "SMOKE 65.0", "SMOKE 66.0"), attacker.played.subList(6, 9));
	}

	/**
	 * Without permissions, no click, close, hit or block damage leaves any effect.
	 */
	@Test
	void nothingWithoutPermission() {
		StandInPlayer player = holding(item(DIAMOND_SWORD, SWORD));
		wearSet(player);
		StandInMonster monster = new StandInMonster();
		rightClick(player);
		server.callEvent(new InventoryCloseEvent(player));
		server.callEvent(new EntityDamageByEntityEvent(player, monster, 5));
		player.hand = item(DIAMOND_PICKAXE, "§5Dragon Pickaxe");
		server.callEvent(new BlockDamageEvent(player));
		assertTrue(player.getActivePotionEffects().isEmpty());
		assertFalse(monster.hasPotionEffect(SLOW));
	}

	/**
	 * The archer is at the origin and the arrow at height distance, so distance squared over 150,
	 * capped at 25, is added: 4 + 900/150 = 10 and 4 + min(66.7, 25) = 29. Other lore leaves 4.
	 */
	@Test
	void bowAddsSquaredDistanceOver150UpTo25() {
		StandInPlayer archer = holding(item(BOW, "§5Dragon Bow"));
		assertEquals(10, shot(archer, 30), 1e-6);
		assertEquals(29, shot(archer, 100), 1e-6);
		assertEquals(4, shot(holding(item(BOW, "§5Other Bow")), 30));
	}

	double shot(StandInPlayer archer, double distance) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(new StandInArrow(archer, new Location(0, distance, 0)), new StandInMonster(), 4);
		server.callEvent(event);
		return event.getDamage();
	}

	/**
	 * Without boots and with a foreign helmet, speed and water breathing go while jump stays; a
	 * level 1 speed from elsewhere survives the next close.
	 */
	@Test
	void armourBuffsOnCloseAndTheirRemoval() {
		StandInPlayer player = new StandInPlayer("DragoItem.use.Boots", "DragoItem.use.Leggings", "DragoItem.use.Chestplate", "DragoItem.use.Helmet");
		wearSet(player);
		server.callEvent(new InventoryCloseEvent(player));
		assertEffect(player, SPEED, 1, 100000);
		assertEffect(player, JUMP, 1, 100000);
		assertEffect(player, REGENERATION, 1, 100000);
		assertEffect(player, WATER_BREATHING, 0, 100000);
		player.inventory.setBoots(null);
		player.inventory.setHelmet(item(DIAMOND_HELMET, "§5Other Helmet"));
		server.callEvent(new InventoryCloseEvent(player));
		assertFalse(player.hasPotionEffect(SPEED));
		assertFalse(player.hasPotionEffect(WATER_BREATHING));
		assertEffect(player, JUMP, 1, 100000);
		player.addPotionEffect(new PotionEffect(SPEED, 200, 0));
		server.callEvent(new InventoryCloseEvent(player));
		assertEffect(player, SPEED, 0, 200);
	}

	/**
	 * The same helmet stack moves into the empty slot, leaving air in hand; a helmet with other
	 * lore does not replace it.
	 */
	@Test
	void rightClickEquipsIntoEmptySlot() {
		ItemStack helmet = item(DIAMOND_HELMET, "§5Dragon Helmet");
		StandInPlayer player = holding(helmet, "DragoItem.use.Helmet");
		rightClick(player);
		assertSame(helmet, player.inventory.getHelmet());
		assertEquals(AIR, player.hand.getType());
		assertEffect(player, WATER_BREATHING, 0, 100000);
		player.hand = item(DIAMOND_HELMET, "§5Other Helmet");
		rightClick(player);
		assertSame(helmet, player.inventory.getHelmet());
	}

	/**
	 * Resistance needs SET and the set.effect node; leggings without lore remove it on the next
	 * close.
	 */
	@Test
	void fullSetGivesResistanceUntilBroken() {
		StandInPlayer player = new StandInPlayer(SET, "DragoItem.use.set.effect");
		wearSet(player);
		server.callEvent(new InventoryCloseEvent(player));
		assertEffect(player, DAMAGE_RESISTANCE, 2, 100000);
		assertEquals(Arrays.asList("MOBSPAWNER_FLAMES 0.0"), player.played);
		player.inventory.setLeggings(new ItemStack(DIAMOND_LEGGINGS));
		server.callEvent(new InventoryCloseEvent(player));
		assertFalse(player.hasPotionEffect(DAMAGE_RESISTANCE));
	}

	/**
	 * At one in ten, 1000 hits give about 100 dodges, bounded by 50 and 150. SET without the
	 * armour never dodges.
	 */
	@Test
	void setWearerDodgesAboutOneHitInTen() {
		StandInPlayer wearer = new StandInPlayer(SET);
		wearSet(wearer);
		StandInPlayer other = new StandInPlayer(SET);
		int dodged = 0;
		for (int i = 0; i < 1000; i++) {
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(new StandInMonster(), wearer, 5);
			EntityDamageByEntityEvent miss = new EntityDamageByEntityEvent(new StandInMonster(), other, 5);
			server.callEvent(hit);
			server.callEvent(miss);
			dodged += hit.isCancelled() ? 1 : 0;
			assertFalse(miss.isCancelled());
		}
		assertTrue(dodged > 50 && dodged < 150, "dodged " + dodged);
	}

	@Test
	void pickaxeNightVisionOnFirstLoreLine() {
		StandInPlayer player = holding(item(DIAMOND_PICKAXE, "§5Dragon Pickaxe", "§7Any second line"), "DragoItem.use.pickaxe");
		server.callEvent(new BlockDamageEvent(player));
		assertEffect(player, NIGHT_VISION, 1, 1000);
	}

	/**
	 * No permission is needed. The five-tick bad luck locks the toggle, so the second click does
	 * nothing until the test removes it.
	 */
	@Test
	void pickaxeSilkTouchToggleWithLock() {
		StandInPlayer player = holding(item(DIAMOND_PICKAXE, "§5Dragon Pickaxe"));
		rightClick(player);
		assertTrue(player.hand.getItemMeta().hasEnchant(Enchantment.SILK_TOUCH));
		assertEffect(player, UNLUCK, 0, 5);
		rightClick(player);
		assertTrue(player.hand.getItemMeta().hasEnchant(Enchantment.SILK_TOUCH));
		player.removePotionEffect(UNLUCK);
		rightClick(player);
		assertFalse(player.hand.getItemMeta().hasEnchant(Enchantment.SILK_TOUCH));
		assertEquals(Arrays.asList("§aSilk Touch on", "§cSilk Touch off"), player.messages);
	}

	@Test
	void spadeSilkTouchToggle() {
		StandInPlayer player = holding(item(DIAMOND_SPADE, "§5Dragon Spade"));
		rightClick(player);
		assertTrue(player.hand.getItemMeta().hasEnchant(Enchantment.SILK_TOUCH));
		assertEquals(Arrays.asList("§aSilk Touch on"), player.messages);
	}

	/**
	 * At one in 500, 100000 breaks give about 200 finds. Each find sends one message and adds one
	 * fireball stack of 1 to 10; eggs come only as extras.
	 */
	@Test
	void spadeTreasureAboutOneBreakIn500() {
		StandInPlayer player = holding(item(DIAMOND_SPADE, "§5Dragon Spade"), "DragoItem.use.spade");
		for (int i = 0; i < 100000; i++) {
			server.callEvent(new BlockBreakEvent(player));
		}
		int finds = player.messages.size(), eggs = 0;
		assertTrue(finds > 100 && finds < 300, "finds " + finds);
		assertEquals("§6You dug up a dragon's hoard!", player.messages.get(0));
		for (ItemStack item : player.inventory.items) {
			if (item.getType() == DRAGON_EGG) {
				eggs++;
				continue;
			}
			assertEquals(FIREBALL, item.getType());
			assertEquals("§6Dragon Fireball", item.getItemMeta().getDisplayName());
			assertEquals(Arrays.asList("§7From a dragon's hoard"), item.getItemMeta().getLore());
			assertTrue(item.getAmount() >= 1 && item.getAmount() <= 10);
		}
		assertEquals(finds, player.inventory.items.size() - eggs);
		assertTrue(eggs > 0 && eggs < finds / 3, "eggs " + eggs);
	}

	/**
	 * The milk node lets a player drink despite fatigue; without it, milk works before the skill
	 * and is cancelled after it.
	 */
	@Test
	void milkBlockedDuringSwordCooldown() {
		StandInPlayer player = holding(new ItemStack(MILK_BUCKET), SKILL);
		StandInPlayer allowed = holding(new ItemStack(MILK_BUCKET), "DragoItem.use.milk");
		assertFalse(rightClick(player).isCancelled());
		player.hand = item(DIAMOND_SWORD, SWORD);
		rightClick(player);
		player.hand = new ItemStack(MILK_BUCKET);
		allowed.addPotionEffect(player.getPotionEffect(SLOW_DIGGING));
		assertTrue(rightClick(player).isCancelled());
		assertEquals("§cMilk cannot wash away the dragon's fatigue.", player.messages.get(1));
		assertFalse(rightClick(allowed).isCancelled());
	}
}
