// Stand-in for Minecraft's Attributes: the two a player's size and health rest on.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
	public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20.0);
	public static final Holder<Attribute> SCALE = register("generic.scale", 1.0);

	/**
	 * Plain attributes here, without the value ranges the game's attributes clamp to.
	 */
	private static Holder<Attribute> register(String name, double defaultValue) {
		return Registry.register(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name), new Attribute("attribute.name." + name, defaultValue));
	}
}
