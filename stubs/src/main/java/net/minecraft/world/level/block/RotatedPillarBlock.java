// Stand-in for Minecraft's RotatedPillarBlock: a block along an axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class RotatedPillarBlock {
	/** A quarter turn either way swaps X and Z; a half turn and no turn keep the axis. */
	public static BlockState rotatePillar(BlockState state, Rotation rotation) {
		if (rotation != Rotation.CLOCKWISE_90 && rotation != Rotation.COUNTERCLOCKWISE_90)
			return state;
		return switch (state.getValue(BlockStateProperties.AXIS)) {
			case X -> state.setValue(BlockStateProperties.AXIS, Direction.Axis.Z);
			case Z -> state.setValue(BlockStateProperties.AXIS, Direction.Axis.X);
			default -> state;
		};
	}
}
