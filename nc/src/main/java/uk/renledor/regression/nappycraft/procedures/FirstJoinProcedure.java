/*
 * On every login, resets a player whose FirstJoined player variable is still 0 to starting values
 * in both persistent data and the synced player variables. It zeroes the wet and mess counters,
 * sets NappyOn false, NappyDry true and NappyMess false, sets NappyLevel to 50, clears wasset, and
 * records the base maximum health in PlayerMax. The two branches differ only in msgBank: 6 when
 * the DO_NAPPY_WARNING game rule is on, 0 otherwise. Each variable change is followed by its own
 * sync call.
 */
package uk.renledor.regression.nappycraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import uk.renledor.regression.nappycraft.init.NcModGameRules;
import uk.renledor.regression.nappycraft.network.NcModVariables;

@EventBusSubscriber
public class FirstJoinProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Setting FirstJoined to 1 makes both branches false on every later login, so this reset
		// happens once per player.
		if ((world.getLevelData().getGameRules().getBoolean(NcModGameRules.DO_NAPPY_WARNING)) && ((entity.getData(NcModVariables.PLAYER_VARIABLES)).FirstJoined) == 0) {
			{
				NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
				_vars.FirstJoined = 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("msgBank", 6);
			entity.getPersistentData().putDouble("msgBanke", 0);
			// The reset messCount is the key the mess check reads, and it becomes 0 together with
			// wetCount.
			entity.getPersistentData().putDouble("wetCount", 0);
			// This resets "messCount", the key the mess check reads.
			entity.getPersistentData().putDouble("messCount", 0);
			// The checks in these procedures read NappyOn from the player variables rather than
			// from persistent data, and both copies are set false here.
			entity.getPersistentData().putBoolean("NappyOn", false);
			{
				NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
				_vars.NappyOn = false;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putBoolean("NappyDry", true);
			entity.getPersistentData().putBoolean("NappyMess", false);
			{
				NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
				// 50 matches none of CheckBuffsProcedure's levels 0 to 4, so a new player gets no
				// effects until the level changes.
				_vars.NappyLevel = 50;
				_vars.syncPlayerVariables(entity);
			}
			{
				NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
				_vars.wasset = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
				// Uses the base value of max health, without modifiers, which is 20 for a default
				// player; an entity without the attribute gets 0.
				_vars.PlayerMax = (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) ? _livingEntity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0;
				_vars.syncPlayerVariables(entity);
			}
		} else if (((entity.getData(NcModVariables.PLAYER_VARIABLES)).FirstJoined) == 0) {
			{
				NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
				_vars.FirstJoined = 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("msgBank", 0);
			entity.getPersistentData().putDouble("msgBanke", 0);
			entity.getPersistentData().putDouble("wetCount", 0);
			entity.getPersistentData().putDouble("messCount", 0);
			entity.getPersistentData().putBoolean("NappyOn", false);
			{
				NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
				_vars.NappyOn = false;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putBoolean("NappyDry", true);
			entity.getPersistentData().putBoolean("NappyMess", false);
			{
				NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
				_vars.NappyLevel = 50;
				_vars.syncPlayerVariables(entity);
			}
			{
				NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
				_vars.wasset = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
				_vars.PlayerMax = (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) ? _livingEntity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
