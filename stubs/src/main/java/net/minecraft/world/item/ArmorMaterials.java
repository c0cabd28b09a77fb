// Stand-in for Minecraft's ArmorMaterials.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ArmorMaterials {
	/**
	 * Left out of any registry, unlike the game's.
	 */
	public static final Holder<ArmorMaterial> LEATHER = new Holder.Reference<>(
			ResourceKey.create(ResourceKey.<ArmorMaterial>createRegistryKey(ResourceLocation.withDefaultNamespace("armor_material")), ResourceLocation.withDefaultNamespace("leather")), new ArmorMaterial(2));
}
