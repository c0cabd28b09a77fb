/*
 * Adds six boolean world rules, all on by default, and stores their keys in static fields. Other
 * code reads these keys to check the rules in a world. The keys stay null until common setup has
 * run the queued registration, so they must not be read any earlier.
 */
package uk.renledor.regression.nappycraft.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NcModGameRules {

	/**
	 * Not final, because the values are assigned inside the setup callback rather than when the
	 * class loads.
	 */
	public static GameRules.Key<GameRules.BooleanValue> DO_NAPPY_BUFFS;
	public static GameRules.Key<GameRules.BooleanValue> DO_NAPPY_WARNING;
	public static GameRules.Key<GameRules.BooleanValue> DO_MANUAL_WETTING;
	public static GameRules.Key<GameRules.BooleanValue> DO_NAPPY_SCALE;
	public static GameRules.Key<GameRules.BooleanValue> DO_NAPPY_HEALTH;
	public static GameRules.Key<GameRules.BooleanValue> DO_NAPPY_STORYLINE;

	@SuppressWarnings("removal")
	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		// enqueueWork defers the registration to the main thread after the parallel setup stage,
		// because the game rule registry is a shared static map that is not safe to write to from
		// several threads.
		event.enqueueWork(() -> {
			// The rule names are what players type in the /gamerule command, so renaming one
			// resets it in existing worlds.
			DO_NAPPY_BUFFS = GameRules.register("doNappyBuffs", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
			DO_NAPPY_WARNING = GameRules.register("doNappyWarning", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
			DO_MANUAL_WETTING = GameRules.register("doManualWetting", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
			// The PLAYER category, unlike MISC, only changes how the rule is grouped in the world
			// creation screen.
			DO_NAPPY_SCALE = GameRules.register("doNappyScale", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
			DO_NAPPY_HEALTH = GameRules.register("doNappyHealth", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
			DO_NAPPY_STORYLINE = GameRules.register("doNappyStoryline", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
		});
	}
}
