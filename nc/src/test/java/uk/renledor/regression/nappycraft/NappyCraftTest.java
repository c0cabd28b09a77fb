/*
 * Regression tests that drive a scripted server for the "nc" mod through text commands and then
 * read back registry ids, equipment, dropped item entities, effects, attributes and player
 * variables. Each test starts its own game through game(), which runs the given commands in order,
 * so state carries forward only within one Main instance. The helpers turn player state into plain
 * strings, lists and maps so assertions compare simple values. Tests that switch on the static
 * ismessenabled flag reset it in a finally block because the flag outlives any one game.
 */
package uk.renledor.regression.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import uk.renledor.regression.nappycraft.init.NcModItems;
import uk.renledor.regression.nappycraft.network.NcModVariables;

class NappyCraftTest {
	/**
	 * Boots a fresh "nc" game and runs each command in order before returning it; with no
	 * arguments it only boots.
	 */
	private static Main game(String... commands) throws Exception {
		Main game = new Main("nc");
		for (String command : commands)
			game.run(command);
		return game;
	}

	private static ServerPlayer player(Main game) {
		return game.getServer().getPlayer();
	}

	private static NcModVariables.PlayerVariables vars(Main game) {
		// Fetched anew on each call, so assertions see the values left by the latest command.
		return player(game).getData(NcModVariables.PLAYER_VARIABLES);
	}

	private static String legs(Main game) {
		// Gives the registry id of whatever is in the legs slot; an empty slot yields the air
		// item's id.
		return BuiltInRegistries.ITEM.getKey(player(game).getItemBySlot(EquipmentSlot.LEGS).getItem()).toString();
	}

