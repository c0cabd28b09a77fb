/*
 * Plain block with no behaviour of its own; strength(1F) sets break time and blast resistance to
 * 1.
 */
package uk.renledor.regression.nappycraft.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PenguinWhitePalletBlock extends Block {
	public PenguinWhitePalletBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(1F));
	}
}
