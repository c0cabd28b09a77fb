// Stand-in for Minecraft's MobEffects: the effects the mods give.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
	/**
	 * Only six effects exist here, each a plain MobEffect, where the game registers every vanilla
	 * effect.
	 */
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness");
	public static final Holder<MobEffect> JUMP = register("jump_boost");
	public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance");
	public static final Holder<MobEffect> LUCK = register("luck");
	public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling");
	public static final Holder<MobEffect> DOLPHINS_GRACE = register("dolphins_grace");

	private static Holder<MobEffect> register(String name) {
		return Registry.register(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name), new MobEffect());
	}
}
