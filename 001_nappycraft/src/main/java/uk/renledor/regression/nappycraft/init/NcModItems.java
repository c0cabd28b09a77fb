package uk.renledor.regression.nappycraft.init;

import java.util.function.Function;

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
 * Item registry for the "nc" namespace. Every field below is a DeferredItem created during static
 * initialisation of this class, so REGISTRY must be attached to the mod event bus before
 * registration fires; an entry added after that point is never registered and its holder cannot be
 * resolved.
 */
public class NcModItems {
    /**
     * The namespace string becomes the first half of every item id, so changing it renames every
     * item and breaks existing worlds, recipes, models and language keys that refer to the old
     * ids.
     */
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("nc");
    /**
     * Registers a plain item under the given path with fresh default Item.Properties. The supplier
     * receives those properties and must build the item from them; ignoring the argument would
     * drop any properties registration applies. Each name must be unique within the namespace,
     * since two entries with one id fail at registration.
     */
    private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
        return REGISTRY.registerItem(name, supplier, new Item.Properties());
    }

    /**
     * Shorthand for registering the item form of a block with default properties.
     */
    private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
        return block(block, new Item.Properties());
    }

    /**
     * The item id is taken from the block's own id path, so the block item always shares its
     * block's name, and renaming a block in NcModBlocks renames its item too. block.get() runs
     * inside the factory lambda, only when the item is actually constructed during registration,
     * because the block does not exist yet when this field is initialised. This relies on blocks
     * being registered before items, and on NcModBlocks defining a holder for every block
     * referenced below.
     */
    private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
        return REGISTRY.registerItem(block.getId().getPath(), prop -> new BlockItem(block.get(), prop), properties);
    }

    // Items
    public static final DeferredItem<Item> NAPPY_BAG = register("nappy_bag", NappyBagItem::new);
    /**
     * The field type is DeferredItem<Item>, not the concrete class, so callers that need the
     * subclass must cast the result of get().
     */
    public static final DeferredItem<Item> USED_NAPPY_BAG_PINK_TABBED = register("used_nappy_bag_pink_tabbed", UsedNappyBagPinkTabbedItem::new);
    public static final DeferredItem<Item> BABY_BOTTLE = register("baby_bottle", BabyBottleItem::new);
    public static final DeferredItem<Item> BLUE_TABBED_BUNDLE = register("blue_tabbed_bundle", BlueTabbedBundleItem::new);
    public static final DeferredItem<Item> PINK_TABBED_BUNDLE = register("pink_tabbed_bundle", PinkTabbedBundleItem::new);
    public static final DeferredItem<Item> FULL_BLUE_BUNDLE = register("full_blue_bundle", FullBlueBundleItem::new);
    public static final DeferredItem<Item> FULL_PURPLE_BUNDLE = register("full_purple_bundle", FullPurpleBundleItem::new);
    public static final DeferredItem<Item> FULL_BLACK_BUNDLE = register("full_black_bundle", FullBlackBundleItem::new);
    public static final DeferredItem<Item> PENGUIN_WHITE_BUNDLE = register("penguin_white_bundle", PenguinWhiteBundleItem::new);
    public static final DeferredItem<Item> FULL_DIAMOND_BUNDLE = register("full_diamond_bundle", FullDiamondBundleItem::new);
    public static final DeferredItem<Item> FULL_NETHERITE_BUNDLE = register("full_netherite_bundle", FullNetheriteBundleItem::new);
    public static final DeferredItem<Item> BLUE_TABBED_PACK = register("blue_tabbed_pack", BlueTabbedPackItem::new);
    public static final DeferredItem<Item> PINK_TABBED_PACK = register("pink_tabbed_pack", PinkTabbedPackItem::new);
    public static final DeferredItem<Item> FULL_BLUE_PACK = register("full_blue_pack", FullBluePackItem::new);
    public static final DeferredItem<Item> FULL_PURPLE_PACK = register("full_purple_pack", FullPurplePackItem::new);
    public static final DeferredItem<Item> FULL_DIAMOND_PACK = register("full_diamond_pack", FullDiamondPackItem::new);
    public static final DeferredItem<Item> FULL_BLACK_PACK = register("full_black_pack", FullBlackPackItem::new);
    public static final DeferredItem<Item> FULL_NETHERITE_PACK = register("full_netherite_pack", FullNetheritePackItem::new);
    public static final DeferredItem<Item> PENGUIN_STYLED_PACK = register("penguin_styled_pack", PenguinStyledPackItem::new);
    public static final DeferredItem<Item> BOTTLE_BABY_MILK = register("bottle_baby_milk", BottleBabyMilkItem::new);
    public static final DeferredItem<Item> BOTTLE_BABY_COCO = register("bottle_baby_coco", BottleBabyCocoItem::new);
    public static final DeferredItem<Item> BOTTLE_BERRY_JUICE = register("bottle_berry_juice", BottleBerryJuiceItem::new);
    public static final DeferredItem<Item> BOTTLE_APPLE_JUICE = register("bottle_apple_juice", BottleAppleJuiceItem::new);
    public static final DeferredItem<Item> FULL_YELLOW_TABBED = register("full_yellow_tabbed", FullYellowTabbedItem::new);
    public static final DeferredItem<Item> FULL_YELLOW_TABBED_USED = register("full_yellow_tabbed_used", FullYellowTabbedUsedItem::new);
    public static final DeferredItem<Item> YELLOW_TABBED_BUNDLE = register("yellow_tabbed_bundle", YellowTabbedBundleItem::new);
    public static final DeferredItem<Item> YELLOW_TABBED_PACK = register("yellow_tabbed_pack", YellowTabbedPackItem::new);
    /**
     * Armour-style entries reference a nested Leggings class rather than the outer type, so the
     * outer class itself is never registered as an item.
     */
    public static final DeferredItem<Item> FULL_YELLOW_TABBED_A_LEGGINGS = register("full_yellow_tabbed_a_leggings", FullYellowTabbedAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_BLUE = register("full_blue", FullBlueItem::new);
    public static final DeferredItem<Item> FULL_BLUE_A_LEGGINGS = register("full_blue_a_leggings", FullBlueAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_BLUE_USED = register("full_blue_used", FullBlueUsedItem::new);
    public static final DeferredItem<Item> FULL_YELLOW_TABBED_A_USED_LEGGINGS = register("full_yellow_tabbed_a_used_leggings", FullYellowTabbedAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_BLUE_A_USED_LEGGINGS = register("full_blue_a_used_leggings", FullBlueAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_BLUE_TABBED = register("full_blue_tabbed", FullBlueTabbedItem::new);
    public static final DeferredItem<Item> FULL_BLUE_TABBED_USED = register("full_blue_tabbed_used", FullBlueTabbedUsedItem::new);
    /**
     * Each tabbed colour keeps the same four-way pattern as the others: clean and used plain
     * items, plus clean and used "a" leggings. A new colour should add all four ids so that any
     * code pairing a clean entry with its used entry has a match.
     */
    public static final DeferredItem<Item> FULL_BLUE_TABBED_A_LEGGINGS = register("full_blue_tabbed_a_leggings", FullBlueTabbedAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_BLUE_TABBED_A_USED_LEGGINGS = register("full_blue_tabbed_a_used_leggings", FullBlueTabbedAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_PINK_TABBED = register("full_pink_tabbed", FullPinkTabbedItem::new);
    public static final DeferredItem<Item> FULL_PINK_TABBED_USED = register("full_pink_tabbed_used", FullPinkTabbedUsedItem::new);
    public static final DeferredItem<Item> FULL_PINK_TABBED_A_LEGGINGS = register("full_pink_tabbed_a_leggings", FullPinkTabbedAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_PINK_TABBED_A_USED_LEGGINGS = register("full_pink_tabbed_a_used_leggings", FullPinkTabbedAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_PENGUIN_TABBED = register("full_penguin_tabbed", FullPenguinTabbedItem::new);
    public static final DeferredItem<Item> FULL_PENGUIN_TABBED_USED = register("full_penguin_tabbed_used", FullPenguinTabbedUsedItem::new);
    public static final DeferredItem<Item> FULL_PENGUIN_TABBED_A_LEGGINGS = register("full_penguin_tabbed_a_leggings", FullPenguinTabbedAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_PENGUIN_TABBED_A_USED_LEGGINGS = register("full_penguin_tabbed_a_used_leggings", FullPenguinTabbedAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_PURPLE = register("full_purple", FullPurpleItem::new);
    public static final DeferredItem<Item> FULL_PURPLE_USED = register("full_purple_used", FullPurpleUsedItem::new);
    public static final DeferredItem<Item> FULL_PURPLE_A_LEGGINGS = register("full_purple_a_leggings", FullPurpleAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_PURPLE_A_USED_LEGGINGS = register("full_purple_a_used_leggings", FullPurpleAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_BLACK = register("full_black", FullBlackItem::new);
    public static final DeferredItem<Item> FULL_BLACK_USED = register("full_black_used", FullBlackUsedItem::new);
    public static final DeferredItem<Item> FULL_BLACK_A_LEGGINGS = register("full_black_a_leggings", FullBlackAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_BLACK_A_USED_LEGGINGS = register("full_black_a_used_leggings", FullBlackAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_GREEN_TABBED = register("full_green_tabbed", FullGreenTabbedItem::new);
    public static final DeferredItem<Item> FULL_GREEN_TABBED_USED = register("full_green_tabbed_used", FullGreenTabbedUsedItem::new);
    public static final DeferredItem<Item> GREEN_TABBED_BUNDLE = register("green_tabbed_bundle", GreenTabbedBundleItem::new);
    public static final DeferredItem<Item> GREEN_TABBED_PACK = register("green_tabbed_pack", GreenTabbedPackItem::new);
    public static final DeferredItem<Item> FULL_GREEN_TABBED_A_LEGGINGS = register("full_green_tabbed_a_leggings", FullGreenTabbedAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_GREEN_TABBED_A_USED_LEGGINGS = register("full_green_tabbed_a_used_leggings", FullGreenTabbedAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_WHITE = register("full_white", FullWhiteItem::new);
    public static final DeferredItem<Item> FULL_WHITE_USED = register("full_white_used", FullWhiteUsedItem::new);
    public static final DeferredItem<Item> FULL_WHITE_BUNDLE = register("full_white_bundle", FullWhiteBundleItem::new);
    public static final DeferredItem<Item> FULL_WHITE_PACK = register("full_white_pack", FullWhitePackItem::new);
    public static final DeferredItem<Item> FULL_WHITE_A_LEGGINGS = register("full_white_a_leggings", FullWhiteAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_WHITE_A_USED_LEGGINGS = register("full_white_a_used_leggings", FullWhiteAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_DIAMOND = register("full_diamond", FullDiamondItem::new);
    public static final DeferredItem<Item> FULL_DIAMOND_USED = register("full_diamond_used", FullDiamondUsedItem::new);
    public static final DeferredItem<Item> FULL_DIAMOND_A_LEGGINGS = register("full_diamond_a_leggings", FullDiamondAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_DIAMOND_A_USED_LEGGINGS = register("full_diamond_a_used_leggings", FullDiamondAUsedItem.Leggings::new);
    /**
     * In this block the leggings are registered before their plain item. Registration order here
     * does not change any id, only the order entries are added to the registry.
     */
    public static final DeferredItem<Item> FULL_NETHERITE_A_LEGGINGS = register("full_netherite_a_leggings", FullNetheriteAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_NETHERITE_A_USED_LEGGINGS = register("full_netherite_a_used_leggings", FullNetheriteAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_NETHERITE = register("full_netherite", FullNetheriteItem::new);
    public static final DeferredItem<Item> FULL_NETHERITE_USED = register("full_netherite_used", FullNetheriteUsedItem::new);
    public static final DeferredItem<Item> FULL_MASTERCHIEF = register("full_masterchief", FullMasterchiefItem::new);
    public static final DeferredItem<Item> FULL_MASTERCHIEF_A_LEGGINGS = register("full_masterchief_a_leggings", FullMasterchiefAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_MASTERCHIEF_A_USED_LEGGINGS = register("full_masterchief_a_used_leggings", FullMasterchiefAUsedItem.Leggings::new);
    public static final DeferredItem<Item> FULL_MASTERCHIEF_BUNDLE = register("full_masterchief_bundle", FullMasterchiefBundleItem::new);
    /**
     * The field name, the registry path and the item class all carry the spelling "masterchied".
     * That string is the persisted id, so correcting it here would orphan existing stacks of this
     * item in saved worlds unless the old id is remapped.
     */
    public static final DeferredItem<Item> FULL_MASTERCHIED_PACK = register("full_masterchied_pack", FullMasterchiedPackItem::new);
    public static final DeferredItem<Item> FULL_MASTERCHIEF_USED = register("full_masterchief_used", FullMasterchiefUsedItem::new);
    public static final DeferredItem<Item> FULL_GALAXY = register("full_galaxy", FullGalaxyItem::new);
    public static final DeferredItem<Item> FULL_GALAXY_USED = register("full_galaxy_used", FullGalaxyUsedItem::new);
    public static final DeferredItem<Item> FULL_GALAXY_BUNDLE = register("full_galaxy_bundle", FullGalaxyBundleItem::new);
    public static final DeferredItem<Item> FULL_GALAXY_PACK = register("full_galaxy_pack", FullGalaxyPackItem::new);
    public static final DeferredItem<Item> FULL_GALAXY_A_LEGGINGS = register("full_galaxy_a_leggings", FullGalaxyAItem.Leggings::new);
    public static final DeferredItem<Item> FULL_GALAXY_A_USED_LEGGINGS = register("full_galaxy_a_used_leggings", FullGalaxyAUsedItem.Leggings::new);

    // Pallets
    
    public static final DeferredItem<Item> PALLET = block(NcModBlocks.PALLET);
    /**
     * Pallet block items use the block overload, so their ids come from NcModBlocks and never
     * appear as literals in this file.
     */
    public static final DeferredItem<Item> WHITE_NAPPY_PALLET = block(NcModBlocks.WHITE_NAPPY_PALLET);
    public static final DeferredItem<Item> BLUE_WHITE_NAPPY_PALLET = block(NcModBlocks.BLUE_WHITE_NAPPY_PALLET);
    public static final DeferredItem<Item> NAPPY_PALLET_DEFAULT = block(NcModBlocks.NAPPY_PALLET_DEFAULT);
    public static final DeferredItem<Item> YELLOW_WHITE_PALLET = block(NcModBlocks.YELLOW_WHITE_PALLET);
    public static final DeferredItem<Item> PINK_WHITE_PALLET = block(NcModBlocks.PINK_WHITE_PALLET);
    public static final DeferredItem<Item> GREEN_WHITE_PALLET = block(NcModBlocks.GREEN_WHITE_PALLET);
    public static final DeferredItem<Item> PENGUIN_WHITE_PALLET = block(NcModBlocks.PENGUIN_WHITE_PALLET);
    public static final DeferredItem<Item> FULL_BLUE_PALLET = block(NcModBlocks.FULL_BLUE_PALLET);
    public static final DeferredItem<Item> FULL_PURPLE_PALLET = block(NcModBlocks.FULL_PURPLE_PALLET);
    public static final DeferredItem<Item> FULL_BLACK_PALLET = block(NcModBlocks.FULL_BLACK_PALLET);
    public static final DeferredItem<Item> FULL_MASTERCHIEF_PALLET = block(NcModBlocks.FULL_MASTERCHIEF_PALLET);
    public static final DeferredItem<Item> FULL_DIAMOND_PALLET = block(NcModBlocks.FULL_DIAMOND_PALLET);
    public static final DeferredItem<Item> FULL_GALAXY_PALLET = block(NcModBlocks.FULL_GALAXY_PALLET);
    public static final DeferredItem<Item> FULL_NETHERITE_PALLET = block(NcModBlocks.FULL_NETHERITE_PALLET);

    /**
     * Plain items registered after the pallets only affect the order entries are added to the
     * registry; the ids stay the same wherever an entry sits in the file.
     */
    public static final DeferredItem<Item> SUGAR_CANE_BUNDLE = register("sugar_cane_bundle", SugarCaneBundleItem::new);
    public static final DeferredItem<Item> FIBER_BUNDLE = register("fiber_bundle", FiberBundleItem::new);
    public static final DeferredItem<Item> BAMBOO_BUNDLE = register("bamboo_bundle", BambooBundleItem::new);

    public static final DeferredItem<Item> FULL_PHANTOM_WHITES = register("full_phantom_whites", FullPhantomWhitesItem::new);
    public static final DeferredItem<Item> FULL_PHANTOM_WHITES_USED = register("full_phantom_whites_used", FullPhantomWhitesUsedItem::new);
    public static final DeferredItem<Item> FULL_PHANTOM_WHITES_BUNDLE = register("full_phantom_whites_bundle", FullPhantomWhitesBundleItem::new);
    public static final DeferredItem<Item> FULL_PHANTOM_WHITES_PACK = register("full_phantom_whites_pack", FullPhantomWhitesPackItem::new);

    public static final DeferredItem<Item> FULL_ROSE_PHANTOM = register("full_rose_phantom", FullRosePhantomItem::new);
    public static final DeferredItem<Item> FULL_ROSE_PHANTOM_USED = register("full_rose_phantom_used", FullRosePhantomUsedItem::new);
    public static final DeferredItem<Item> FULL_ROSE_PHANTOM_BUNDLE = register("full_rose_phantom_bundle", FullRosePhantomBundleItem::new);
    public static final DeferredItem<Item> FULL_ROSE_PHANTOM_PACK = register("full_rose_phantom_pack", FullRosePhantomPackItem::new);

    /**
     * These three pallet items depend on matching block holders in NcModBlocks. A missing block
     * would stop this class from compiling, and a block that is never registered would make
     * block.get() fail while this item is being built.
     */
    public static final DeferredItem<Item> PHANTOM_WHITES_PALLET = block(NcModBlocks.PHANTOM_WHITES_PALLET);
    public static final DeferredItem<Item> ROSE_PHANTOM_PALLET = block(NcModBlocks.ROSE_PHANTOM_PALLET);
    public static final DeferredItem<Item> GOLDEN_PHANTOM_PALLET = block(NcModBlocks.GOLDEN_PHANTOM_PALLET);

    public static final DeferredItem<Item> FULL_GOLDEN_PHANTOM = register("full_golden_phantom", FullGoldenPhantomItem::new);
    public static final DeferredItem<Item> FULL_GOLDEN_PHANTOM_USED = register("full_golden_phantom_used", FullGoldenPhantomUsedItem::new);
    public static final DeferredItem<Item> FULL_GOLDEN_PHANTOM_BUNDLE = register("full_golden_phantom_bundle", FullGoldenPhantomBundleItem::new);
    public static final DeferredItem<Item> FULL_GOLDEN_PHANTOM_PACK = register("full_golden_phantom_pack", FullGoldenPhantomPackItem::new);

    /**
     * The medical chest is registered only as the item form of its block. Any behaviour it has
     * belongs to the block class in NcModBlocks, not to this item.
     */
    public static final DeferredItem<Item> MEDICAL_CHEST = block(NcModBlocks.MEDICAL_CHEST);

    // Mushrooms
    public static final DeferredItem<Item> BABY_MUSHROOM = register("baby_mushroom", BabyMushroomItem::new);
    /**
     * The mushroom items are separate registrations with their own classes, so any link between
     * them is defined in those classes rather than here.
     */
    public static final DeferredItem<Item> TODDLER_MUSHROOM = register("toddler_mushroom", ToddlerMushroomItem::new);
    public static final DeferredItem<Item> KID_MUSHROOM = register("kid_mushroom", KidMushroomItem::new);
    public static final DeferredItem<Item> ADULT_MUSHROOM = register("adult_mushroom", AdultMushroomItem::new);
    public static final DeferredItem<Item> TALL_MUSHROOM = register("tall_mushroom", TallMushroomItem::new);

    // Dry Wheat
    public static final DeferredItem<Item> DRY_WHEAT = register("dry_wheat", DryWheatItem::new);
    /**
     * DRY_HAY, registered just below, is a block item taken from NcModBlocks. It is not built from
     * this item or from DRY_WHEAT.
     */
    public static final DeferredItem<Item> DRY_WHEAT_BUNDLE = register("dry_wheat_bundle", DryWheatBundleItem::new);

    public static final DeferredItem<Item> DRY_HAY = block(NcModBlocks.DRY_HAY);
}
