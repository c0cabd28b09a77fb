/*
 * Registers three boolean game rules, each defaulting to true, during common setup and keeps their
 * keys in static fields for other code to query.
 */
package uk.renledor.regression.nappycraft.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NctsmukModGameRules {
	public static GameRules.Key<GameRules.BooleanValue> DO_NAPPY_BUFFS;
	public static GameRules.Key<GameRules.BooleanValue> DO_NAPPY_SCALE;
	public static GameRules.Key<GameRules.BooleanValue> DO_NAPPY_HEALTH;

	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		// enqueueWork runs this on the main thread after parallel setup, as GameRules.register
		// adds to a shared map; the keys stay null until then.
		event.enqueueWork(() -> {
			DO_NAPPY_BUFFS = GameRules.register("doNappyBuffs", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
			DO_NAPPY_SCALE = GameRules.register("doNappyScale", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
			DO_NAPPY_HEALTH = GameRules.register("doNappyHealth", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
		});
	}
}
