/*
 * Checks that the player-variable attachment survives a relog and reaches the client copy on
 * login, dimension change and respawn, and which values death resets.
 */
package uk.renledor.regression.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;

import uk.renledor.regression.nappycraft.network.NcModVariables;
import uk.renledor.regression.nappycraft.network.NcModVariables.PlayerVariables;

class PlayerVariablesTest {
	private static PlayerVariables server(Main game) {
		// The server-side copy of the attachment.
		return game.getServer().getPlayer().getData(NcModVariables.PLAYER_VARIABLES);
	}

	private static PlayerVariables client(Main game) {
		// The client player's copy, filled only by syncing.
		return game.getServer().getPlayer().clientPlayer.getData(NcModVariables.PLAYER_VARIABLES);
	}

	@Test
	void savedWithThePlayerAndSentToTheClientOnLogin() throws Exception {
		Main game = new Main("nc");
		game.run("var wetcount 3");
		game.run("var nc_remote_nappy nc:none");
		game.run("relog");
		assertEquals(3, server(game).wetcount);
		assertEquals(3, client(game).wetcount);
		// The data sent at login already includes the first-join setup.
		assertEquals(1, client(game).FirstJoined);
	}

	@Test
	void sentOnRespawnAndDimensionChangeAndDeathResetsTheCounters() throws Exception {
		Main game = new Main("nc");
		game.run("var isbaby true");
		game.run("var wetcount 4");
		// Two dimension changes bring the player back; the client sees the values after each.
		game.run("dimension");
		assertTrue(client(game).isbaby);
		game.run("dimension");
		assertEquals(4, client(game).wetcount);
		// Death keeps isbaby on the client but resets the server's wetcount to 0.
		game.run("kill");
		assertTrue(client(game).isbaby);
		assertEquals(0, server(game).wetcount);
	}
}
