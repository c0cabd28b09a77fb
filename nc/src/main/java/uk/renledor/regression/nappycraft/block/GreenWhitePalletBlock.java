/*
 * Plain block; strength(1F) gives it a break time and blast resistance of 1.
 */
package uk.renledor.regression.nappycraft.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GreenWhitePalletBlock extends Block {
	public GreenWhitePalletBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(1F));
	}
}
