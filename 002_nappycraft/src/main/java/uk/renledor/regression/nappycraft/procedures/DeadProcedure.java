package uk.renledor.regression.nappycraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import uk.renledor.regression.nappycraft.network.NctsmukModVariables;

/**
 * Called on death to clear both player variables. Each change is synced separately.
 */
public class DeadProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean skip = false;
		if (entity instanceof Player) {
			{
				// getData returns the attached PlayerVariables, so the field writes change the
				// live state before the sync.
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
