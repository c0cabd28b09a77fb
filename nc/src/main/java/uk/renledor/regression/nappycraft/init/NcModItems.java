/*
 * Declares the mod's items on one NeoForge deferred item register under the namespace nc and keeps
 * a DeferredItem handle for each, so other code can fetch the item once registration has run. Most
 * entries pair a registry name with a constructor reference for a dedicated item class. The item
 * object is built only when the register's registration event fires, not when this class loads.
 * Items for placeable blocks go through the private block helpers, which reuse the id path of a
 * handle from NcModBlocks and wrap the registered block in a plain BlockItem. Loading this class
 * therefore also initializes NcModBlocks, and the block register must be filled before these item
 * suppliers run.
 */
package uk.renledor.regression.nappycraft.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import uk.renledor.regression.nappycraft.item.AdultMushroomItem;
import uk.renledor.regression.nappycraft.item.BabyBottleItem;
import uk.renledor.regression.nappycraft.item.BabyMushroomItem;
import uk.renledor.regression.nappycraft.item.BambooBundleItem;
import uk.renledor.regression.nappycraft.item.BlueTabbedBundleItem;
import uk.renledor.regression.nappycraft.item.BlueTabbedPackItem;
import uk.renledor.regression.nappycraft.item.BottleAppleJuiceItem;
import uk.renledor.regression.nappycraft.item.BottleBabyCocoItem;
import uk.renledor.regression.nappycraft.item.BottleBabyMilkItem;
import uk.renledor.regression.nappycraft.item.BottleBerryJuiceItem;
import uk.renledor.regression.nappycraft.item.DryWheatBundleItem;
import uk.renledor.regression.nappycraft.item.DryWheatItem;
import uk.renledor.regression.nappycraft.item.FiberBundleItem;
import uk.renledor.regression.nappycraft.item.FullBlackAItem;
import uk.renledor.regression.nappycraft.item.FullBlackAUsedItem;
import uk.renledor.regression.nappycraft.item.FullBlackBundleItem;
import uk.renledor.regression.nappycraft.item.FullBlackItem;
import uk.renledor.regression.nappycraft.item.FullBlackPackItem;
import uk.renledor.regression.nappycraft.item.FullBlackUsedItem;
import uk.renledor.regression.nappycraft.item.FullBlueAItem;
import uk.renledor.regression.nappycraft.item.FullBlueAUsedItem;
import uk.renledor.regression.nappycraft.item.FullBlueBundleItem;
import uk.renledor.regression.nappycraft.item.FullBlueItem;
import uk.renledor.regression.nappycraft.item.FullBluePackItem;
import uk.renledor.regression.nappycraft.item.FullBlueTabbedAItem;
import uk.renledor.regression.nappycraft.item.FullBlueTabbedAUsedItem;
import uk.renledor.regression.nappycraft.item.FullBlueTabbedItem;
import uk.renledor.regression.nappycraft.item.FullBlueTabbedUsedItem;
import uk.renledor.regression.nappycraft.item.FullBlueUsedItem;
import uk.renledor.regression.nappycraft.item.FullDiamondAItem;
import uk.renledor.regression.nappycraft.item.FullDiamondAUsedItem;
import uk.renledor.regression.nappycraft.item.FullDiamondBundleItem;
import uk.renledor.regression.nappycraft.item.FullDiamondItem;
import uk.renledor.regression.nappycraft.item.FullDiamondPackItem;
import uk.renledor.regression.nappycraft.item.FullDiamondUsedItem;
import uk.renledor.regression.nappycraft.item.FullGalaxyAItem;
import uk.renledor.regression.nappycraft.item.FullGalaxyAUsedItem;
import uk.renledor.regression.nappycraft.item.FullGalaxyBundleItem;
import uk.renledor.regression.nappycraft.item.FullGalaxyItem;
import uk.renledor.regression.nappycraft.item.FullGalaxyPackItem;
import uk.renledor.regression.nappycraft.item.FullGalaxyUsedItem;
import uk.renledor.regression.nappycraft.item.FullGoldenPhantomBundleItem;
import uk.renledor.regression.nappycraft.item.FullGoldenPhantomItem;
import uk.renledor.regression.nappycraft.item.FullGoldenPhantomPackItem;
import uk.renledor.regression.nappycraft.item.FullGoldenPhantomUsedItem;
import uk.renledor.regression.nappycraft.item.FullGreenTabbedAItem;
import uk.renledor.regression.nappycraft.item.FullGreenTabbedAUsedItem;
import uk.renledor.regression.nappycraft.item.FullGreenTabbedItem;
import uk.renledor.regression.nappycraft.item.FullGreenTabbedUsedItem;
import uk.renledor.regression.nappycraft.item.FullMasterchiedPackItem;
import uk.renledor.regression.nappycraft.item.FullMasterchiefAItem;
import uk.renledor.regression.nappycraft.item.FullMasterchiefAUsedItem;
import uk.renledor.regression.nappycraft.item.FullMasterchiefBundleItem;
import uk.renledor.regression.nappycraft.item.FullMasterchiefItem;
import uk.renledor.regression.nappycraft.item.FullMasterchiefUsedItem;
import uk.renledor.regression.nappycraft.item.FullNetheriteAItem;
import uk.renledor.regression.nappycraft.item.FullNetheriteAUsedItem;
import uk.renledor.regression.nappycraft.item.FullNetheriteBundleItem;
import uk.renledor.regression.nappycraft.item.FullNetheriteItem;
import uk.renledor.regression.nappycraft.item.FullNetheritePackItem;
import uk.renledor.regression.nappycraft.item.FullNetheriteUsedItem;
import uk.renledor.regression.nappycraft.item.FullPenguinTabbedAItem;
import uk.renledor.regression.nappycraft.item.FullPenguinTabbedAUsedItem;
import uk.renledor.regression.nappycraft.item.FullPenguinTabbedItem;
import uk.renledor.regression.nappycraft.item.FullPenguinTabbedUsedItem;
import uk.renledor.regression.nappycraft.item.FullPhantomWhitesBundleItem;
import uk.renledor.regression.nappycraft.item.FullPhantomWhitesItem;
import uk.renledor.regression.nappycraft.item.FullPhantomWhitesPackItem;
import uk.renledor.regression.nappycraft.item.FullPhantomWhitesUsedItem;
import uk.renledor.regression.nappycraft.item.FullPinkTabbedAItem;
import uk.renledor.regression.nappycraft.item.FullPinkTabbedAUsedItem;
import uk.renledor.regression.nappycraft.item.FullPinkTabbedItem;
import uk.renledor.regression.nappycraft.item.FullPinkTabbedUsedItem;
import uk.renledor.regression.nappycraft.item.FullPurpleAItem;
import uk.renledor.regression.nappycraft.item.FullPurpleAUsedItem;
import uk.renledor.regression.nappycraft.item.FullPurpleBundleItem;
import uk.renledor.regression.nappycraft.item.FullPurpleItem;
import uk.renledor.regression.nappycraft.item.FullPurplePackItem;
import uk.renledor.regression.nappycraft.item.FullPurpleUsedItem;
import uk.renledor.regression.nappycraft.item.FullRosePhantomBundleItem;
import uk.renledor.regression.nappycraft.item.FullRosePhantomItem;
import uk.renledor.regression.nappycraft.item.FullRosePhantomPackItem;
import uk.renledor.regression.nappycraft.item.FullRosePhantomUsedItem;
import uk.renledor.regression.nappycraft.item.FullWhiteAItem;
import uk.renledor.regression.nappycraft.item.FullWhiteAUsedItem;
import uk.renledor.regression.nappycraft.item.FullWhiteBundleItem;
import uk.renledor.regression.nappycraft.item.FullWhiteItem;
import uk.renledor.regression.nappycraft.item.FullWhitePackItem;
import uk.renledor.regression.nappycraft.item.FullWhiteUsedItem;
import uk.renledor.regression.nappycraft.item.FullYellowTabbedAItem;
import uk.renledor.regression.nappycraft.item.FullYellowTabbedAUsedItem;
import uk.renledor.regression.nappycraft.item.FullYellowTabbedItem;
import uk.renledor.regression.nappycraft.item.FullYellowTabbedUsedItem;
import uk.renledor.regression.nappycraft.item.GreenTabbedBundleItem;
import uk.renledor.regression.nappycraft.item.GreenTabbedPackItem;
import uk.renledor.regression.nappycraft.item.KidMushroomItem;
import uk.renledor.regression.nappycraft.item.NappyBagItem;
import uk.renledor.regression.nappycraft.item.PenguinStyledPackItem;
import uk.renledor.regression.nappycraft.item.PenguinWhiteBundleItem;
import uk.renledor.regression.nappycraft.item.PinkTabbedBundleItem;
import uk.renledor.regression.nappycraft.item.PinkTabbedPackItem;
import uk.renledor.regression.nappycraft.item.SugarCaneBundleItem;
import uk.renledor.regression.nappycraft.item.TallMushroomItem;
import uk.renledor.regression.nappycraft.item.ToddlerMushroomItem;
import uk.renledor.regression.nappycraft.item.UsedNappyBagPinkTabbedItem;
import uk.renledor.regression.nappycraft.item.YellowTabbedBundleItem;
import uk.renledor.regression.nappycraft.item.YellowTabbedPackItem;

