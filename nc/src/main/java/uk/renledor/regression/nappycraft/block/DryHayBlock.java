/*
 * Defines a full-cube hay block that can be laid along any of the three axes, like a pillar, and
 * that uses the grass sounds, burns easily and blocks all light. The axis is fixed when the block
 * is placed, is kept in the block state and is remapped when a structure is rotated.
 */
package uk.renledor.regression.nappycraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class DryHayBlock extends Block {

	/**
	 * Reuses the shared vanilla axis property, so pillar rotation helpers and models keyed on
	 * "axis" work with this block.
	 */
	public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;

	public DryHayBlock(BlockBehaviour.Properties properties) {
		// The sound suppliers look up the grass sound events lazily, when a sound is first needed,
		// not while the block is being constructed; strength 0.5 sets both hardness and blast
		// resistance.
		super(properties.sound(new DeferredSoundType(1.0F, 1.0F, () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.break")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.step")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.place")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.hit")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.fall")))).strength(0.5F))  ;
		// An upright (Y) block is the default until placement picks an axis.
		this.registerDefaultState(this.stateDefinition.any().setValue(AXIS, Direction.Axis.Y));
	}

	/**
	 * Returns 15 for every state, so the block fully stops light passing through it.
	 */
	public int getLightBlock(BlockState state) {
		return 15;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// AXIS must be added here or the setValue calls above and below would fail at run time.
		builder.add(AXIS);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The axis follows the face clicked: clicking the top of a block gives Y, and clicking its
		// east side gives X.
		return super.getStateForPlacement(context).setValue(AXIS, context.getClickedFace().getAxis());
	}


	public BlockState rotate(BlockState state, Rotation rot) {
		// The shared pillar helper swaps X and Z on 90° turns and leaves Y unchanged.
		return RotatedPillarBlock.rotatePillar(state, rot);
	}

	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		// A fixed value, whatever the face or position.
		return 60;
	}
}
