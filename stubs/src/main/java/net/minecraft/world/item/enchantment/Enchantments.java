// Stand-in for Minecraft's Enchantments: the keys the mods look up, each registered in the
// enchantment registry.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	public static final ResourceKey<Enchantment> PROTECTION = key("protection");
	public static final ResourceKey<Enchantment> BLAST_PROTECTION = key("blast_protection");
	public static final ResourceKey<Enchantment> PROJECTILE_PROTECTION = key("projectile_protection");
	public static final ResourceKey<Enchantment> THORNS = key("thorns");
	public static final ResourceKey<Enchantment> AQUA_AFFINITY = key("aqua_affinity");
	public static final ResourceKey<Enchantment> SOUL_SPEED = key("soul_speed");
	public static final ResourceKey<Enchantment> BINDING_CURSE = key("binding_curse");
	public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback");
	public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
	public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
	public static final ResourceKey<Enchantment> MENDING = key("mending");
	public static final ResourceKey<Enchantment> VANISHING_CURSE = key("vanishing_curse");

	/**
	 * Besides making the key, this registers a blank enchantment in a built-in registry, where the
	 * game's keys only name entries loaded from data packs.
	 */
	private static ResourceKey<Enchantment> key(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		Registry.register(BuiltInRegistries.ENCHANTMENT, id, new Enchantment());
		return ResourceKey.create(Registries.ENCHANTMENT, id);
	}
}