/**
 * Holds only static state. Field initializers run top to bottom when the class is first used, so
 * the register calls below happen in declaration order. A static initializer that read a field
 * declared further down would see null, so helpers and other classes' handles are the only safe
 * inputs to an initializer.
 */
public class NcModItems {
	/**
	 * The namespace nc is put in front of every name registered below, so the entry added as
	 * nappy_bag is known to the game as nc:nappy_bag. DeferredRegister rejects a second
	 * registration under a name it already holds, so each string passed to register, and each path
	 * produced by the block helpers, must be unique across this class. Nothing is created until
	 * the register is attached to a mod event bus and its registration event fires.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("nc");

	// Bags
	public static final DeferredItem<Item> NAPPY_BAG = REGISTRY.register("nappy_bag", NappyBagItem::new);

	/**
	 * The string is the item's saved id. Renaming it leaves stacks already stored in worlds
	 * pointing at an id that no longer exists, while renaming only the Java field is harmless to
	 * saves.
	 */
	public static final DeferredItem<Item> USED_NAPPY_BAG_PINK_TABBED = REGISTRY.register("used_nappy_bag_pink_tabbed", UsedNappyBagPinkTabbedItem::new);

	// Bottles
	public static final DeferredItem<Item> BABY_BOTTLE = REGISTRY.register("baby_bottle", BabyBottleItem::new);

