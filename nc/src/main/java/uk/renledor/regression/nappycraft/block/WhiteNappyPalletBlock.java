/*
 * Plain block; strength(1F) sets both its break time and blast resistance to 1.
 */
package uk.renledor.regression.nappycraft.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WhiteNappyPalletBlock extends Block {
	public WhiteNappyPalletBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(1F));
	}
}
