/*
 * On each server tick, turns a worn dry nappy into its used counterpart once the mess counter
 * reaches its limit, or raises a mess flag for a player who has NappyOn set but wears no tagged
 * nappy. Nothing runs unless the static NcModVariables.ismessenabled flag is true. Both branches
 * set nappyOff and msgBank to 2 and clear isReady in persistent data; only the first branch
 * replaces an item.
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
public class CheckifnappyismessyProcedure {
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
		// Stays empty unless the first branch builds the replacement stack.
		ItemStack usedNappy = ItemStack.EMPTY;
		if (!world.isClientSide() && NcModVariables.ismessenabled) {
			// The key read here is "messCount", the one FirstJoinProcedure resets. If a key is absent, getDouble
			// returns 0, so 0 >= 0 holds while both counters are unset.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry"))) && entity.getPersistentData().getDouble("messCount") >= entity.getPersistentData().getDouble("newMaxMess")) {
				entity.getPersistentData().putDouble("nappyOff", 2);
				entity.getPersistentData().putDouble("msgBank", 2);
				entity.getPersistentData().putBoolean("isReady", false);
				// The used item's id comes from the worn item's registry key, with "a_leggings"
				// replaced by "a_used_leggings" and then lower-cased, so nc:xa_leggings becomes
				// nc:xa_used_leggings.
				usedNappy = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem()).toString().replace("a_leggings", "a_used_leggings").toLowerCase(Locale.ENGLISH)))).copy();
				// Both curses are applied at level 10: binding keeps the stack from being removed
				// from its armour slot, and vanishing destroys it on death.
				usedNappy.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
				usedNappy.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.VANISHING_CURSE), 10);
				{
					if (entity instanceof Player _player) {
						// In a player's armour list, index 1 is the legs slot because the list
						// runs feet, legs, chest, head; other living entities use setItemSlot with
						// LEGS instead.
						_player.getInventory().armor.set(1, usedNappy);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.LEGS, usedNappy);
					}
				}
			}
			// Covers a player with NappyOn set who wears an item in neither tag. Because NappyMess
			// must still be false and this branch sets it true, it fires once and then stays quiet
			// until NappyMess is reset, as FirstJoinProcedure does.
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry"))) && !((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))) && ((entity.getData(NcModVariables.PLAYER_VARIABLES)).NappyOn) && !(entity.getPersistentData().getBoolean("NappyMess")) && (entity.getPersistentData().getDouble("messCount")) >= (entity.getPersistentData().getDouble("newMaxMess"))) {
				entity.getPersistentData().putDouble("nappyOff", 2);
				entity.getPersistentData().putDouble("msgBank", 2);
				entity.getPersistentData().putBoolean("isReady", false);
				entity.getPersistentData().putBoolean("NappyMess", true);
			}
		}
	}
}