	// Blue Tabbed
	public static final DeferredItem<Item> BLUE_TABBED_BUNDLE = REGISTRY.register("blue_tabbed_bundle", BlueTabbedBundleItem::new);

	// Pink Tabbed
	public static final DeferredItem<Item> PINK_TABBED_BUNDLE = REGISTRY.register("pink_tabbed_bundle", PinkTabbedBundleItem::new);

	// Full Blue/Purple/Black/Penguin/Diamond/Netherite
	public static final DeferredItem<Item> FULL_BLUE_BUNDLE = REGISTRY.register("full_blue_bundle", FullBlueBundleItem::new);
	/**
	 * The field type is DeferredItem<Item> whatever the concrete class, so get() returns a plain
	 * Item. Code that needs members specific to FullPurpleBundleItem must cast the result.
	 */
	public static final DeferredItem<Item> FULL_PURPLE_BUNDLE = REGISTRY.register("full_purple_bundle", FullPurpleBundleItem::new);
	public static final DeferredItem<Item> FULL_BLACK_BUNDLE = REGISTRY.register("full_black_bundle", FullBlackBundleItem::new);
	public static final DeferredItem<Item> PENGUIN_WHITE_BUNDLE = REGISTRY.register("penguin_white_bundle", PenguinWhiteBundleItem::new);
	/**
	 * The diamond and netherite bundles are declared here with the other full lines, not under
	 * their own headings further down. Adding them again there would reuse the same names and be
	 * rejected as duplicates.
	 */
	public static final DeferredItem<Item> FULL_DIAMOND_BUNDLE = REGISTRY.register("full_diamond_bundle", FullDiamondBundleItem::new);
	public static final DeferredItem<Item> FULL_NETHERITE_BUNDLE = REGISTRY.register("full_netherite_bundle", FullNetheriteBundleItem::new);

	/**
	 * Pack entries follow the same pattern. The constructor reference is handed to the register as
	 * a factory and is invoked when the registration event fires, so the constructors run then and
	 * not at class load. Anything a constructor reads from another registry must already be
	 * registered by that point.
	 */
	public static final DeferredItem<Item> BLUE_TABBED_PACK = REGISTRY.register("blue_tabbed_pack", BlueTabbedPackItem::new);
	public static final DeferredItem<Item> PINK_TABBED_PACK = REGISTRY.register("pink_tabbed_pack", PinkTabbedPackItem::new);
	public static final DeferredItem<Item> FULL_BLUE_PACK = REGISTRY.register("full_blue_pack", FullBluePackItem::new);
	public static final DeferredItem<Item> FULL_PURPLE_PACK = REGISTRY.register("full_purple_pack", FullPurplePackItem::new);
	public static final DeferredItem<Item> FULL_DIAMOND_PACK = REGISTRY.register("full_diamond_pack", FullDiamondPackItem::new);
	public static final DeferredItem<Item> FULL_BLACK_PACK = REGISTRY.register("full_black_pack", FullBlackPackItem::new);
	public static final DeferredItem<Item> FULL_NETHERITE_PACK = REGISTRY.register("full_netherite_pack", FullNetheritePackItem::new);
	/**
	 * penguin_styled_pack is the pack paired with penguin_white_bundle above. Its id does not
	 * follow the full_ or _tabbed naming, so it cannot be derived from either bundle's name.
	 */
	public static final DeferredItem<Item> PENGUIN_STYLED_PACK = REGISTRY.register("penguin_styled_pack", PenguinStyledPackItem::new);
	/**
	 * The bottle drinks sit among the packs rather than under the bottles heading. Their position
	 * changes only the order in which the register creates entries, not their ids or behaviour.
	 */
	public static final DeferredItem<Item> BOTTLE_BABY_MILK = REGISTRY.register("bottle_baby_milk", BottleBabyMilkItem::new);
	public static final DeferredItem<Item> BOTTLE_BABY_COCO = REGISTRY.register("bottle_baby_coco", BottleBabyCocoItem::new);
	public static final DeferredItem<Item> BOTTLE_BERRY_JUICE = REGISTRY.register("bottle_berry_juice", BottleBerryJuiceItem::new);
	public static final DeferredItem<Item> BOTTLE_APPLE_JUICE = REGISTRY.register("bottle_apple_juice", BottleAppleJuiceItem::new);

