/*
 * Boots the "nc" mod once and checks that its deferred entries sit in the live game registries as
 * the very same instances, along with the player attachment default, the game rules and the sync
 * payload.
 */
package uk.renledor.regression.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

import uk.renledor.regression.nappycraft.init.NcModBlocks;
import uk.renledor.regression.nappycraft.init.NcModItems;
import uk.renledor.regression.nappycraft.init.NcModTabs;
import uk.renledor.regression.nappycraft.init.NcModVillagerProfessions;
import uk.renledor.regression.nappycraft.network.NcModVariables;

class NcModTest {
	@Test
	void bootsWithBlocksItemsTabProfessionVariablesGameRulesAndPayload() throws Exception {
		ServerPlayer player = new Main("nc").getServer().getPlayer();
		NcModBlocks.REGISTRY.getEntries().forEach(block -> {
			// Each block must also have a block item under the same id; assertSame demands the
			// identical object, not an equal copy.
			assertSame(block.get(), BuiltInRegistries.BLOCK.get(block.getId()));
			assertSame(block.get().asItem(), BuiltInRegistries.ITEM.get(block.getId()));
		});
		NcModItems.REGISTRY.getEntries().forEach(item -> assertSame(item.get(), BuiltInRegistries.ITEM.get(item.getId())));
		assertSame(NcModTabs.NAPPY_CRAFT.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("nc:nappy_craft")));
		assertSame(NcModVillagerProfessions.INFIRMARY_MERCHANT.get(), BuiltInRegistries.VILLAGER_PROFESSION.get(ResourceLocation.parse("nc:infirmary_merchant")));
		assertSame(NcModVariables.PLAYER_VARIABLES.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse("nc:player_variables")));
		// A fresh player's MaxWetDefault starts at 6.
		assertEquals(6, player.getData(NcModVariables.PLAYER_VARIABLES).MaxWetDefault);
		// Each rule name is passed as the failure message, so a missing rule is named.
		for (String rule : new String[] { "doNappyBuffs", "doNappyWarning", "doManualWetting", "doNappyScale", "doNappyHealth", "doNappyStoryline" })
			assertTrue(GameRules.keys().containsKey(rule), rule);
		// The sync payload is looked up by its id in the registrar's map.
		assertTrue(PayloadRegistrar.PAYLOADS.containsKey(ResourceLocation.parse("nc:player_variables_sync")));
	}
}
