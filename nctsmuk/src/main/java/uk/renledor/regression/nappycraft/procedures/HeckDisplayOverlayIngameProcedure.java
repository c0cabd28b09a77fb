/*
 * Reports whether an entity counts as wearing a nappy. It returns true when the leg-slot item has
 * a used or dry nappy tag in the forge or c namespace, or when the persistent NappyOn flag is set.
 */
package uk.renledor.regression.nappycraft.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class HeckDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Non-living entities test an empty stack, so for them only NappyOn can give true. A
		// missing NappyOn key reads as false, and any single match is enough.
		if ((entity instanceof LivingEntity livingLegs ? livingLegs.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("forge:nappies_used")))
				|| (entity instanceof LivingEntity livingLegs ? livingLegs.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used")))
				|| (entity instanceof LivingEntity livingLegs ? livingLegs.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
				|| (entity instanceof LivingEntity livingLegs ? livingLegs.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
				|| entity.getPersistentData().getBoolean("NappyOn")) {
			return true;
		} else {
			return false;
		}
	}
}
