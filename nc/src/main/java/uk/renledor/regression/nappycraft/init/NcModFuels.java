/*
 * Makes a fixed set of used nappy items usable as furnace fuel. It listens for the fuel burn time
 * query and, when the stack's item matches one of those items, sets a burn time of 1600 ticks. Any
 * other item is left with whatever burn time it already had.
 */
package uk.renledor.regression.nappycraft.init;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;

/**
 * The game event bus finds the static subscriber methods in this class without any manual
 * registration.
 */
@EventBusSubscriber
public class NcModFuels {

	@SubscribeEvent
	public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
		// Only the item type is compared; stack size and components play no part in the result.
		ItemStack itemstack = event.getItemStack();
		// 1600 ticks is 80 seconds at 20 ticks per second, the same as a piece of coal, so one
		// item can smelt 8 items. Items are compared by identity against registered instances,
		// which is valid because fuel queries happen only after registration.
		if (itemstack.getItem() == NcModItems.USED_NAPPY_BAG_PINK_TABBED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_ROSE_PHANTOM_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_GOLDEN_PHANTOM_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_DIAMOND_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_WHITE_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_PHANTOM_WHITES_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_BLACK_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_PURPLE_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_BLUE_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_PENGUIN_TABBED_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_PINK_TABBED_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_BLUE_TABBED_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_GREEN_TABBED_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_YELLOW_TABBED_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_MASTERCHIEF_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_NETHERITE_USED.get()) {
			event.setBurnTime(1600);
		} else if (itemstack.getItem() == NcModItems.FULL_GALAXY_USED.get()) {
			// Adding a new fuel means adding another branch. Items that reach the end of the chain
			// fall through without changing the event.
			event.setBurnTime(1600);
		}
	}
}
