/*
 * Plain block with no behaviour of its own; strength(1F) gives break time and blast resistance of
 * 1.
 */
package uk.renledor.regression.nappycraft.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class NappyPalletDefaultBlock extends Block {
	public NappyPalletDefaultBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(1F));
	}
}
