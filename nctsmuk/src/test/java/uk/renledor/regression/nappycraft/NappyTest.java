/*
 * Regression tests for the "nctsmuk" mod, each booting a fresh scripted server, feeding it text
 * commands and reading back equipment, dropped stacks and their names, effects, attributes,
 * persistent data, the attached variables and the server's command history. They cover putting on,
 * swapping and bagging nappies, wetting and mess limits, level-based effect tiers, health and
 * scale changes made by command, death and the HUD overlay. Tests that turn on the static
 * ismessenabled flag reset it in a finally block, since the flag outlives each game.
 */
package uk.renledor.regression.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import uk.renledor.regression.nappycraft.network.NctsmukModVariables;

class NappyTest {
	private static Main game(String... commands) throws Exception {
		Main game = new Main("nctsmuk");
		for (String command : commands)
			game.run(command);
		return game;
	}

	private static ServerPlayer player(Main game) {
		return game.getServer().getPlayer();
	}

	private static String id(ItemStack stack) {
		return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
	}

	private static String legs(Main game) {
		return id(player(game).getItemBySlot(EquipmentSlot.LEGS));
	}

	private static boolean cursed(ItemStack stack) {
		// True only when both curses are present; other enchantments are ignored.
		return stack.getEnchantments().keySet().stream().map(Object::toString).collect(Collectors.toSet()).containsAll(List.of("minecraft:binding_curse", "minecraft:vanishing_curse"));
	}

	private static List<ItemStack> dropped(Main game) {
		// Returns the stacks themselves so tests can read both id and hover name.
		return game.getServer().overworld().getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
	}

	private static Map<String, Integer> effects(Main game) {
		return player(game).getActiveEffects().stream().collect(Collectors.toMap(e -> e.getEffect().toString(), MobEffectInstance::getAmplifier));
	}

	private static long commands(Main game, String attributeAndValue) {
		// Counts history commands ending with the suffix, showing how often an attribute was set
		// by command rather than its current value.
		return game.getServer().getCommands().getHistory().stream().filter(c -> c.endsWith(attributeAndValue)).count();
	}

	@Test
	void aNappyIsPutOnCursedAndTheOldOneDroppedWithItsName() throws Exception {
		// Using the white nappy moves it to the legs as cursed dry leggings, empties the hand and
		// sets max health 6 and scale 0.6.
		Main game = game("give nctsmuk:full_white", "use");
		assertEquals("nctsmuk:full_white_a_leggings", legs(game));
		assertTrue(cursed(player(game).getItemBySlot(EquipmentSlot.LEGS)));
		assertTrue(player(game).getMainHandItem().isEmpty());
		assertEquals(6, player(game).getAttribute(Attributes.MAX_HEALTH).getBaseValue());
		assertEquals(0.6, player(game).getAttribute(Attributes.SCALE).getBaseValue());
		// The variables still hold scale 1.0 and max 20 from before the nappy.
		assertEquals(1.0, player(game).getData(NctsmukModVariables.PLAYER_VARIABLES).PlayerScale);
		assertEquals(20.0, player(game).getData(NctsmukModVariables.PLAYER_VARIABLES).PlayerMax);
		// wetCount 2 is carried into the name of the nappy dropped on the swap.
		game.run("data wetCount 2");
		game.run("give nctsmuk:full_blue");
		game.run("tick 3");
		game.run("use");
		assertEquals("nctsmuk:full_blue_a_leggings", legs(game));
		assertEquals(1, dropped(game).size());
		assertEquals("nctsmuk:full_white_used", id(dropped(game).get(0)));
		// The name shows wet count over limit, 2.0 and 6.0, each preceded by §r (reset) and §e
		// (yellow); the space before 6.0 is part of the expected text.
		assertEquals("Player's used white nappy. Wet: \u00A7r\u00A7e2.0\u00A7r/\u00A7r\u00A7e 6.0", dropped(game).get(0).getHoverName().getString());
		// The most recent item activation must be the new leggings.
		assertEquals("nctsmuk:full_blue_a_leggings", id(Minecraft.getInstance().gameRenderer.getItemActivations().get(Minecraft.getInstance().gameRenderer.getItemActivations().size() - 1)));
	}

