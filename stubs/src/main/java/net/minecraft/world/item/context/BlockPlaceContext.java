// Stand-in for Minecraft's BlockPlaceContext: who places a block against which face.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

public class BlockPlaceContext {
	private final Player player;
	private final Direction clickedFace;

	public BlockPlaceContext(Player player, Direction clickedFace) {
		this.player = player;
		this.clickedFace = clickedFace;
	}

	public Player getPlayer() {
		return player;
	}

	public Direction getClickedFace() {
		return clickedFace;
	}
}
