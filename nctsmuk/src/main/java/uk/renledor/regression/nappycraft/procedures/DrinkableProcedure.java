/*
 * When a living entity finishes using an item tagged isdrinkable (forge or c), it may add one to
 * both the synced PlayerVariables.wetcount and the persistent wetCount. There are three cases: a
 * forge dry nappy item worn; no forge nappy item but the NappyOn and NappyDry flags set; or no
 * nappy item, NappyOn false and isBaby set. The tag and NappyOn tests make these cases exclusive,
 * so one use adds at most one. Each case rolls a 50% chance and requires wetCount below newMaxWet.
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
public class DrinkableProcedure {
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event.getEntity() != null) {
			// The stack passed on is the one whose use just finished.
			execute(event, event.getEntity(), event.getItem());
		}
	}

	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.is(ItemTags.create(ResourceLocation.parse("forge:isdrinkable")))
				|| itemstack.is(ItemTags.create(ResourceLocation.parse("c:isdrinkable"))))) {
			// Only the forge namespace is checked for the legs slot in this procedure.
			if (((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))) {
				// Math.random() returns a value in [0, 1), so the increment happens about half the
				// time.
				if (Math.random() < 0.5) {
					// This caps the count: at wetCount 5 and newMaxWet 6 it rises to 6 and then
					// stops. A missing newMaxWet reads 0, so nothing is added.
					if (entity.getPersistentData().getDouble("wetCount") < entity.getPersistentData().getDouble("newMaxWet")) {
						{
							final NctsmukModVariables.PlayerVariables vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
							// The attachment counter and the persistent wetCount are bumped
							// together, so the two stay in step only through this path.
							vars.wetcount = (entity.getData(NctsmukModVariables.PLAYER_VARIABLES)).wetcount + 1;
							vars.syncPlayerVariables(entity);
						}
						{
							entity.getPersistentData().putDouble("wetCount", entity.getPersistentData().getDouble("wetCount") + 1);
						}
					}
				}
			}
			// Case for flag-tracked nappies: no forge nappy item worn, yet NappyOn and NappyDry
			// are both set.
			if (!(((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
					|| ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_used"))))
					&& entity.getPersistentData().getBoolean("NappyOn") && entity.getPersistentData().getBoolean("NappyDry")) {
				if (Math.random() < 0.5) {
					if (entity.getPersistentData().getDouble("wetCount") < entity.getPersistentData().getDouble("newMaxWet")) {
						{
							final NctsmukModVariables.PlayerVariables vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
							vars.wetcount = (entity.getData(NctsmukModVariables.PLAYER_VARIABLES)).wetcount + 1;
							vars.syncPlayerVariables(entity);
						}
						{
							entity.getPersistentData().putDouble("wetCount", entity.getPersistentData().getDouble("wetCount") + 1);
						}
					}
				}
			}
			// Case for no nappy at all: NappyOn false and isBaby true.
			if (!(((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
					|| ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_used"))))
					&& !entity.getPersistentData().getBoolean("NappyOn") && entity.getPersistentData().getBoolean("isBaby")) {
				if (Math.random() < 0.5) {
					if (entity.getPersistentData().getDouble("wetCount") < entity.getPersistentData().getDouble("newMaxWet")) {
						{
							final NctsmukModVariables.PlayerVariables vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
							vars.wetcount = (entity.getData(NctsmukModVariables.PLAYER_VARIABLES)).wetcount + 1;
							vars.syncPlayerVariables(entity);
						}
						{
							entity.getPersistentData().putDouble("wetCount", entity.getPersistentData().getDouble("wetCount") + 1);
						}
					}
				}
			}
		}
	}
}
