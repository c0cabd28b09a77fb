/*
 * Boots a server for the nctsmuk mod and checks that its registrations reached the game: each
 * entry of the mod's item registry is the object the item registry holds under its id, the player
 * variables attachment is registered and gives the booted player a MaxWetDefault of 6, the three
 * nappy game rules exist with doNappyHealth on, and the sync payload is registered.
 */
package uk.renledor.regression.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import uk.renledor.regression.nappycraft.init.NctsmukModGameRules;
import uk.renledor.regression.nappycraft.init.NctsmukModItems;
import uk.renledor.regression.nappycraft.network.NctsmukModVariables;

class NctsmukModTest {
	@Test
	void bootsWithItemsVariablesGameRulesAndPayload() throws Exception {
		ServerPlayer player = new Main("nctsmuk").getServer().getPlayer();
		// Without this, an empty item list would pass the forEach below with no checks at all.
		assertFalse(NctsmukModItems.REGISTRY.getEntries().isEmpty());
		// An unregistered id makes ITEM.get answer air rather than null, so assertSame catches it
		// as a mismatch.
		NctsmukModItems.REGISTRY.getEntries().forEach(item -> assertSame(item.get(), BuiltInRegistries.ITEM.get(item.getId())));
		assertSame(NctsmukModVariables.PLAYER_VARIABLES.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse("nctsmuk:player_variables")));
		assertEquals(6, player.getData(NctsmukModVariables.PLAYER_VARIABLES).MaxWetDefault);
		for (String rule : new String[] { "doNappyBuffs", "doNappyScale", "doNappyHealth" })
			assertTrue(GameRules.keys().containsKey(rule), rule);
		assertTrue(player.level().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_HEALTH));
		assertTrue(PayloadRegistrar.PAYLOADS.containsKey(ResourceLocation.parse("nctsmuk:player_variables_sync")));
	}
}