	// Yellow Tabbed
	public static final DeferredItem<Item> FULL_YELLOW_TABBED = REGISTRY.register("full_yellow_tabbed", FullYellowTabbedItem::new);
	/**
	 * Each product line is built from one base name plus the suffixes _used, _bundle, _pack,
	 * _a_leggings and _a_used_leggings. The id strings, not the field names, are what item models
	 * and saved stacks are keyed on, so keep new entries consistent with that scheme.
	 */
	public static final DeferredItem<Item> FULL_YELLOW_TABBED_USED = REGISTRY.register("full_yellow_tabbed_used", FullYellowTabbedUsedItem::new);
	/**
	 * Tabbed bundle and pack ids drop the full_ prefix that their base items carry, so
	 * yellow_tabbed_bundle belongs with full_yellow_tabbed. Anything that builds these ids from a
	 * base name has to strip or add that prefix.
	 */
	public static final DeferredItem<Item> YELLOW_TABBED_BUNDLE = REGISTRY.register("yellow_tabbed_bundle", YellowTabbedBundleItem::new);

	/**
	 * Declaring the pack right after its bundle keeps each yellow tabbed entry together, though
	 * nothing in the register depends on that adjacency.
	 */
	public static final DeferredItem<Item> YELLOW_TABBED_PACK = REGISTRY.register("yellow_tabbed_pack", YellowTabbedPackItem::new);

	// Armor
	public static final DeferredItem<Item> FULL_YELLOW_TABBED_A_LEGGINGS = REGISTRY.register("full_yellow_tabbed_a_leggings",
			FullYellowTabbedAItem.Leggings::new);

	// Full Blue
	public static final DeferredItem<Item> FULL_BLUE = REGISTRY.register("full_blue", FullBlueItem::new);
	/**
	 * FullBlueAItem.Leggings is a nested class, and its constructor reference is passed directly.
	 * The register therefore builds the nested type, not FullBlueAItem itself.
	 */
	public static final DeferredItem<Item> FULL_BLUE_A_LEGGINGS = REGISTRY.register("full_blue_a_leggings", FullBlueAItem.Leggings::new);
	public static final DeferredItem<Item> FULL_BLUE_USED = REGISTRY.register("full_blue_used", FullBlueUsedItem::new);
	/**
	 * This yellow tabbed entry is declared among the Full Blue entries. Its placement only shifts
	 * the creation order, and its id still follows the yellow tabbed naming.
	 */
	public static final DeferredItem<Item> FULL_YELLOW_TABBED_A_USED_LEGGINGS = REGISTRY.register("full_yellow_tabbed_a_used_leggings",
			FullYellowTabbedAUsedItem.Leggings::new);
	public static final DeferredItem<Item> FULL_BLUE_A_USED_LEGGINGS = REGISTRY.register("full_blue_a_used_leggings", FullBlueAUsedItem.Leggings::new);

	// Full Blue Tabbed
	public static final DeferredItem<Item> FULL_BLUE_TABBED = REGISTRY.register("full_blue_tabbed", FullBlueTabbedItem::new);
	public static final DeferredItem<Item> FULL_BLUE_TABBED_USED = REGISTRY.register("full_blue_tabbed_used", FullBlueTabbedUsedItem::new);
	/**
	 * The constructor reference is on the next line only for length; it is still the second
	 * argument of the same register call.
	 */
	public static final DeferredItem<Item> FULL_BLUE_TABBED_A_LEGGINGS = REGISTRY.register("full_blue_tabbed_a_leggings",
			FullBlueTabbedAItem.Leggings::new);
	public static final DeferredItem<Item> FULL_BLUE_TABBED_A_USED_LEGGINGS = REGISTRY.register("full_blue_tabbed_a_used_leggings",
			FullBlueTabbedAUsedItem.Leggings::new);

	// Full Pink Tabbed
	public static final DeferredItem<Item> FULL_PINK_TABBED = REGISTRY.register("full_pink_tabbed", FullPinkTabbedItem::new);
	/**
	 * The used variant is a separate item with its own id and class. Converting a stack from
	 * full_pink_tabbed to full_pink_tabbed_used therefore means replacing the item, not changing
	 * data on the same one.
	 */
	public static final DeferredItem<Item> FULL_PINK_TABBED_USED = REGISTRY.register("full_pink_tabbed_used", FullPinkTabbedUsedItem::new);
	public static final DeferredItem<Item> FULL_PINK_TABBED_A_LEGGINGS = REGISTRY.register("full_pink_tabbed_a_leggings",
			FullPinkTabbedAItem.Leggings::new);
	public static final DeferredItem<Item> FULL_PINK_TABBED_A_USED_LEGGINGS = REGISTRY.register("full_pink_tabbed_a_used_leggings",
			FullPinkTabbedAUsedItem.Leggings::new);

