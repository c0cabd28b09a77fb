/*
 * On any living entity death that is a player, resets the threeheart and littlescale player
 * variables to false. Each change is synced separately, so two sync calls follow one death.
 */
package uk.renledor.regression.nappycraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import uk.renledor.regression.nappycraft.network.NctsmukModVariables;

@EventBusSubscriber
public class DeadProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// The handler fires for every living entity, and the Player test in execute narrows it to
		// players.
		if (event.getEntity() != null) {
			execute(event.getEntity());
		}
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			{
				final NctsmukModVariables.PlayerVariables vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
				vars.threeheart = false;
				vars.syncPlayerVariables(entity);
			}
			{
				final NctsmukModVariables.PlayerVariables vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
				vars.littlescale = false;
				vars.syncPlayerVariables(entity);
			}
		}
	}
}
