/*
 * Declares every block in the "nc" namespace as a deferred entry. Each field holds a handle that
 * resolves to the real block only once the registry has been processed, so calling get() any
 * earlier fails. All entries go through one helper, which hands the block's constructor a fresh
 * default properties object; each block class then adjusts those properties itself, as the hay
 * block does with its sounds and strength.
 */
package uk.renledor.regression.nappycraft.init;

import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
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
	 * Must be declared above the register calls: static fields are initialised in textual order,
	 * so any entry placed above this line would see a null registry.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("nc");
	/**
	 * Registry names become ids such as "nc:pallet" and must be unique and lowercase. Changing one
	 * breaks existing worlds and any data keyed on the old id.
	 */
	public static final DeferredBlock<Block> PALLET = register("pallet", PalletBlock::new);
	public static final DeferredBlock<Block> WHITE_NAPPY_PALLET = register("white_nappy_pallet", WhiteNappyPalletBlock::new);
	public static final DeferredBlock<Block> BLUE_WHITE_NAPPY_PALLET = register("blue_white_nappy_pallet", BlueWhiteNappyPalletBlock::new);
	public static final DeferredBlock<Block> NAPPY_PALLET_DEFAULT = register("nappy_pallet_default", NappyPalletDefaultBlock::new);
	public static final DeferredBlock<Block> YELLOW_WHITE_PALLET = register("yellow_white_pallet", YellowWhitePalletBlock::new);
	public static final DeferredBlock<Block> PINK_WHITE_PALLET = register("pink_white_pallet", PinkWhitePalletBlock::new);
	public static final DeferredBlock<Block> GREEN_WHITE_PALLET = register("green_white_pallet", GreenWhitePalletBlock::new);
	public static final DeferredBlock<Block> PENGUIN_WHITE_PALLET = register("penguin_white_pallet", PenguinWhitePalletBlock::new);
	public static final DeferredBlock<Block> FULL_BLUE_PALLET = register("full_blue_pallet", FullBluePalletBlock::new);
	public static final DeferredBlock<Block> FULL_PURPLE_PALLET = register("full_purple_pallet", FullPurplePalletBlock::new);
	public static final DeferredBlock<Block> FULL_BLACK_PALLET = register("full_black_pallet", FullBlackPalletBlock::new);
	public static final DeferredBlock<Block> FULL_MASTERCHIEF_PALLET = register("full_masterchief_pallet", FullMasterchiefPalletBlock::new);
	public static final DeferredBlock<Block> FULL_DIAMOND_PALLET = register("full_diamond_pallet", FullDiamondPalletBlock::new);
	public static final DeferredBlock<Block> FULL_GALAXY_PALLET = register("full_galaxy_pallet", FullGalaxyPalletBlock::new);
	public static final DeferredBlock<Block> FULL_NETHERITE_PALLET = register("full_netherite_pallet", FullNetheritePalletBlock::new);
	public static final DeferredBlock<Block> PHANTOM_WHITES_PALLET = register("phantom_whites_pallet", PhantomWhitesPalletBlock::new);
	public static final DeferredBlock<Block> ROSE_PHANTOM_PALLET = register("rose_phantom_pallet", RosePhantomPalletBlock::new);
	public static final DeferredBlock<Block> GOLDEN_PHANTOM_PALLET = register("golden_phantom_pallet", GoldenPhantomPalletBlock::new);
	/**
	 * Shares the same factory shape as the pallet entries, so its constructor must also accept a
	 * BlockBehaviour.Properties.
	 */
	public static final DeferredBlock<Block> MEDICAL_CHEST = register("medical_chest", MedicalChestBlock::new);
	/**
	 * The hay block takes the default properties and layers its grass sounds and 0.5 strength on
	 * top of them.
	 */
	public static final DeferredBlock<Block> DRY_HAY = register("dry_hay", DryHayBlock::new);

	/**
	 * Every block starts from BlockBehaviour.Properties.of(); registerBlock passes these
	 * properties to the factory when the registry fires and returns a typed handle to the result.
	 * Custom material settings therefore have to be applied inside each block's constructor.
	 */
	private static <B extends Block> DeferredBlock<B> register(String name, Function<BlockBehaviour.Properties, ? extends B> supplier) {
		return REGISTRY.registerBlock(name, supplier, BlockBehaviour.Properties.of())  ;
	}
}
