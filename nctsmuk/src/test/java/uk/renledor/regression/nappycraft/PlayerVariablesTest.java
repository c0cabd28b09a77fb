/*
 * Runs text commands against a booted game and checks the player variables attachment on the
 * server player and its client copy: values set by command survive a relog and reach the client,
 * the client still sees them after kill and after a dimension change, and kill zeroes wetcount and
 * messcount, which two dimension changes keep, while MaxWetDefault outlives kill.
 */
package uk.renledor.regression.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;

import uk.renledor.regression.nappycraft.network.NctsmukModVariables;
import uk.renledor.regression.nappycraft.network.NctsmukModVariables.PlayerVariables;

class PlayerVariablesTest {
	/**
	 * Looks the player up again on each call, so after a command that replaces the player it reads
	 * the new player's attachment, not a stale one.
	 */
	private static PlayerVariables server(Main game) {
		return game.getServer().getPlayer().getData(NctsmukModVariables.PLAYER_VARIABLES);
	}

	private static PlayerVariables client(Main game) {
		return game.getServer().getPlayer().clientPlayer.getData(NctsmukModVariables.PLAYER_VARIABLES);
	}

	@Test
	void savedWithThePlayerAndSentToTheClientOnLogin() throws Exception {
		Main game = new Main("nctsmuk");
		game.run("var wetcount 3");
		game.run("var plaerusedit Tester");
		ServerPlayer before = game.getServer().getPlayer();
		game.run("relog");
		// Proves relog built a new ServerPlayer, so the asserts below read values restored from
		// save rather than the old object's fields.
		assertNotSame(before, game.getServer().getPlayer());
		assertEquals(3, server(game).wetcount);
		assertEquals("Tester", server(game).plaerusedit);
		assertEquals(3, client(game).wetcount);
	}

	@Test
	void sentToTheNewClientPlayerOnRespawnAndDimensionChange() throws Exception {
		Main game = new Main("nctsmuk");
		game.run("var isbaby true");
		game.run("kill");
		assertTrue(client(game).isbaby);
		game.run("dimension");
		assertTrue(client(game).isbaby);
	}

	@Test
	void deathResetsTheCountersAndReturnFromTheEndKeepsThem() throws Exception {
		Main game = new Main("nctsmuk");
		game.run("var wetcount 4");
		game.run("var messcount 2");
		game.run("var MaxWetDefault 9");
		game.run("dimension");
		game.run("dimension");
		assertEquals(4, server(game).wetcount);
		assertEquals(2, client(game).messcount);
		game.run("kill");
		assertEquals(0, server(game).wetcount);
		assertEquals(0, client(game).messcount);
		assertEquals(9, server(game).MaxWetDefault);
	}
}
