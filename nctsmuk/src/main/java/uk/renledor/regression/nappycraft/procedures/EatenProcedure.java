/*
 * Reacts when a living entity finishes using an item. If the item is tagged edible in the forge or
 * c namespace and the global mess toggle is on, it may raise the entity's mess counters. Three
 * mutually exclusive branches pick the case from the leg-slot item and persistent flags. Each
 * branch has a 50% roll and is capped by the stored newMaxMess value.
 */
package uk.renledor.regression.nappycraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

import uk.renledor.regression.nappycraft.network.NctsmukModVariables;

@EventBusSubscriber
public class EatenProcedure {
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity(), event.getItem());
		}
	}

	/**
	 * Entry point for callers without an event; it runs the same checks with a null event.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Items tagged under either namespace count, and nothing happens at all while
		// ismessenabled is off.
		if ((itemstack.is(ItemTags.create(ResourceLocation.parse("forge:isedible")))
				|| itemstack.is(ItemTags.create(ResourceLocation.parse("c:isedible"))))
				&& NctsmukModVariables.ismessenabled) {
			// Case one: a dry nappy is worn in the leg slot. Non-living entities see an empty
			// stack, so they never match this case.
			if ((entity instanceof LivingEntity livingLegs ? livingLegs.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
					&& Math.random() < 0.5) {
				// Missing NBT keys read as 0, so an unset newMaxMess blocks every increment. For
				// example, messCount 2 with newMaxMess 3 allows one step to 3, and after that 3 <
				// 3 stops it.
				if (entity.getPersistentData().getDouble("messCount") < entity.getPersistentData().getDouble("newMaxMess")) {
					{
						// The synced attachment counter is bumped, then syncPlayerVariables
						// propagates it.
						final NctsmukModVariables.PlayerVariables vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						vars.messcount = (entity.getData(NctsmukModVariables.PLAYER_VARIABLES)).messcount + 1;
						vars.syncPlayerVariables(entity);
					}
					{
						// The cap above reads this NBT counter, so it must advance for the limit
						// to apply.
						entity.getPersistentData().putDouble("messCount", entity.getPersistentData().getDouble("messCount") + 1);
					}
				}
			}
			// Case two: the leg item is tagged neither dry nor used, NappyOn is set and NappyMess
			// is not. Requiring not-dry keeps this exclusive with case one, so each call adds at
			// most one.
			if (!((entity instanceof LivingEntity livingLegs ? livingLegs.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
					|| (entity instanceof LivingEntity livingLegs ? livingLegs.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("forge:nappies_used")))) && entity.getPersistentData().getBoolean("NappyOn")
					&& !entity.getPersistentData().getBoolean("NappyMess") && Math.random() < 0.5) {
				if (entity.getPersistentData().getDouble("messCount") < entity.getPersistentData().getDouble("newMaxMess")) {
					{
						final NctsmukModVariables.PlayerVariables vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						vars.messcount = (entity.getData(NctsmukModVariables.PLAYER_VARIABLES)).messcount + 1;
						vars.syncPlayerVariables(entity);
					}
					{
						entity.getPersistentData().putDouble("messCount", entity.getPersistentData().getDouble("messCount") + 1);
					}
				}
			}
			// Case three: the same leg-slot test applies, but NappyOn is false and isBaby is true.
			// The NappyOn split keeps this exclusive with case two.
			if (!((entity instanceof LivingEntity livingLegs ? livingLegs.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
					|| (entity instanceof LivingEntity livingLegs ? livingLegs.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("forge:nappies_used")))) && !entity.getPersistentData().getBoolean("NappyOn")
					&& entity.getPersistentData().getBoolean("isBaby") && Math.random() < 0.5) {
				if (entity.getPersistentData().getDouble("messCount") < entity.getPersistentData().getDouble("newMaxMess")) {
					{
						final NctsmukModVariables.PlayerVariables vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						vars.messcount = (entity.getData(NctsmukModVariables.PLAYER_VARIABLES)).messcount + 1;
						vars.syncPlayerVariables(entity);
					}
					{
						entity.getPersistentData().putDouble("messCount", entity.getPersistentData().getDouble("messCount") + 1);
					}
				}
			}
		}
	}
}
