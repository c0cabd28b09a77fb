/*
 * Reacts when a living entity finishes using an item. Items marked for scaling, by the c:nc_scale
 * item tag or an nc_scale custom-data flag, change the user's SCALE attribute base value when the
 * DO_NAPPY_SCALE game rule is on and the code runs on the server. Otherwise, if DO_NAPPY_STORYLINE
 * is on, a marked item that also carries the nctsmuk:nc_mod_item tag or flag writes 8 under
 * msgBank in the entity's persistent data. The event handler and the public overload both pass
 * into the private execute, and the public overload supplies a null event.
 */
package uk.renledor.regression.nappycraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

import uk.renledor.regression.nappycraft.init.NcModGameRules;
import uk.renledor.regression.nappycraft.network.NcModVariables;

/**
 * Registered on the event bus, so onUseItemFinish receives each posted
 * LivingEntityUseItemEvent.Finish without manual wiring.
 */
@EventBusSubscriber
public class TriggerScaleProcedure {
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity(), event.getItem());
		}
	}

	/**
	 * Entry point for callers outside the event bus. Passing null as the event works because the
	 * private body never reads it.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Each marker can come from either an item tag or a boolean in the stack's custom data. A
		// stack without a custom-data component falls back to CustomData.EMPTY, whose tag reads
		// false for every key, so such a stack matches only through its tags.
		if (itemstack.is(ItemTags.create(ResourceLocation.parse("c:nc_scale")))
				|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("nc_scale")) {
			// Attribute changes happen only on the server side. On the client, or with the scale
			// rule off, control moves to the storyline branch instead.
			if (world.getLevelData().getGameRules().getBoolean(NcModGameRules.DO_NAPPY_SCALE) && !world.isClientSide()) {
				// The size checks are independent ifs rather than else-ifs. A stack matching
				// several markers applies them in source order, and the last absolute setter wins.
				// The mini step is relative: a base of 1.0 becomes 0.9, and each further use
				// subtracts another 0.1.
				if ((itemstack.is(ItemTags.create(ResourceLocation.parse("c:nc_scale/mini")))
						|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getBoolean("nc_scale_mini"))
						&& entity instanceof LivingEntity _livEnt19 && _livEnt19.getAttributes().hasAttribute(Attributes.SCALE))
					_livEnt19.getAttribute(Attributes.SCALE)
							.setBaseValue(((entity instanceof LivingEntity _livEnt
									&& _livEnt.getAttributes().hasAttribute(Attributes.SCALE))
											? _livEnt.getAttribute(Attributes.SCALE).getBaseValue()
											: 0) - 0.1);
				// Baby, toddler, kid, teen, adult and tall each overwrite the base value with the
				// matching value held in NcModVariables, so the previous scale is discarded.
				if ((itemstack.is(ItemTags.create(ResourceLocation.parse("c:nc_scale/baby")))
						|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getBoolean("nc_scale_baby"))
						&& entity instanceof LivingEntity _livEnt22 && _livEnt22.getAttributes().hasAttribute(Attributes.SCALE))
					_livEnt22.getAttribute(Attributes.SCALE).setBaseValue(NcModVariables.nc_scale_baby);
				if ((itemstack.is(ItemTags.create(ResourceLocation.parse("c:nc_scale/toddler")))
						|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getBoolean("nc_scale_toddler"))
						&& entity instanceof LivingEntity _livEnt25 && _livEnt25.getAttributes().hasAttribute(Attributes.SCALE))
					_livEnt25.getAttribute(Attributes.SCALE).setBaseValue(NcModVariables.nc_scale_toddler);
				if ((itemstack.is(ItemTags.create(ResourceLocation.parse("c:nc_scale/kid")))
						|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getBoolean("nc_scale_kid"))
						&& entity instanceof LivingEntity _livEnt28 && _livEnt28.getAttributes().hasAttribute(Attributes.SCALE))
					_livEnt28.getAttribute(Attributes.SCALE).setBaseValue(NcModVariables.nc_scale_kid);
				if ((itemstack.is(ItemTags.create(ResourceLocation.parse("c:nc_scale/teen")))
						|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getBoolean("nc_scale_teen"))
						&& entity instanceof LivingEntity _livEnt31 && _livEnt31.getAttributes().hasAttribute(Attributes.SCALE))
					_livEnt31.getAttribute(Attributes.SCALE).setBaseValue(NcModVariables.nc_scale_teen);
				if ((itemstack.is(ItemTags.create(ResourceLocation.parse("c:nc_scale/adult")))
						|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getBoolean("nc_scale_adult"))
						&& entity instanceof LivingEntity _livEnt34 && _livEnt34.getAttributes().hasAttribute(Attributes.SCALE))
					_livEnt34.getAttribute(Attributes.SCALE).setBaseValue(NcModVariables.nc_scale_adult);
				if ((itemstack.is(ItemTags.create(ResourceLocation.parse("c:nc_scale/tall")))
						|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getBoolean("nc_scale_tall"))
						&& entity instanceof LivingEntity _livEnt37 && _livEnt37.getAttributes().hasAttribute(Attributes.SCALE))
					_livEnt37.getAttribute(Attributes.SCALE).setBaseValue(NcModVariables.nc_scale_tall);
				// Plus runs last and reads the base value after all earlier steps. For example, a
				// stack flagged both adult and plus ends at the adult value plus 0.1.
				if ((itemstack.is(ItemTags.create(ResourceLocation.parse("c:nc_scale/plus")))
						|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getBoolean("nc_scale_plus"))
						&& entity instanceof LivingEntity _livEnt40 && _livEnt40.getAttributes().hasAttribute(Attributes.SCALE))
					_livEnt40.getAttribute(Attributes.SCALE)
							.setBaseValue(((entity instanceof LivingEntity _livEnt
									&& _livEnt.getAttributes().hasAttribute(Attributes.SCALE))
											? _livEnt.getAttribute(Attributes.SCALE).getBaseValue()
											: 0) + 0.1);
			} else if (world.getLevelData().getGameRules().getBoolean(NcModGameRules.DO_NAPPY_STORYLINE)) {
				// The msgBank value is stored as a double and replaces any earlier value under
				// that key.
				if (itemstack.is(ItemTags.create(ResourceLocation.parse("nctsmuk:nc_mod_item")))
						|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("nc_mod_item"))
					entity.getPersistentData().putDouble("msgBank", 8);
			}
		}
	}
}
