// Stand-in for Minecraft's VillagerProfession: a profession's name and the block a villager takes
// it from (in place of the game's points of interest).
package net.minecraft.world.entity.npc;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

public record VillagerProfession(String name, Supplier<Block> workStation) {
	@Override
	public String toString() {
		return name;
	}
}