	// Full Penguin Tabbed
	public static final DeferredItem<Item> FULL_PENGUIN_TABBED = REGISTRY.register("full_penguin_tabbed", FullPenguinTabbedItem::new);
	/**
	 * The penguin tabbed line uses the same four suffixes as the pink and blue tabbed lines. A
	 * missing _used or leggings entry would leave any code that looks up the matching handle with
	 * nothing to return.
	 */
	public static final DeferredItem<Item> FULL_PENGUIN_TABBED_USED = REGISTRY.register("full_penguin_tabbed_used", FullPenguinTabbedUsedItem::new);
	public static final DeferredItem<Item> FULL_PENGUIN_TABBED_A_LEGGINGS = REGISTRY.register("full_penguin_tabbed_a_leggings",
			FullPenguinTabbedAItem.Leggings::new);
	public static final DeferredItem<Item> FULL_PENGUIN_TABBED_A_USED_LEGGINGS = REGISTRY.register("full_penguin_tabbed_a_used_leggings",
			FullPenguinTabbedAUsedItem.Leggings::new);

	// Full Purple
	public static final DeferredItem<Item> FULL_PURPLE = REGISTRY.register("full_purple", FullPurpleItem::new);
	public static final DeferredItem<Item> FULL_PURPLE_USED = REGISTRY.register("full_purple_used", FullPurpleUsedItem::new);
	/**
	 * Leggings ids put _a_ before the slot name, and the used form inserts _used before _leggings.
	 * So full_purple_a_leggings pairs with full_purple_a_used_leggings, not
	 * full_purple_used_a_leggings.
	 */
	public static final DeferredItem<Item> FULL_PURPLE_A_LEGGINGS = REGISTRY.register("full_purple_a_leggings", FullPurpleAItem.Leggings::new);
	public static final DeferredItem<Item> FULL_PURPLE_A_USED_LEGGINGS = REGISTRY.register("full_purple_a_used_leggings",
			FullPurpleAUsedItem.Leggings::new);

	// Full Black
	public static final DeferredItem<Item> FULL_BLACK = REGISTRY.register("full_black", FullBlackItem::new);
	public static final DeferredItem<Item> FULL_BLACK_USED = REGISTRY.register("full_black_used", FullBlackUsedItem::new);
	public static final DeferredItem<Item> FULL_BLACK_A_LEGGINGS = REGISTRY.register("full_black_a_leggings", FullBlackAItem.Leggings::new);
	/**
	 * This line's base, used and leggings entries are registered together, while its bundle and
	 * pack were declared in the earlier grouped blocks. A search for every full_black id must
	 * cover both places.
	 */
	public static final DeferredItem<Item> FULL_BLACK_A_USED_LEGGINGS = REGISTRY.register("full_black_a_used_leggings", FullBlackAUsedItem.Leggings::new);

	// Full Green Tabbed
	public static final DeferredItem<Item> FULL_GREEN_TABBED = REGISTRY.register("full_green_tabbed", FullGreenTabbedItem::new);
	public static final DeferredItem<Item> FULL_GREEN_TABBED_USED = REGISTRY.register("full_green_tabbed_used", FullGreenTabbedUsedItem::new);
	/**
	 * Green tabbed keeps its bundle and pack in its own group, unlike the earlier full lines whose
	 * bundles and packs are gathered together near the top.
	 */
	public static final DeferredItem<Item> GREEN_TABBED_BUNDLE = REGISTRY.register("green_tabbed_bundle", GreenTabbedBundleItem::new);

	public static final DeferredItem<Item> GREEN_TABBED_PACK = REGISTRY.register("green_tabbed_pack", GreenTabbedPackItem::new);

	// Armor
	public static final DeferredItem<Item> FULL_GREEN_TABBED_A_LEGGINGS = REGISTRY.register("full_green_tabbed_a_leggings",
			FullGreenTabbedAItem.Leggings::new);
	/**
	 * Leggings for the green tabbed line are declared after its pack. Creation order has no effect
	 * on any single entry, because each supplier builds only its own item.
	 */
	public static final DeferredItem<Item> FULL_GREEN_TABBED_A_USED_LEGGINGS = REGISTRY.register("full_green_tabbed_a_used_leggings",
			FullGreenTabbedAUsedItem.Leggings::new);