	@Test
	void aPhantomNappyTakesItsLevelFromItsTagAndEmptiesTheLegs() throws Exception {
		// The phantom replaces the white nappy, which drops as used, yet the legs stay empty;
		// NappyOn and NappyLevel 1 go into persistent data.
		Main game = game("give nctsmuk:full_white", "use", "tick 3", "give nctsmuk:full_rose_phantom", "use");
		assertTrue(player(game).getItemBySlot(EquipmentSlot.LEGS).isEmpty());
		assertTrue(player(game).getPersistentData().getBoolean("NappyOn"));
		assertEquals(1, player(game).getPersistentData().getDouble("NappyLevel"));
		assertEquals("nctsmuk:full_white_used", id(dropped(game).get(0)));
		game.run("tick 3");
		game.run("give nctsmuk:full_golden_phantom");
		game.run("use");
		// Golden phantom sets level 2 and drops the rose phantom as used, named with a wet count
		// of 0.0.
		assertEquals(2, player(game).getPersistentData().getDouble("NappyLevel"));
		assertEquals("nctsmuk:full_rose_phantom_used", id(dropped(game).get(1)));
		assertEquals("Player's used Rose Phantom Nappy. Wet: \u00A7r\u00A7e0.0\u00A7r/\u00A7r\u00A7e 6.0", dropped(game).get(1).getHoverName().getString());
	}

	@Test
	void theBagDropsTheUsedBagAndRestoresTheSavedScaleAndHealth() throws Exception {
		// The bag takes the white nappy off, drops the used bag named after it and puts max health
		// and scale back to 20 and 1.0.
		Main game = game("give nctsmuk:full_white", "use", "tick 3", "give nctsmuk:nappy_bag", "use");
		assertTrue(player(game).getItemBySlot(EquipmentSlot.LEGS).isEmpty());
		assertEquals("nctsmuk:used_nappy_bag_pink_tabbed", id(dropped(game).get(0)));
		assertEquals("Player's used white nappy. Wet: \u00A7r\u00A7e0.0\u00A7r/\u00A7r\u00A7e 6.0", dropped(game).get(0).getHoverName().getString());
		assertEquals(20, player(game).getAttribute(Attributes.MAX_HEALTH).getBaseValue());
		assertEquals(1.0, player(game).getAttribute(Attributes.SCALE).getBaseValue());
	}

	@Test
	void theBagRestoresTheValuesFromBeforeAPhantomAndEndsItsBuffs() throws Exception {
		// The values saved before the phantom survive the later white nappy, so bagging returns 20
		// and 1.0.
		Main game = game("give nctsmuk:full_rose_phantom", "use", "tick 3", "give nctsmuk:full_white", "use", "tick 3", "give nctsmuk:nappy_bag", "use");
		assertEquals(20, player(game).getAttribute(Attributes.MAX_HEALTH).getBaseValue());
		assertEquals(1.0, player(game).getAttribute(Attributes.SCALE).getBaseValue());
		// Bagging a phantom and waiting seven ticks leaves no effect active.
		game = game("give nctsmuk:full_rose_phantom", "use", "tick 3", "give nctsmuk:nappy_bag", "use", "tick 7");
		assertTrue(effects(game).isEmpty());
	}

	@Test
	void aBagWithNothingWornDropsNothing() throws Exception {
		// With nothing worn the bag drops nothing and is not used up, so the hand still holds one.
		Main game = game("give nctsmuk:nappy_bag", "use");
		assertTrue(dropped(game).isEmpty());
		assertEquals(1, player(game).getMainHandItem().getCount());
	}

