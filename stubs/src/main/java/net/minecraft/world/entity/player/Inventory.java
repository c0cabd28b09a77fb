// Stand-in for Minecraft's Inventory: the main slots with the selected one, the four armour slots
// (feet, legs, chest, head) and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
	public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
	public int selected;

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/** Nothing is written to disk here until the player is saved. */
	public void setChanged() {
	}

	/** Copies every slot of the other inventory into this one. */
	public void replaceWith(Inventory other) {
		for (int i = 0; i < items.size(); i++)
			items.set(i, other.items.get(i).copy());
		for (int i = 0; i < armor.size(); i++)
			armor.set(i, other.armor.get(i).copy());
		offhand.set(0, other.offhand.get(0).copy());
		selected = other.selected;
	}

	/**
	 * The game writes a list of non-empty slots, each with a Slot byte; this stub gives every slot
	 * its own key.
	 */
	public CompoundTag save(RegistryAccess registries) {
		CompoundTag tag = new CompoundTag();
		for (int i = 0; i < items.size(); i++)
			tag.put("slot" + i, items.get(i).saveOptional(registries));
		for (int i = 0; i < armor.size(); i++)
			tag.put("armor" + i, armor.get(i).saveOptional(registries));
		tag.put("offhand", offhand.get(0).saveOptional(registries));
		tag.putInt("selected", selected);
		return tag;
	}

	public void load(RegistryAccess registries, CompoundTag tag) {
		for (int i = 0; i < items.size(); i++)
			items.set(i, ItemStack.parseOptional(registries, tag.getCompound("slot" + i)));
		for (int i = 0; i < armor.size(); i++)
			armor.set(i, ItemStack.parseOptional(registries, tag.getCompound("armor" + i)));
		offhand.set(0, ItemStack.parseOptional(registries, tag.getCompound("offhand")));
		selected = tag.getInt("selected");
	}
}