	// Full White
	public static final DeferredItem<Item> FULL_WHITE = REGISTRY.register("full_white", FullWhiteItem::new);
	public static final DeferredItem<Item> FULL_WHITE_USED = REGISTRY.register("full_white_used", FullWhiteUsedItem::new);
	/**
	 * full_white_bundle keeps the full_ prefix like the non-tabbed lines, so it is not named
	 * white_bundle.
	 */
	public static final DeferredItem<Item> FULL_WHITE_BUNDLE = REGISTRY.register("full_white_bundle", FullWhiteBundleItem::new);

	public static final DeferredItem<Item> FULL_WHITE_PACK = REGISTRY.register("full_white_pack", FullWhitePackItem::new);

	// Armor
	public static final DeferredItem<Item> FULL_WHITE_A_LEGGINGS = REGISTRY.register("full_white_a_leggings", FullWhiteAItem.Leggings::new);
	/**
	 * Both leggings handles are separate items from full_white and full_white_used, so each one
	 * needs its own model and resources under its id.
	 */
	public static final DeferredItem<Item> FULL_WHITE_A_USED_LEGGINGS = REGISTRY.register("full_white_a_used_leggings", FullWhiteAUsedItem.Leggings::new);

	// Full Diamond
	public static final DeferredItem<Item> FULL_DIAMOND = REGISTRY.register("full_diamond", FullDiamondItem::new);
	/**
	 * Only the base and used items are declared in this group. The diamond bundle and pack come
	 * from the earlier grouped declarations.
	 */
	public static final DeferredItem<Item> FULL_DIAMOND_USED = REGISTRY.register("full_diamond_used", FullDiamondUsedItem::new);

	// Armor
	public static final DeferredItem<Item> FULL_DIAMOND_A_LEGGINGS = REGISTRY.register("full_diamond_a_leggings", FullDiamondAItem.Leggings::new);
	/**
	 * The argument order matches every other register call: the id string first, then the factory
	 * that creates the item.
	 */
	public static final DeferredItem<Item> FULL_DIAMOND_A_USED_LEGGINGS = REGISTRY.register("full_diamond_a_used_leggings",
			FullDiamondAUsedItem.Leggings::new);

	// Full Netherite
	public static final DeferredItem<Item> FULL_NETHERITE_A_LEGGINGS = REGISTRY.register("full_netherite_a_leggings", FullNetheriteAItem.Leggings::new);
	/**
	 * In this group the leggings are registered before the base item. That order does not change
	 * what any entry produces.
	 */
	public static final DeferredItem<Item> FULL_NETHERITE_A_USED_LEGGINGS = REGISTRY.register("full_netherite_a_used_leggings",
			FullNetheriteAUsedItem.Leggings::new);
	public static final DeferredItem<Item> FULL_NETHERITE = REGISTRY.register("full_netherite", FullNetheriteItem::new);
	/**
	 * full_netherite_used completes the usual base and used pair. Its bundle and pack were
	 * declared in the early grouped block.
	 */
	public static final DeferredItem<Item> FULL_NETHERITE_USED = REGISTRY.register("full_netherite_used", FullNetheriteUsedItem::new);

	// Masterchief
	public static final DeferredItem<Item> FULL_MASTERCHIEF = REGISTRY.register("full_masterchief", FullMasterchiefItem::new);

	// Armor
	public static final DeferredItem<Item> FULL_MASTERCHIEF_A_LEGGINGS = REGISTRY.register("full_masterchief_a_leggings",
			FullMasterchiefAItem.Leggings::new);
	/**
	 * The masterchief leggings follow the same _a_ and _a_used_ pattern, so their ids are
	 * full_masterchief_a_leggings and full_masterchief_a_used_leggings.
	 */
	public static final DeferredItem<Item> FULL_MASTERCHIEF_A_USED_LEGGINGS = REGISTRY.register("full_masterchief_a_used_leggings",
			FullMasterchiefAUsedItem.Leggings::new);
	/**
	 * The bundle is registered after the leggings here. Its id, full_masterchief_bundle, is what
	 * crafting data and models refer to.
	 */
	public static final DeferredItem<Item> FULL_MASTERCHIEF_BUNDLE = REGISTRY.register("full_masterchief_bundle", FullMasterchiefBundleItem::new);

	public static final DeferredItem<Item> FULL_MASTERCHIED_PACK = REGISTRY.register("full_masterchied_pack", FullMasterchiedPackItem::new);
	public static final DeferredItem<Item> FULL_MASTERCHIEF_USED = REGISTRY.register("full_masterchief_used", FullMasterchiefUsedItem::new);

	// Galaxy
	public static final DeferredItem<Item> FULL_GALAXY = REGISTRY.register("full_galaxy", FullGalaxyItem::new);
	/**
	 * The galaxy line registers base, used, bundle and pack together under one heading, with no
	 * entries in the early grouped blocks.
	 */
	public static final DeferredItem<Item> FULL_GALAXY_USED = REGISTRY.register("full_galaxy_used", FullGalaxyUsedItem::new);
	public static final DeferredItem<Item> FULL_GALAXY_BUNDLE = REGISTRY.register("full_galaxy_bundle", FullGalaxyBundleItem::new);

