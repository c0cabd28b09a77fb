package uk.renledor.regression.nappycraft.init;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

import uk.renledor.regression.nappycraft.block.BlueWhiteNappyPalletBlock;
import uk.renledor.regression.nappycraft.block.DryHayBlock;
import uk.renledor.regression.nappycraft.block.FullBlackPalletBlock;
import uk.renledor.regression.nappycraft.block.FullBluePalletBlock;
import uk.renledor.regression.nappycraft.block.FullDiamondPalletBlock;
import uk.renledor.regression.nappycraft.block.FullGalaxyPalletBlock;
import uk.renledor.regression.nappycraft.block.FullMasterchiefPalletBlock;
import uk.renledor.regression.nappycraft.block.FullNetheritePalletBlock;
import uk.renledor.regression.nappycraft.block.FullPurplePalletBlock;
import uk.renledor.regression.nappycraft.block.GoldenPhantomPalletBlock;
import uk.renledor.regression.nappycraft.block.GreenWhitePalletBlock;
import uk.renledor.regression.nappycraft.block.MedicalChestBlock;
import uk.renledor.regression.nappycraft.block.NappyPalletDefaultBlock;
import uk.renledor.regression.nappycraft.block.PalletBlock;
import uk.renledor.regression.nappycraft.block.PenguinWhitePalletBlock;
import uk.renledor.regression.nappycraft.block.PhantomWhitesPalletBlock;
import uk.renledor.regression.nappycraft.block.PinkWhitePalletBlock;
import uk.renledor.regression.nappycraft.block.RosePhantomPalletBlock;
import uk.renledor.regression.nappycraft.block.WhiteNappyPalletBlock;
import uk.renledor.regression.nappycraft.block.YellowWhitePalletBlock;

public class NcModBlocks {
    /**
     * Every block below is registered under the "nc" namespace, so each id becomes "nc:<name>".
     * The ids must stay unique and unchanged, or worlds that hold these blocks lose them.
     */
    public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("nc");
    /**
     * Each constructor reference is only called when NeoForge fires the block registry event,
     * never while this class loads. The holder must not be read before that event.
     */
    public static final DeferredBlock<Block> PALLET = REGISTRY.register("pallet", PalletBlock::new);
    public static final DeferredBlock<Block> WHITE_NAPPY_PALLET = REGISTRY.register("white_nappy_pallet", WhiteNappyPalletBlock::new);
    public static final DeferredBlock<Block> BLUE_WHITE_NAPPY_PALLET = REGISTRY.register("blue_white_nappy_pallet", BlueWhiteNappyPalletBlock::new);
    public static final DeferredBlock<Block> NAPPY_PALLET_DEFAULT = REGISTRY.register("nappy_pallet_default", NappyPalletDefaultBlock::new);
    public static final DeferredBlock<Block> YELLOW_WHITE_PALLET = REGISTRY.register("yellow_white_pallet", YellowWhitePalletBlock::new);
    public static final DeferredBlock<Block> PINK_WHITE_PALLET = REGISTRY.register("pink_white_pallet", PinkWhitePalletBlock::new);
    public static final DeferredBlock<Block> GREEN_WHITE_PALLET = REGISTRY.register("green_white_pallet", GreenWhitePalletBlock::new);
    public static final DeferredBlock<Block> PENGUIN_WHITE_PALLET = REGISTRY.register("penguin_white_pallet", PenguinWhitePalletBlock::new);
    public static final DeferredBlock<Block> FULL_BLUE_PALLET = REGISTRY.register("full_blue_pallet", FullBluePalletBlock::new);
    public static final DeferredBlock<Block> FULL_PURPLE_PALLET = REGISTRY.register("full_purple_pallet", FullPurplePalletBlock::new);
    public static final DeferredBlock<Block> FULL_BLACK_PALLET = REGISTRY.register("full_black_pallet", FullBlackPalletBlock::new);
    /**
     * The registry id "full_masterchief_pallet" is what matters for saved data. The constant and
     * class names can be renamed freely.
     */
    public static final DeferredBlock<Block> FULL_MASTERCHIEF_PALLET = REGISTRY.register("full_masterchief_pallet", FullMasterchiefPalletBlock::new);
    public static final DeferredBlock<Block> FULL_DIAMOND_PALLET = REGISTRY.register("full_diamond_pallet", FullDiamondPalletBlock::new);
    public static final DeferredBlock<Block> FULL_GALAXY_PALLET = REGISTRY.register("full_galaxy_pallet", FullGalaxyPalletBlock::new);
    public static final DeferredBlock<Block> FULL_NETHERITE_PALLET = REGISTRY.register("full_netherite_pallet", FullNetheritePalletBlock::new);
    public static final DeferredBlock<Block> PHANTOM_WHITES_PALLET = REGISTRY.register("phantom_whites_pallet", PhantomWhitesPalletBlock::new);
    public static final DeferredBlock<Block> ROSE_PHANTOM_PALLET = REGISTRY.register("rose_phantom_pallet", RosePhantomPalletBlock::new);
    public static final DeferredBlock<Block> GOLDEN_PHANTOM_PALLET = REGISTRY.register("golden_phantom_pallet", GoldenPhantomPalletBlock::new);
    /**
     * This shares the registry with the pallets, so its id must not collide with any pallet name.
     */
    public static final DeferredBlock<Block> MEDICAL_CHEST = REGISTRY.register("medical_chest", MedicalChestBlock::new);
    public static final DeferredBlock<Block> DRY_HAY = REGISTRY.register("dry_hay", DryHayBlock::new);
}
