/*
 * Runs once per player per tick on the server and changes a player based on what they wear in the
 * legs slot or on flags in their persistent data. A dry or used nappy, detected by item tag or by
 * the NappyOn and NappyDry booleans, lowers max health to 6 and scale to 0.6 when the matching
 * game rules are on. The threeheart and littlescale player variables record that these changes are
 * already applied. A NappyLevel number or level tag grants short potion effects that build up by
 * tier, and a player with neither kind of nappy is set back to health 20 and scale 1. Attribute
 * changes go through server commands, not direct attribute calls.
 */
package uk.renledor.regression.nappycraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import uk.renledor.regression.nappycraft.init.NctsmukModGameRules;
import uk.renledor.regression.nappycraft.network.NctsmukModVariables;

/**
 * EventBusSubscriber registers the static handler below, so onPlayerTick is called without any
 * manual registration.
 */
@EventBusSubscriber
public class CheckBuffsProcedure {
	/**
	 * Uses the Post phase, so this runs after the player's own tick; the player's current position
	 * becomes the origin for each command.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it forwards a null event, which the private
	 * overload accepts.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any world or data access.
		if (entity == null)
			return;
		// skip records whether either nappy branch matched this tick; only when it stays false
		// does the restore block at the end run.
		boolean skip = false;
		// Player tick events fire on the client too, so every state change and command here
		// happens only on the logical server side.
		if (!world.isClientSide()) {
			// Because && binds tighter than ||, this reads as the dry tag on the legs item, or
			// both NappyOn and NappyDry true. getBoolean on a missing key gives false, so an
			// entity with no saved flags matches only by tag.
			if ((((entity instanceof LivingEntity _livEnt5 && _livEnt5.getItemBySlot(EquipmentSlot.LEGS).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry"))))
					|| entity.getPersistentData().getBoolean("NappyOn") && entity.getPersistentData().getBoolean("NappyDry")))) {
				skip = true;
				// threeheart marks that the health cut is already applied, so the setHealth call
				// and command below run on the first matching tick, not every tick. Only the
				// restore block clears it again.
				if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_HEALTH)
						&& !((entity.getData(NctsmukModVariables.PLAYER_VARIABLES)).threeheart)) {
					{
						// Each block fetches the attached variables, changes one field and calls
						// syncPlayerVariables, so sync runs once per field change.
						NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						_vars.threeheart = true;
						_vars.syncPlayerVariables(entity);
					}
					{
						NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						_vars.resetScale = false;
						_vars.syncPlayerVariables(entity);
					}
					// setHealth clamps to the current max health, so setting health to 6 first
					// holds as long as the old max was at least 6; the command then sets the base
					// max to 6.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth(6);
					// The command runs at permission level 4 from a null source with output
					// suppressed and targets the entity by UUID string, so it needs no player
					// permission and prints nothing.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("/attribute " + entity.getStringUUID() + " minecraft:generic.max_health base set 6"));
				}
				// Follows the same once-only pattern as health: littlescale guards the scale
				// command, and resetScale is cleared here as in the health block.
				if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_SCALE)
						&& !((entity.getData(NctsmukModVariables.PLAYER_VARIABLES)).littlescale)) {
					{
						NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						_vars.littlescale = true;
						_vars.syncPlayerVariables(entity);
					}
					{
						NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						_vars.resetScale = false;
						_vars.syncPlayerVariables(entity);
					}
					// A base scale of 0.6 shrinks the player to 60 percent of normal size and
					// lasts until the restore block sets it back to 1.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("/attribute " + entity.getStringUUID() + " minecraft:generic.scale base set 0.6"));
				}
			}
			// Each buff tier is checked on its own, so a higher NappyLevel matches every lower
			// tier too. For NappyLevel 2.5, the tier 0, 1 and 2 blocks all run and tier 3 does
			// not.
			if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_BUFFS)) {
				// Only tier 0 checks contains first, because getDouble on a missing key gives 0,
				// and 0 >= 0 would otherwise match every player without the key.
				if ((((entity instanceof LivingEntity _livEnt13 && _livEnt13.getItemBySlot(EquipmentSlot.LEGS).is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/0"))))
						|| entity.getPersistentData().contains("NappyLevel") && entity.getPersistentData().getDouble("NappyLevel") >= 0))) {
					// Effects last 6 ticks, are not ambient and hide their particles. Since they
					// are reapplied every tick, they stay on while the condition holds and run out
					// about 6 ticks after it stops.
					if ((entity instanceof LivingEntity _livEnt19 && !_livEnt19.level().isClientSide()))
						_livEnt19.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, (false), (false)));
				}
				// Amplifiers are zero-based, so 2 gives Jump Boost III; tiers 2 and 3 raise it to
				// 4, which is Jump Boost V.
				if ((((entity instanceof LivingEntity _livEnt21 && _livEnt21.getItemBySlot(EquipmentSlot.LEGS).is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/1"))))
						|| entity.getPersistentData().getDouble("NappyLevel") >= 1))) {
					if ((entity instanceof LivingEntity _livEnt27 && !_livEnt27.level().isClientSide()))
						_livEnt27.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, (false), (false)));
					if ((entity instanceof LivingEntity _livEnt29 && !_livEnt29.level().isClientSide()))
						_livEnt29.addEffect(new MobEffectInstance(MobEffects.JUMP, 6, 2, (false), (false)));
				}
				// Tier 2 keeps Slow Falling, raises jump, and adds Luck and Fire Resistance, each
				// with amplifier 4.
				if ((((entity instanceof LivingEntity _livEnt35 && _livEnt35.getItemBySlot(EquipmentSlot.LEGS).is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/2"))))
						|| entity.getPersistentData().getDouble("NappyLevel") >= 2))) {
					if ((entity instanceof LivingEntity _livEnt41 && !_livEnt41.level().isClientSide()))
						_livEnt41.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, (false), (false)));
					if ((entity instanceof LivingEntity _livEnt43 && !_livEnt43.level().isClientSide()))
						_livEnt43.addEffect(new MobEffectInstance(MobEffects.JUMP, 6, 4, (false), (false)));
					if ((entity instanceof LivingEntity _livEnt45 && !_livEnt45.level().isClientSide()))
						_livEnt45.addEffect(new MobEffectInstance(MobEffects.LUCK, 6, 4, (false), (false)));
					if ((entity instanceof LivingEntity _livEnt47 && !_livEnt47.level().isClientSide()))
						_livEnt47.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6, 4, (false), (false)));
				}
				// Tier 3 repeats every tier 2 effect and adds Dolphin's Grace.
				if ((((entity instanceof LivingEntity _livEnt49 && _livEnt49.getItemBySlot(EquipmentSlot.LEGS).is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/3"))))
						|| entity.getPersistentData().getDouble("NappyLevel") >= 3))) {
					if ((entity instanceof LivingEntity _livEnt55 && !_livEnt55.level().isClientSide()))
						_livEnt55.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 6, 0, (false), (false)));
					if ((entity instanceof LivingEntity _livEnt57 && !_livEnt57.level().isClientSide()))
						_livEnt57.addEffect(new MobEffectInstance(MobEffects.JUMP, 6, 4, (false), (false)));
					if ((entity instanceof LivingEntity _livEnt59 && !_livEnt59.level().isClientSide()))
						_livEnt59.addEffect(new MobEffectInstance(MobEffects.LUCK, 6, 4, (false), (false)));
					if ((entity instanceof LivingEntity _livEnt61 && !_livEnt61.level().isClientSide()))
						_livEnt61.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6, 4, (false), (false)));
					if ((entity instanceof LivingEntity _livEnt63 && !_livEnt63.level().isClientSide()))
						_livEnt63.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 6, 4, (false), (false)));
				}
			}
			// The used-nappy branch runs after the dry branch and can run in the same tick; like
			// the dry branch, it sets threeheart and littlescale, so with only a used nappy the
			// health and scale commands run once, not every tick.
			if ((((entity instanceof LivingEntity _livEnt71 && _livEnt71.getItemBySlot(EquipmentSlot.LEGS).is(ItemTags.create(ResourceLocation.parse("forge:nappies_used"))))
					|| entity.getPersistentData().getBoolean("NappyOn") && !entity.getPersistentData().getBoolean("NappyDry")))) {
				// A used nappy also sets skip, so a player wearing one is never restored by the
				// block at the end.
				skip = true;
				// Unlike the dry branch, this health block and the scale block below leave
				// resetScale unchanged.
				if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_HEALTH)
						&& !((entity.getData(NctsmukModVariables.PLAYER_VARIABLES)).threeheart)) {
					{
						NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						_vars.threeheart = true;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth(6);
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("/attribute " + entity.getStringUUID() + " minecraft:generic.max_health base set 6"));
				}
				if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_SCALE)
						&& !((entity.getData(NctsmukModVariables.PLAYER_VARIABLES)).littlescale)) {
					{
						NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						_vars.littlescale = true;
						_vars.syncPlayerVariables(entity);
					}
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("/attribute " + entity.getStringUUID() + " minecraft:generic.scale base set 0.6"));
				}
				// Slowness II, amplifier 1, is applied on each tick the used condition holds and,
				// unlike the buffs, does not depend on DO_NAPPY_BUFFS.
				if ((entity instanceof LivingEntity _livEnt101 && !_livEnt101.level().isClientSide()))
					_livEnt101.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 6, 1, (false), (false)));
			}
			// Reached when neither nappy condition matched. With the rules on, these commands run
			// on every such tick, not once, and threeheart and littlescale are cleared so the next
			// nappy tick applies the cuts again.
			if (skip == false) {
				// Sets base max health back to 20; current health is not raised here.
				if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_HEALTH)) {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("/attribute " + entity.getStringUUID() + " minecraft:generic.max_health base set 20"));
					{
						NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						_vars.threeheart = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				// Sets base scale back to 1 and clears littlescale, so a later nappy tick runs the
				// 0.6 scale command again.
				if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_SCALE)) {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("/attribute " + entity.getStringUUID() + " minecraft:generic.scale base set 1"));
					{
						NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
						_vars.littlescale = false;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
		}
	}
}