	public static final DeferredItem<Item> FULL_GALAXY_PACK = REGISTRY.register("full_galaxy_pack", FullGalaxyPackItem::new);

	// Armor
	public static final DeferredItem<Item> FULL_GALAXY_A_LEGGINGS = REGISTRY.register("full_galaxy_a_leggings", FullGalaxyAItem.Leggings::new);
	/**
	 * Leggings for the galaxy line close the group. After this point, the only remaining product
	 * lines are the phantom ones further down.
	 */
	public static final DeferredItem<Item> FULL_GALAXY_A_USED_LEGGINGS = REGISTRY.register("full_galaxy_a_used_leggings", FullGalaxyAUsedItem.Leggings::new);

	// Pallets
	public static final DeferredItem<Item> PALLET = block(NcModBlocks.PALLET);
	/**
	 * Each pallet item takes its id from the block handle, so a block handle with id nc:pallet
	 * yields an item registered as pallet in this register's nc namespace. The item and block ids
	 * stay in step if the block is renamed, but the item's namespace is always nc, whatever
	 * namespace the block has.
	 */
	public static final DeferredItem<Item> WHITE_NAPPY_PALLET = block(NcModBlocks.WHITE_NAPPY_PALLET);
	public static final DeferredItem<Item> BLUE_WHITE_NAPPY_PALLET = block(NcModBlocks.BLUE_WHITE_NAPPY_PALLET);
	public static final DeferredItem<Item> NAPPY_PALLET_DEFAULT = block(NcModBlocks.NAPPY_PALLET_DEFAULT);
	public static final DeferredItem<Item> YELLOW_WHITE_PALLET = block(NcModBlocks.YELLOW_WHITE_PALLET);
	public static final DeferredItem<Item> PINK_WHITE_PALLET = block(NcModBlocks.PINK_WHITE_PALLET);
	public static final DeferredItem<Item> GREEN_WHITE_PALLET = block(NcModBlocks.GREEN_WHITE_PALLET);
	public static final DeferredItem<Item> PENGUIN_WHITE_PALLET = block(NcModBlocks.PENGUIN_WHITE_PALLET);
	/**
	 * Reading NcModBlocks.FULL_BLUE_PALLET here only fetches a holder. The block itself is not
	 * resolved until the item supplier calls get() during item registration.
	 */
	public static final DeferredItem<Item> FULL_BLUE_PALLET = block(NcModBlocks.FULL_BLUE_PALLET);
	public static final DeferredItem<Item> FULL_PURPLE_PALLET = block(NcModBlocks.FULL_PURPLE_PALLET);
	public static final DeferredItem<Item> FULL_BLACK_PALLET = block(NcModBlocks.FULL_BLACK_PALLET);
	public static final DeferredItem<Item> FULL_MASTERCHIEF_PALLET = block(NcModBlocks.FULL_MASTERCHIEF_PALLET);
	public static final DeferredItem<Item> FULL_DIAMOND_PALLET = block(NcModBlocks.FULL_DIAMOND_PALLET);
	public static final DeferredItem<Item> FULL_GALAXY_PALLET = block(NcModBlocks.FULL_GALAXY_PALLET);
	/**
	 * Any block handle passed to block must come from a register that fires before this item
	 * register. Otherwise block.get() inside the supplier finds an unbound holder.
	 */
	public static final DeferredItem<Item> FULL_NETHERITE_PALLET = block(NcModBlocks.FULL_NETHERITE_PALLET);

	// Resources
	public static final DeferredItem<Item> SUGAR_CANE_BUNDLE = REGISTRY.register("sugar_cane_bundle", SugarCaneBundleItem::new);
	/**
	 * These bundles are ordinary items with no block counterpart, so they are registered by name
	 * rather than through the block helpers.
	 */
	public static final DeferredItem<Item> FIBER_BUNDLE = REGISTRY.register("fiber_bundle", FiberBundleItem::new);
	public static final DeferredItem<Item> BAMBOO_BUNDLE = REGISTRY.register("bamboo_bundle", BambooBundleItem::new);

	// Phantom Whites
	public static final DeferredItem<Item> FULL_PHANTOM_WHITES = REGISTRY.register("full_phantom_whites", FullPhantomWhitesItem::new);
	/**
	 * The phantom lines use the same base, used, bundle and pack suffixes as the full colour lines
	 * but have no leggings entries in this class.
	 */
	public static final DeferredItem<Item> FULL_PHANTOM_WHITES_USED = REGISTRY.register("full_phantom_whites_used", FullPhantomWhitesUsedItem::new);
	public static final DeferredItem<Item> FULL_PHANTOM_WHITES_BUNDLE = REGISTRY.register("full_phantom_whites_bundle", FullPhantomWhitesBundleItem::new);
	public static final DeferredItem<Item> FULL_PHANTOM_WHITES_PACK = REGISTRY.register("full_phantom_whites_pack", FullPhantomWhitesPackItem::new);

