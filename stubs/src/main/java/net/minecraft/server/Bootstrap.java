// Stand-in for Minecraft's Bootstrap: fills the vanilla registries before mods load.
package net.minecraft.server;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Bootstrap {
	private static boolean isBootstrapped;

	public static synchronized void bootStrap() {
		if (isBootstrapped)
			return;
		isBootstrapped = true;
		// Loading these classes registers their vanilla entries.
		Object[] vanilla = { Blocks.AIR, Items.AIR, Attributes.MAX_HEALTH, MobEffects.JUMP, Enchantments.BINDING_CURSE, NeoForgeRegistries.ATTACHMENT_TYPES };
		// Only the farmer profession is registered here, whereas the game registers every vanilla
		// profession.
		Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, ResourceLocation.withDefaultNamespace("farmer"), new VillagerProfession("farmer", () -> Blocks.COMPOSTER));
	}
}
