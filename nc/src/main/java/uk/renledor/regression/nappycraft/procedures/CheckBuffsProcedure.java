/*
 * Gives a player short, hidden potion effects on every server tick, chosen by the nappy worn in
 * the legs slot or by the stored NappyLevel player variable. The tick handler and the public
 * two-argument entry both lead into the private execute. That method returns early for a null
 * entity, skips the client side, and skips everything when the DO_NAPPY_BUFFS game rule is off;
 * otherwise it tests levels 0 to 4 in turn. Each effect lasts only 6 ticks, so it stays active
 * only while the check keeps passing each tick and ends shortly after it stops.
 */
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

import uk.renledor.regression.nappycraft.init.NcModGameRules;
import uk.renledor.regression.nappycraft.network.NcModVariables;

@EventBusSubscriber
public class CheckBuffsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Runs after each player tick on both logical sides; the client-side call does nothing
		// because of the isClientSide test in execute.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry for callers that have no event; it behaves the same as the tick path.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((!(world.isClientSide())) && (world.getLevelData().getGameRules().getBoolean(NcModGameRules.DO_NAPPY_BUFFS))) {
			// A level matches when the legs item carries the tag c:nappies_level/N or NappyLevel
			// equals N. A non-living entity is tested against an empty stack, which matches no
			// tag. The level blocks are separate ifs, not else-ifs, so a stack tagged for one
			// level and a NappyLevel of another both apply: NappyLevel 2 while wearing a level/0
			// item runs block 0 and then block 2.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_level/0"))) || (((entity.getData(NcModVariables.PLAYER_VARIABLES)).NappyLevel) == (0))) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, (false), (false)));
			}
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_level/1"))) || (((entity.getData(NcModVariables.PLAYER_VARIABLES)).NappyLevel) == (1))) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, (false), (false)));
				// Amplifiers are zero-based, so 2 here gives Jump Boost III and the 4 used in the
				// higher levels gives level V.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 6, 2, (false), (false)));
			}
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_level/2"))) || (((entity.getData(NcModVariables.PLAYER_VARIABLES)).NappyLevel) == (2))) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 6, 4, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.LUCK, 6, 4, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6, 4, (false), (false)));
			}
			// Level 3 gives the same set as level 2 and adds dolphin's grace.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_level/3"))) || (((entity.getData(NcModVariables.PLAYER_VARIABLES)).NappyLevel) == (3))) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 6, 4, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.LUCK, 6, 4, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6, 4, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 6, 4, (false), (false)));
			}
			if (((entity.getData(NcModVariables.PLAYER_VARIABLES)).NappyLevel) == (4)) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 6, 0, (false), (false)));
			}
		}
	}
}
