/*
 * On each server tick, swaps a worn dry nappy for its cursed used counterpart once wetCount
 * reaches newMaxWet, or marks the wet state for a player with NappyOn set but no tagged nappy.
 * Unlike the mess check, it has no enable flag. Reaching the limit in either branch also sets the
 * NappyLevel player variable to 4 and syncs it, and CheckBuffsProcedure turns that value into
 * slowness. While below the limit, isWet is cleared on every tick.
 */
package uk.renledor.regression.nappycraft.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import uk.renledor.regression.nappycraft.network.NcModVariables;

@EventBusSubscriber
public class CheckifnappyiswetProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack usedNappy = ItemStack.EMPTY;
		if (!world.isClientSide()) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))) {
				// A count that is not a whole number is reset: 2.5 % 1 is 0.5, so wetCount becomes
				// 0.
				if (entity.getPersistentData().getDouble("wetCount") % 1 != 0) {
					entity.getPersistentData().putDouble("wetCount", 0);
				}
				// A fractional limit is reset to 6. An unset newMaxWet reads 0, which passes this
				// test unchanged, so with both keys unset the comparison below holds at once.
				if (entity.getPersistentData().getDouble("newMaxWet") % 1 != 0) {
					entity.getPersistentData().putDouble("newMaxWet", 6);
				}
				if (entity.getPersistentData().getDouble("wetCount") >= entity.getPersistentData().getDouble("newMaxWet")) {
					entity.getPersistentData().putDouble("nappyOff", 2);
					entity.getPersistentData().putDouble("msgBank", 2);
					entity.getPersistentData().putBoolean("isReady", false);
					entity.getPersistentData().putBoolean("isWet", true);
					// Builds the used item with the same "a_leggings" to "a_used_leggings"
					// renaming as the mess check.
					usedNappy = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem()).toString().replace("a_leggings", "a_used_leggings").toLowerCase(Locale.ENGLISH)))).copy();
					usedNappy.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
					usedNappy.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.VANISHING_CURSE), 10);
					{
						if (entity instanceof Player _player) {
							// Index 1 of the player's armour list is the legs slot.
							_player.getInventory().armor.set(1, usedNappy);
							_player.getInventory().setChanged();
						} else if (entity instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.LEGS, usedNappy);
						}
					}
					{
						// Syncing sends the changed NappyLevel to the client copy of the player
						// variables.
						NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
						_vars.NappyLevel = 4;
						_vars.syncPlayerVariables(entity);
					}
				} else {
					// Keeps isWet false on every tick that a dry nappy is still below its limit.
					entity.getPersistentData().putBoolean("isWet", false);
				}
			}
			// Requires NappyDry to be true and then clears it when the limit is reached, so this
			// branch marks the wet state once and then only clears isWet until something sets
			// NappyDry again. It changes no item.
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry"))) && !((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))) && ((entity.getData(NcModVariables.PLAYER_VARIABLES)).NappyOn) && (entity.getPersistentData().getBoolean("NappyDry"))) {
				if (entity.getPersistentData().getDouble("wetCount") >= entity.getPersistentData().getDouble("newMaxWet")) {
					entity.getPersistentData().putDouble("nappyOff", 2);
					entity.getPersistentData().putDouble("msgBank", 2);
					{
						NcModVariables.PlayerVariables _vars = entity.getData(NcModVariables.PLAYER_VARIABLES);
						_vars.NappyLevel = 4;
						_vars.syncPlayerVariables(entity);
					}
					entity.getPersistentData().putBoolean("isReady", false);
					entity.getPersistentData().putBoolean("isWet", true);
					entity.getPersistentData().putBoolean("NappyDry", false);
				} else {
					entity.getPersistentData().putBoolean("isWet", false);
				}
			}
		}
	}
}
