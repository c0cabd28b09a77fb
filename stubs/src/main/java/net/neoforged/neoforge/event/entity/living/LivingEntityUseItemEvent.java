// Stand-in for NeoForge's LivingEntityUseItemEvent; Finish is posted when an entity finishes
// using (eating, drinking) an item, with the stack as it was before.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;
	private final int duration;

	protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) {
		super(entity);
		this.item = item;
		this.duration = duration;
	}

	public ItemStack getItem() {
		return item;
	}

	public static class Finish extends LivingEntityUseItemEvent {
		/**
		 * Unreadable here; NeoForge offers getResultStack and setResultStack.
		 */
		private final ItemStack result;

		public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
			super(entity, item, duration);
			this.result = result;
		}
	}
}