	/**
	 * The rose phantom entries mirror the phantom whites ones exactly, so adding a suffix to one
	 * line and not the other breaks that parallel.
	 */
	public static final DeferredItem<Item> FULL_ROSE_PHANTOM = REGISTRY.register("full_rose_phantom", FullRosePhantomItem::new);
	public static final DeferredItem<Item> FULL_ROSE_PHANTOM_USED = REGISTRY.register("full_rose_phantom_used", FullRosePhantomUsedItem::new);
	public static final DeferredItem<Item> FULL_ROSE_PHANTOM_BUNDLE = REGISTRY.register("full_rose_phantom_bundle", FullRosePhantomBundleItem::new);
	public static final DeferredItem<Item> FULL_ROSE_PHANTOM_PACK = REGISTRY.register("full_rose_phantom_pack", FullRosePhantomPackItem::new);

	/**
	 * These three pallet items sit between the phantom lines. Their handles must already be set on
	 * NcModBlocks, which holds because that class finishes its static initialization before this
	 * reference returns.
	 */
	public static final DeferredItem<Item> PHANTOM_WHITES_PALLET = block(NcModBlocks.PHANTOM_WHITES_PALLET);
	public static final DeferredItem<Item> ROSE_PHANTOM_PALLET = block(NcModBlocks.ROSE_PHANTOM_PALLET);
	public static final DeferredItem<Item> GOLDEN_PHANTOM_PALLET = block(NcModBlocks.GOLDEN_PHANTOM_PALLET);

	/**
	 * The golden phantom line repeats the four phantom suffixes, and its pallet item is registered
	 * just above it.
	 */
	public static final DeferredItem<Item> FULL_GOLDEN_PHANTOM = REGISTRY.register("full_golden_phantom", FullGoldenPhantomItem::new);
	public static final DeferredItem<Item> FULL_GOLDEN_PHANTOM_USED = REGISTRY.register("full_golden_phantom_used", FullGoldenPhantomUsedItem::new);
	public static final DeferredItem<Item> FULL_GOLDEN_PHANTOM_BUNDLE = REGISTRY.register("full_golden_phantom_bundle", FullGoldenPhantomBundleItem::new);
	public static final DeferredItem<Item> FULL_GOLDEN_PHANTOM_PACK = REGISTRY.register("full_golden_phantom_pack", FullGoldenPhantomPackItem::new);

	// Storage
	public static final DeferredItem<Item> MEDICAL_CHEST = block(NcModBlocks.MEDICAL_CHEST);

	// Mushrooms
	public static final DeferredItem<Item> BABY_MUSHROOM = REGISTRY.register("baby_mushroom", BabyMushroomItem::new);
	/**
	 * The mushroom entries are plain named registrations. Each class is constructed separately, so
	 * the five stages are distinct items, not one item with a stage value.
	 */
	public static final DeferredItem<Item> TODDLER_MUSHROOM = REGISTRY.register("toddler_mushroom", ToddlerMushroomItem::new);
	public static final DeferredItem<Item> KID_MUSHROOM = REGISTRY.register("kid_mushroom", KidMushroomItem::new);
	public static final DeferredItem<Item> ADULT_MUSHROOM = REGISTRY.register("adult_mushroom", AdultMushroomItem::new);
	public static final DeferredItem<Item> TALL_MUSHROOM = REGISTRY.register("tall_mushroom", TallMushroomItem::new);

	// Wheat
	public static final DeferredItem<Item> DRY_WHEAT = REGISTRY.register("dry_wheat", DryWheatItem::new);
	/**
	 * The wheat bundle is kept next to dry_wheat, and the dry_hay block item follows it.
	 */
	public static final DeferredItem<Item> DRY_WHEAT_BUNDLE = REGISTRY.register("dry_wheat_bundle", DryWheatBundleItem::new);

	/**
	 * This entry uses the one-argument helper, so the item gets default Item.Properties, such as a
	 * stack size of 64.
	 */
	public static final DeferredItem<Item> DRY_HAY = block(NcModBlocks.DRY_HAY);

	// Utility
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		// Creates a fresh default Item.Properties on each call, so no two block items share one
		// properties object.
		return block(block, new Item.Properties());
	}

	/**
	 * Takes the holder rather than the Block so that nothing is resolved here. getId works on a
	 * holder that is not yet bound because its id is fixed when the holder is created, while get()
	 * would fail if called before the block register has run.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// The lambda delays block.get() until the item register fires. For example, a holder with
		// id nc:dry_hay gives an item named dry_hay in namespace nc that wraps that block. The
		// properties object is captured by the lambda, so changes made to it before the event
		// fires would still apply to the item.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}

}