	@Test
	void aDryNappySetsHealthAndScaleOncePerDryPeriod() throws Exception {
		// Over three dry ticks health and scale are each set by exactly one command, threeheart is
		// set, and no slowness applies.
		Main game = game("give nctsmuk:full_white", "use", "tick 3");
		assertEquals(6, player(game).getHealth());
		assertEquals(1, commands(game, "generic.max_health base set 6"));
		assertEquals(1, commands(game, "generic.scale base set 0.6"));
		assertTrue(player(game).getData(NctsmukModVariables.PLAYER_VARIABLES).threeheart);
		assertFalse(effects(game).containsKey("minecraft:slowness"));
	}

	@Test
	void aUsedNappySetsHealthAndScaleOnceAndSlowsThePlayer() throws Exception {
		// wetCount 6 reaches the limit, so the leggings turn into cursed used ones and slowness 1
		// applies.
		Main game = game("give nctsmuk:full_white", "use", "data wetCount 6", "tick 3");
		assertEquals("nctsmuk:full_white_a_used_leggings", legs(game));
		assertTrue(cursed(player(game).getItemBySlot(EquipmentSlot.LEGS)));
		assertEquals(1, effects(game).get("minecraft:slowness"));
		// A flag-only used state in a fresh game also sets health and scale just once over three
		// ticks.
		game = game("data NappyOn true", "data NappyDry false", "tick 3");
		assertEquals(1, commands(game, "generic.max_health base set 6"));
		assertEquals(1, commands(game, "generic.scale base set 0.6"));
	}

	@Test
	void nothingWornBringsBackFullHealthAndScale() throws Exception {
		// After bagging, a tick with nothing worn issues a max_health 20 command and clears both
		// flags.
		Main game = game("give nctsmuk:full_white", "use", "tick", "give nctsmuk:nappy_bag", "tick 3", "use", "tick");
		assertEquals(20, player(game).getAttribute(Attributes.MAX_HEALTH).getBaseValue());
		assertEquals(1, player(game).getAttribute(Attributes.SCALE).getBaseValue());
		assertTrue(commands(game, "generic.max_health base set 20") > 0);
		assertFalse(player(game).getData(NctsmukModVariables.PLAYER_VARIABLES).threeheart);
		assertFalse(player(game).getData(NctsmukModVariables.PLAYER_VARIABLES).littlescale);
	}

	@Test
	void theLevelTiersAddUpToTheirEffects() throws Exception {
		// Level 0 and -1 give no effects.
		Main game = game("tick");
		assertTrue(effects(game).isEmpty());
		game.run("data NappyLevel -1");
		game.run("tick");
		assertTrue(effects(game).isEmpty());
		// Level 1 gives slow falling 0 and jump boost 2.
		game.run("data NappyLevel 1");
		game.run("tick");
		assertEquals(Map.of("minecraft:slow_falling", 0, "minecraft:jump_boost", 2), effects(game));
		// Level 2 raises jump boost to 4 and adds luck and fire resistance at 4.
		game.run("data NappyLevel 2");
		game.run("tick");
		assertEquals(Map.of("minecraft:slow_falling", 0, "minecraft:jump_boost", 4, "minecraft:luck", 4, "minecraft:fire_resistance", 4), effects(game));
		// Level 3 adds dolphin's grace at 4.
		game.run("data NappyLevel 3");
		game.run("tick");
		assertEquals(4, effects(game).get("minecraft:dolphins_grace"));
		// Turning the buff rule off clears every effect within seven ticks.
		game.run("gamerule doNappyBuffs false");
		game.run("tick 7");
		assertTrue(effects(game).isEmpty());
	}

