/*
 * Registers the mod's single creative mode tab and fixes the order in which its items are shown.
 * The title, the icon and the item list are all supplied as lambdas, so the item and block handles
 * are only resolved when the game builds the tab's contents, after registration has finished. The
 * tab shows entries in exactly the order in which they are accepted.
 */
package uk.renledor.regression.nappycraft.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NcModTabs {
	/**
	 * Like the block registry, this one has to be attached to the mod event bus before the tab
	 * exists.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "nc");
	/**
	 * The title uses a translation key that the language files must define, or the raw key is
	 * shown instead. The icon is built each time it is requested and uses a penguin nappy item.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> NAPPY_CRAFT = REGISTRY.register("nappy_craft",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.nc.nappy_craft")).icon(() -> new ItemStack(NcModItems.FULL_PENGUIN_TABBED.get())).displayItems((parameters, tabData) -> {
				tabData.accept(NcModItems.BABY_BOTTLE.get());
				tabData.accept(NcModItems.BOTTLE_BABY_MILK.get());
				tabData.accept(NcModItems.BOTTLE_BABY_COCO.get());
				tabData.accept(NcModItems.BOTTLE_BERRY_JUICE.get());
				tabData.accept(NcModItems.BOTTLE_APPLE_JUICE.get());
				// Each nappy style is listed as a group of four entries: a single nappy, then a
				// bundle, then a pack, then the pallet block in its item form. Keep new styles in
				// the same pattern.
				tabData.accept(NcModItems.FULL_WHITE.get());
				tabData.accept(NcModItems.FULL_WHITE_BUNDLE.get());
				tabData.accept(NcModItems.FULL_WHITE_PACK.get());
				// Blocks go through asItem(), which needs a block item to have been registered
				// under the same id.
				tabData.accept(NcModBlocks.WHITE_NAPPY_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_BLUE.get());
				tabData.accept(NcModItems.FULL_BLUE_BUNDLE.get());
				tabData.accept(NcModItems.FULL_BLUE_PACK.get());
				tabData.accept(NcModBlocks.FULL_BLUE_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_PURPLE.get());
				tabData.accept(NcModItems.FULL_PURPLE_BUNDLE.get());
				tabData.accept(NcModItems.FULL_PURPLE_PACK.get());
				tabData.accept(NcModBlocks.FULL_PURPLE_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_BLACK.get());
				tabData.accept(NcModItems.FULL_BLACK_BUNDLE.get());
				tabData.accept(NcModItems.FULL_BLACK_PACK.get());
				tabData.accept(NcModBlocks.FULL_BLACK_PALLET.get().asItem());
				// The tabbed styles follow the same four-entry pattern even though their bundle
				// and pack constants are named differently from their single items.
				tabData.accept(NcModItems.FULL_BLUE_TABBED.get());
				tabData.accept(NcModItems.BLUE_TABBED_BUNDLE.get());
				tabData.accept(NcModItems.BLUE_TABBED_PACK.get());
				tabData.accept(NcModBlocks.BLUE_WHITE_NAPPY_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_YELLOW_TABBED.get());
				tabData.accept(NcModItems.YELLOW_TABBED_BUNDLE.get());
				tabData.accept(NcModItems.YELLOW_TABBED_PACK.get());
				tabData.accept(NcModBlocks.YELLOW_WHITE_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_PINK_TABBED.get());
				tabData.accept(NcModItems.PINK_TABBED_BUNDLE.get());
				tabData.accept(NcModItems.PINK_TABBED_PACK.get());
				tabData.accept(NcModBlocks.PINK_WHITE_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_PENGUIN_TABBED.get());
				tabData.accept(NcModItems.PENGUIN_WHITE_BUNDLE.get());
				tabData.accept(NcModItems.PENGUIN_STYLED_PACK.get());
				tabData.accept(NcModBlocks.PENGUIN_WHITE_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_GREEN_TABBED.get());
				tabData.accept(NcModItems.GREEN_TABBED_BUNDLE.get());
				tabData.accept(NcModItems.GREEN_TABBED_PACK.get());
				tabData.accept(NcModBlocks.GREEN_WHITE_PALLET.get().asItem());
				// The premium styles (diamond, netherite, masterchief, galaxy) come after the
				// basic colours and then continue the same four-entry pattern.
				tabData.accept(NcModItems.FULL_DIAMOND.get());
				tabData.accept(NcModItems.FULL_DIAMOND_BUNDLE.get());
				tabData.accept(NcModItems.FULL_DIAMOND_PACK.get());
				tabData.accept(NcModBlocks.FULL_DIAMOND_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_NETHERITE.get());
				tabData.accept(NcModItems.FULL_NETHERITE_BUNDLE.get());
				tabData.accept(NcModItems.FULL_NETHERITE_PACK.get());
				tabData.accept(NcModBlocks.FULL_NETHERITE_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_MASTERCHIEF.get());
				tabData.accept(NcModItems.FULL_MASTERCHIEF_BUNDLE.get());
				// Uses the constant exactly as the item class names it.
				tabData.accept(NcModItems.FULL_MASTERCHIED_PACK.get());
				tabData.accept(NcModBlocks.FULL_MASTERCHIEF_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_GALAXY.get());
				tabData.accept(NcModItems.FULL_GALAXY_BUNDLE.get());
				tabData.accept(NcModItems.FULL_GALAXY_PACK.get());
				tabData.accept(NcModBlocks.FULL_GALAXY_PALLET.get().asItem());
				// Crafting materials and the hay block sit between the nappy groups, so they
				// appear in the middle of the tab rather than at the end.
				tabData.accept(NcModItems.SUGAR_CANE_BUNDLE.get());
				tabData.accept(NcModItems.FIBER_BUNDLE.get());
				tabData.accept(NcModItems.BAMBOO_BUNDLE.get());
				tabData.accept(NcModItems.DRY_WHEAT.get());
				tabData.accept(NcModItems.DRY_WHEAT_BUNDLE.get());
				tabData.accept(NcModBlocks.DRY_HAY.get().asItem());
				// Only the empty bag is shown here; the used variants that the fuel handler
				// accepts are not listed in the tab.
				tabData.accept(NcModItems.NAPPY_BAG.get());
				// The three phantom styles come after the materials, each with the same four
				// entries.
				tabData.accept(NcModItems.FULL_PHANTOM_WHITES.get());
				tabData.accept(NcModItems.FULL_PHANTOM_WHITES_BUNDLE.get());
				tabData.accept(NcModItems.FULL_PHANTOM_WHITES_PACK.get());
				tabData.accept(NcModBlocks.PHANTOM_WHITES_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_ROSE_PHANTOM.get());
				tabData.accept(NcModItems.FULL_ROSE_PHANTOM_BUNDLE.get());
				tabData.accept(NcModItems.FULL_ROSE_PHANTOM_PACK.get());
				tabData.accept(NcModBlocks.ROSE_PHANTOM_PALLET.get().asItem());
				tabData.accept(NcModItems.FULL_GOLDEN_PHANTOM.get());
				tabData.accept(NcModItems.FULL_GOLDEN_PHANTOM_BUNDLE.get());
				tabData.accept(NcModItems.FULL_GOLDEN_PHANTOM_PACK.get());
				tabData.accept(NcModBlocks.GOLDEN_PHANTOM_PALLET.get().asItem());
				// The medical chest is the only block listed outside a nappy group.
				tabData.accept(NcModBlocks.MEDICAL_CHEST.get().asItem());
				// The mushroom items finish the list in order of size.
				tabData.accept(NcModItems.BABY_MUSHROOM.get());
				tabData.accept(NcModItems.TODDLER_MUSHROOM.get());
				tabData.accept(NcModItems.KID_MUSHROOM.get());
				tabData.accept(NcModItems.ADULT_MUSHROOM.get());
				// The call after the lambda adds a search box to the tab.
				tabData.accept(NcModItems.TALL_MUSHROOM.get());
			})  .withSearchBar().build());
}
