// Stand-in for Minecraft's GameRenderer: records the item activations it is asked to show.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
	private final List<ItemStack> itemActivations = new ArrayList<>();

	public void displayItemActivation(ItemStack stack) {
		// Keeps a copy of the stack, where Minecraft plays the item activation animation.
		itemActivations.add(stack.copy());
	}

	public List<ItemStack> getItemActivations() {
		return itemActivations;
	}
}
