package uk.renledor.regression.nappycraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import uk.renledor.regression.nappycraft.init.NctsmukModGameRules;

/**
 * Runs on every player tick after the player's own update, so each effect is refreshed before its
 * short duration runs out.
 */
@EventBusSubscriber
public class CheckBuffsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean skip = false;
		String Level1 = "";
		skip = false;
		// Effects and the game rule are read only on the logical server. The inner client checks
		// repeat this guard.
		if (!world.isClientSide()) {
			if (((world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_BUFFS)))) {
				Level1 = "-1";
				// The tiers are checked independently, not as else-if, so a higher tier reapplies
				// the lower tiers' effects and the last matching tier wins. A NappyLevel of 2
				// matches tiers 0, 1 and 2, and Level1 ends as "2".
				if (((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/0")))
						|| entity.getPersistentData().getDouble("NappyLevel") >= 0) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, false, false));
					Level1 = "0";
				}
				if (((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/1")))
						|| entity.getPersistentData().getDouble("NappyLevel") >= 1) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 6, 2, false, false));
					Level1 = "1";
				}
				if (((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/2")))
						|| entity.getPersistentData().getDouble("NappyLevel") >= 2) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 6, 4, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.LUCK, 6, 4, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6, 4, false, false));
					Level1 = "2";
				}
				if (((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/3")))
						|| entity.getPersistentData().getDouble("NappyLevel") >= 3) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 6, 4, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.LUCK, 6, 4, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6, 4, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 6, 4, false, false));
					Level1 = "3";
				}
			}
		}
	}
}
