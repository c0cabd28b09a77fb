/*
 * Adds trades to one custom villager profession: two level-1 offers and one level-5 offer, each
 * priced in iron nuggets. The handler does nothing for every other profession.
 */
package uk.renledor.regression.nappycraft.init;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.BasicItemListing;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

/**
 * Uses the default game bus, which is where villager trade events are posted.
 */
@EventBusSubscriber
public class NcModTrades {
	@SubscribeEvent
	public static void registerTrades(VillagerTradesEvent event) {
		// The identity check against the profession handle limits the trades to that one
		// profession.
		if (event.getType() == NcModVillagerProfessions.INFIRMARY_MERCHANT.get()) {
			// getTrades() maps villager level to its list of offers. This offer takes 6 iron
			// nuggets for one white nappy, can be used 999 times before restocking, gives 2
			// experience and has a 0.05 price multiplier.
			event.getTrades().get(1).add(new BasicItemListing(new ItemStack(Items.IRON_NUGGET, 6), new ItemStack(NcModItems.FULL_WHITE.get()), 999, 2, 0.05f));
			// Two-input form: 6 nuggets plus yellow dye buy a yellow tabbed nappy, with 10 uses
			// and 2 experience, but only once the merchant reaches level 5.
			event.getTrades().get(5).add(new BasicItemListing(new ItemStack(Items.IRON_NUGGET, 6), new ItemStack(Items.YELLOW_DYE), new ItemStack(NcModItems.FULL_YELLOW_TABBED.get()), 10, 2, 0.05f));
			// The light blue version is offered at level 1 and gives 5 experience per trade
			// instead of 2.
			event.getTrades().get(1).add(new BasicItemListing(new ItemStack(Items.IRON_NUGGET, 6), new ItemStack(Items.LIGHT_BLUE_DYE), new ItemStack(NcModItems.FULL_BLUE_TABBED.get()), 10, 5, 0.05f));

		}
	}
}