	@Test
	void aFlagOnlyNappyTurnsWetAtTheLimit() throws Exception {
		// With nothing worn, one below newMaxWet keeps isWet false; at 6 isWet turns true and
		// NappyDry false.
		Main game = game("data NappyOn true", "data NappyDry true", "data newMaxWet 6", "data wetCount 5", "tick");
		assertFalse(player(game).getPersistentData().getBoolean("isWet"));
		game.run("data wetCount 6");
		game.run("tick");
		assertTrue(player(game).getPersistentData().getBoolean("isWet"));
		assertFalse(player(game).getPersistentData().getBoolean("NappyDry"));
	}

	@Test
	void drinkingWetsADryNappyUpToItsLimit() throws Exception {
		// Forty drinks would overshoot, but wetCount stops at the limit of 6, matched by the
		// wetcount variable; the next tick swaps in the used leggings.
		Main game = game("give nctsmuk:full_white", "use", "give nctsmuk:bottle_baby_milk 40");
		for (int i = 0; i < 40; i++)
			game.run("consume");
		assertEquals(6, player(game).getPersistentData().getDouble("wetCount"));
		assertEquals(6, player(game).getData(NctsmukModVariables.PLAYER_VARIABLES).wetcount);
		game.run("tick");
		assertEquals("nctsmuk:full_white_a_used_leggings", legs(game));
	}

	@Test
	void eatingCountsMessOnlyWhileMessIsEnabled() throws Exception {
		// Ten meals with mess disabled leave messCount at 0.
		Main game = game("give nctsmuk:full_white", "use", "data newMaxMess 3", "give nctsmuk:baby_food 64");
		for (int i = 0; i < 10; i++)
			game.run("consume");
		assertEquals(0, player(game).getPersistentData().getDouble("messCount"));
		game.run("var ismessenabled true");
		try {
			// Once enabled, forty meals stop at newMaxMess 3, matched by the messcount variable.
			for (int i = 0; i < 40; i++)
				game.run("consume");
			assertEquals(3, player(game).getPersistentData().getDouble("messCount"));
			assertEquals(3, player(game).getData(NctsmukModVariables.PLAYER_VARIABLES).messcount);
			game.run("tick");
			assertEquals("nctsmuk:full_white_a_used_leggings", legs(game));
		} finally {
			// The flag is static, so it is reset for the tests that follow.
			NctsmukModVariables.ismessenabled = false;
		}
	}

	@Test
	void aFlagOnlyNappyTurnsMessyOnceAtTheLimit() throws Exception {
		// At messCount 2 of 2 NappyMess turns on while isReady stays false; set by hand, isReady
		// stays true after a tick.
		Main game = game("var ismessenabled true", "data NappyOn true", "data newMaxMess 2", "data messCount 2", "tick");
		try {
			assertTrue(player(game).getPersistentData().getBoolean("NappyMess"));
			assertFalse(player(game).getPersistentData().getBoolean("isReady"));
			game.run("data isReady true");
			game.run("tick");
			assertTrue(player(game).getPersistentData().getBoolean("isReady"));
		} finally {
			NctsmukModVariables.ismessenabled = false;
		}
	}

	@Test
	void deathClearsTheHealthAndScaleFlags() throws Exception {
		// Dying after the nappy set the flags clears threeheart and littlescale.
		Main game = game("give nctsmuk:full_white", "use", "tick", "kill");
		assertFalse(player(game).getData(NctsmukModVariables.PLAYER_VARIABLES).threeheart);
		assertFalse(player(game).getData(NctsmukModVariables.PLAYER_VARIABLES).littlescale);
	}

	@Test
	void theOverlayIsShownWhileANappyIsWorn() throws Exception {
		Main game = game();
		// Nothing is drawn with nothing worn; a worn phantom, though its legs slot is empty, draws
		// the icon at 205,184.
		assertEquals("HUD: nothing drawn", game.run("hud"));
		game.run("give nctsmuk:full_rose_phantom");
		game.run("use");
		assertEquals("HUD: nctsmuk:textures/screens/heck_overlay.png at 205,184 size 16x16", game.run("hud"));
	}
}
