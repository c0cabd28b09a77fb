// Stand-in for Minecraft's VillagerTrades: the kind of a villager's trade offer.
package net.minecraft.world.entity.npc;

public class VillagerTrades {
	public interface ItemListing {
	}
}