	private static List<String> dropped(Main game) {
		// Keeps the order the entity stream gives, which the bagging test compares exactly.
		return game.getServer().overworld().getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> BuiltInRegistries.ITEM.getKey(((ItemEntity) e).getItem().getItem()).toString()).toList();
	}

	private static Map<String, Integer> effects(Main game) {
		// Maps each effect's holder text to its amplifier, where 0 means level one; a living
		// entity holds at most one instance per effect, so toMap meets no duplicate keys.
		return player(game).getActiveEffects().stream().collect(Collectors.toMap(e -> e.getEffect().toString(), MobEffectInstance::getAmplifier));
	}

	private static double scale(Main game) {
		// Reads the base value, so attribute modifiers do not show up here.
		return player(game).getAttribute(Attributes.SCALE).getBaseValue();
	}

	@Test
	void theTabListsItsItemsInOrderWithTitleAndIcon() throws Exception {
		// The first line is the tab header; each following line is one item id in tab order.
		String[] lines = game().run("tab nc:nappy_craft").split("\n");
		assertEquals("Tab NappyCraft (search bar), icon 1 nc:full_penguin_tabbed [Penguin Tabbed Nappy]", lines[0]);
		// Elements 1 to 9 (subList's end is exclusive) must be the first nine entries in exactly
		// this order.
		assertEquals(List.of("nc:baby_bottle", "nc:bottle_baby_milk", "nc:bottle_baby_coco", "nc:bottle_berry_juice", "nc:bottle_apple_juice", "nc:full_white", "nc:full_white_bundle", "nc:full_white_pack", "nc:white_nappy_pallet"),
				List.of(lines).subList(1, 10));
		// 83 lines are the header plus 82 entries, and the last entry, index 82, must be the tall
		// mushroom.
		assertEquals(83, lines.length);
		assertEquals("nc:tall_mushroom", lines[82]);
	}

	@Test
	void usedNappiesAndTheUsedBagBurnLikeCoal() throws Exception {
		Main game = game();
		// The regex is greedy, so it strips everything up to the last "] " and leaves just the
		// burn phrase; the id doubles as the failure message.
		for (String used : new String[] { "used_nappy_bag_pink_tabbed", "full_white_used", "full_galaxy_used", "full_phantom_whites_used", "full_golden_phantom_used" })
			assertEquals("burns for 1600 ticks", game.run("fuel nc:" + used).replaceAll(".*\\] ", ""), used);
		// An unused nappy is the control case with a burn time of 0.
		assertTrue(game.run("fuel nc:full_white").endsWith("burns for 0 ticks"));
	}

	@Test
	void theInfirmaryMerchantAloneGetsTheTrades() throws Exception {
		Main game = game();
		// The header names the profession and its work-station block; the next three lines are its
		// first trades in order.
		String[] trades = game.run("trades nc:infirmary_merchant").split("\n");
		assertEquals("Profession nc:infirmary_merchant, work station nc:medical_chest", trades[0]);
		assertEquals(List.of("level 1: 6 minecraft:iron_nugget [Iron Nugget] -> 1 nc:full_white [White Nappy] (max 999, xp 2)",
				"level 1: 6 minecraft:iron_nugget [Iron Nugget] + 1 minecraft:light_blue_dye [Light Blue Dye] -> 1 nc:full_blue_tabbed [Blue Tabbed Nappy] (max 10, xp 5)",
				"level 5: 6 minecraft:iron_nugget [Iron Nugget] + 1 minecraft:yellow_dye [Yellow Dye] -> 1 nc:full_yellow_tabbed [Yellow Tabbed Nappy] (max 10, xp 2)"), List.of(trades).subList(1, 4));
		// A vanilla farmer yields only the header line, with no trades listed.
		assertEquals(1, game.run("trades minecraft:farmer").split("\n").length);
	}

	@Test
	void dryHayTakesTheAxisOfTheClickedFaceTurnsAndBurns() throws Exception {
		Main game = game();
		// East gives the x axis and down gives y; flammability is 60 in every case.
		assertEquals("Placed nc:dry_hay[axis=x], flammability 60", game.run("place nc:dry_hay east"));
		assertEquals("Placed nc:dry_hay[axis=y], flammability 60", game.run("place nc:dry_hay down"));
		// A quarter turn either way swaps x and z, so west (x) ends on z and north (z) ends on x.
		assertEquals("Placed nc:dry_hay[axis=z], flammability 60", game.run("place nc:dry_hay west counterclockwise_90"));
		assertEquals("Placed nc:dry_hay[axis=x], flammability 60", game.run("place nc:dry_hay north clockwise_90"));
		// A half turn leaves the axis as it was, so south stays on z.
		assertEquals("Placed nc:dry_hay[axis=z], flammability 60", game.run("place nc:dry_hay south clockwise_180"));
	}

	@Test
	void theFirstJoinSetsUpTheNappyStateOnce() throws Exception {
		Main game = game();
		// First join sets FirstJoined to 1, seeds msgBank with 6, NappyLevel with 50 and PlayerMax
		// with 20.
		assertEquals(1, vars(game).FirstJoined);
		assertEquals(6, player(game).getPersistentData().getDouble("msgBank"));
		assertEquals(50, vars(game).NappyLevel);
		assertEquals(20, vars(game).PlayerMax);
		// A relog with FirstJoined still 1 leaves the hand-set msgBank of 1 alone, so setup ran
		// only once.
		game.run("data msgBank 1");
		game.run("relog");
		assertEquals(1, player(game).getPersistentData().getDouble("msgBank"));
		// Clearing FirstJoined with the warning rule off makes the next relog redo setup, which
		// now writes 0 into msgBank and sets the flag back to 1.
		game.run("var FirstJoined 0");
		game.run("gamerule doNappyWarning false");
		game.run("relog");
		assertEquals(0, player(game).getPersistentData().getDouble("msgBank"));
		assertEquals(1, vars(game).FirstJoined);
	}

	@Test
	void buffTiersComeFromTheWornLevelTagOrTheLevelVariable() throws Exception {
		// The diamond nappy gives the first tier: slow falling 0 and jump boost 2.
		Main game = game("give nc:full_diamond", "use", "tick");
		assertEquals(Map.of("minecraft:slow_falling", 0, "minecraft:jump_boost", 2), effects(game));
		game.run("give nc:full_netherite");
		game.run("tick 3");
		game.run("use");
		game.run("tick");
		// Netherite raises jump boost to 4 and adds luck and fire resistance at 4, while slow
		// falling stays at 0.
		assertEquals(Map.of("minecraft:slow_falling", 0, "minecraft:jump_boost", 4, "minecraft:luck", 4, "minecraft:fire_resistance", 4), effects(game));
		game.run("give nc:full_galaxy");
		game.run("tick 3");
		game.run("use");
		game.run("tick");
		// Galaxy adds dolphin's grace at 4; only that entry is checked.
		assertEquals(4, effects(game).get("minecraft:dolphins_grace"));
		// A fresh game with NappyLevel 4 and nothing worn gets slowness 0 alone, so the variable
		// drives the effects when no nappy is worn.
		game = game("var NappyLevel 4", "tick");
		assertEquals(Map.of("minecraft:slowness", 0), effects(game));
		game.run("var NappyLevel 0");
		// With level 0 and the buff rule off, seven ticks later no effect remains.
		game.run("gamerule doNappyBuffs false");
		game.run("tick 7");
		assertTrue(effects(game).isEmpty());
	}

	@Test
	void aWetNappyBecomesItsCursedUsedLeggingsAtLevelFour() throws Exception {
		// wetCount 5 is below the change point, so the dry leggings stay; 6 turns them into the
		// used leggings.
		Main game = game("give nc:full_white", "use", "data wetCount 5", "tick");
		assertEquals("nc:full_white_a_leggings", legs(game));
		game.run("data wetCount 6");
		game.run("tick");
		assertEquals("nc:full_white_a_used_leggings", legs(game));
		// The used leggings carry two enchantments, the curses named in the test title.
		assertEquals(2, player(game).getItemBySlot(EquipmentSlot.LEGS).getEnchantments().size());
		// Turning used also sets NappyLevel to 4, and the next tick applies that level's slowness
		// 0.
		assertEquals(4, vars(game).NappyLevel);
		game.run("tick");
		assertEquals(Map.of("minecraft:slowness", 0), effects(game));
	}

	@Test
	void theMessCheckRunsOnlyWhileMessIsEnabled() throws Exception {
		// With mess disabled, messCount at its maximum of 12 changes nothing.
		Main game = game("give nc:full_white", "use", "data newMaxMess 12", "data messCount 12", "tick");
		assertEquals("nc:full_white_a_leggings", legs(game));
		game.run("var ismessenabled true");
		try {
			// One below the maximum still leaves the nappy dry; reaching 12 makes it used.
			game.run("data messCount 11");
			game.run("tick");
			assertEquals("nc:full_white_a_leggings", legs(game));
			game.run("data messCount 12");
			game.run("tick");
			assertEquals("nc:full_white_a_used_leggings", legs(game));
			// With NappyOn set and nothing worn, NappyMess turns on at the limit of 2.
			game = game("var NappyOn true", "data newMaxMess 2", "data messCount 2", "tick");
			assertTrue(player(game).getPersistentData().getBoolean("NappyMess"));
			// isReady set by hand stays true after the next tick instead of being cleared.
			game.run("data isReady true");
			game.run("tick");
			assertTrue(player(game).getPersistentData().getBoolean("isReady"));
		} finally {
			// The flag is static, so it is reset here for the tests that follow.
			NcModVariables.ismessenabled = false;
		}
	}

	@Test
	void scaleItemsSetTheirPresetOrStepUnlessScalingIsOff() throws Exception {
		// Each mushroom leaves its own scale: baby 0.6, toddler 0.7, tall 1.1, the last compared
		// within 1e-9.
		Main game = game("give nc:baby_mushroom", "consume");
		assertEquals(0.6, scale(game));
		game.run("give nc:toddler_mushroom");
		game.run("consume");
		assertEquals(0.7, scale(game));
		game.run("give nc:tall_mushroom");
		game.run("consume");
		assertEquals(1.1, scale(game), 1e-9);
		// Milk carrying nc_scale and nc_scale_mini in its custom data takes scale from 1.1 to 1.0.
		CompoundTag mini = new CompoundTag();
		mini.putBoolean("nc_scale", true);
		mini.putBoolean("nc_scale_mini", true);
		ItemStack milk = new ItemStack(NcModItems.BOTTLE_BABY_MILK.get());
		milk.set(DataComponents.CUSTOM_DATA, CustomData.of(mini));
		player(game).setItemSlot(EquipmentSlot.MAINHAND, milk);
		game.run("consume");
		assertEquals(1.0, scale(game), 1e-9);
		// With scaling off by game rule, the baby mushroom leaves scale at 1.0.
		game.run("gamerule doNappyScale false");
		game.run("give nc:baby_mushroom");
		game.run("consume");
		assertEquals(1.0, scale(game), 1e-9);
		// msgBank, seeded with 6 at first join, reads 8 by the end of this run.
		assertEquals(8, player(game).getPersistentData().getDouble("msgBank"));
	}

	@Test
	void aNappyIsPutOnChangedAndBagged() throws Exception {
		// Putting on the white nappy fills the legs slot and drops base max health to 8.
		Main game = game("give nc:full_white", "use");
		assertEquals("nc:full_white_a_leggings", legs(game));
		assertEquals(8, player(game).getAttribute(Attributes.MAX_HEALTH).getBaseValue());
		game.run("tick 3");
		// A rose phantom nappy leaves the legs slot empty yet sets NappyOn and NappyLevel 1, and
		// the white one drops as used.
		game.run("give nc:full_rose_phantom");
		game.run("use");
		assertTrue(player(game).getItemBySlot(EquipmentSlot.LEGS).isEmpty());
		assertTrue(vars(game).NappyOn);
		assertEquals(1, vars(game).NappyLevel);
		game.run("tick 3");
		game.run("give nc:nappy_bag");
		// The bag clears NappyOn, adds the used bag to the drops and restores base max health to
		// 20.
		game.run("use");
		assertFalse(vars(game).NappyOn);
		assertEquals(List.of("nc:full_white_used", "nc:used_nappy_bag_pink_tabbed"), dropped(game));
		assertEquals(20, player(game).getAttribute(Attributes.MAX_HEALTH).getBaseValue());
		game.run("tick 3");
		// A second bag with nothing on adds no drop, so the count stays at 2.
		game.run("give nc:nappy_bag");
		game.run("use");
		assertEquals(2, dropped(game).size());
	}

	@Test
	void aRemotePickIsAppliedOnTheNextTickThenCleared() throws Exception {
		// A nappy id in nc_remote_nappy is put on at the next tick and the variable is emptied.
		Main game = game("var nc_remote_nappy nc:full_blue", "tick");
		assertEquals("nc:full_blue_a_leggings", legs(game));
		assertEquals("", vars(game).nc_remote_nappy);
		// An unknown id changes nothing worn and drops nothing, but the variable is still emptied.
		game.run("var nc_remote_nappy nc:no_such_nappy");
		game.run("tick");
		assertEquals("nc:full_blue_a_leggings", legs(game));
		assertEquals("", vars(game).nc_remote_nappy);
		assertTrue(dropped(game).isEmpty());
	}
}
