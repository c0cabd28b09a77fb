/*
 * Handles a right click with a held item by swapping the nappy state of the entity that clicked.
 * An event handler passes the click to a shared execute routine. That routine checks the main-hand
 * item against item tags in three blocks, in order: a regular nappy worn as leg armour, a phantom
 * nappy tracked only through the NappyOn and NappyLevel player variables, and a bag that takes off
 * whatever is on. Each path first drops the previous nappy as a named item entity. It then resets
 * flags in both the entity's persistent NBT and the synced player-variable attachment, uses up one
 * held item and may change max health. A separate check records max health into PlayerMax, and the
 * bag path later restores it from there.
 */
package uk.renledor.regression.nappycraft.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import uk.renledor.regression.nappycraft.init.NcModGameRules;
import uk.renledor.regression.nappycraft.init.NcModItems;
import uk.renledor.regression.nappycraft.network.NcModVariables;

/**
 * The annotation registers the class on the event bus, so the static handler below receives
 * right-click-item events without any manual registration.
 */
@EventBusSubscriber
public class TriggerTestProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Returns unless the hand that fired the event equals the hand the entity reports as its
		// used-item hand. Whichever hand passes, the procedure only ever reads the main hand.
		if (event.getHand() != event.getEntity().getUsedItemHand())
			return;
		// For this event the position is the player's block position, so x, y and z are whole
		// block coordinates and every drop spawns at that block corner.
		execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The three tag blocks are separate ifs, so each one sees whatever the main hand holds after
	 * the block before it has shrunk that stack. The locals usedNappy, NameOf and thisitem carry
	 * over from one block to the next.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack thisitem = ItemStack.EMPTY;
		ItemStack usedNappy = ItemStack.EMPTY;
		String NameOf = "";
		boolean pass = false;
		// Takes a snapshot of wetCount before any branch sets it to 0, so the drop names below
		// show the wetness the removed nappy had.
		entity.getPersistentData().putDouble("wetCountOld", (entity.getPersistentData().getDouble("wetCount")));
		// Records max health only while a scale_items tag item is in the main hand, nothing is
		// worn on the legs, no phantom nappy is on and the DO_NAPPY_HEALTH rule is enabled. An
		// empty legs slot reports the air item, which is what the comparison tests.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:scale_items")))
				&& !entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn && (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& !(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
				&& (!(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))) && world.getLevelData().getGameRules().getBoolean(NcModGameRules.DO_NAPPY_HEALTH))) {
			// Stores 0 if the entity has no MAX_HEALTH attribute. The bag path later writes this
			// value back as the base max health.
			entity.getData(NcModVariables.PLAYER_VARIABLES).PlayerMax = entity instanceof LivingEntity _livingEntity43 && _livingEntity43.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livingEntity43.getAttribute(Attributes.MAX_HEALTH).getValue() : 0;
			entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		// Regular nappy path: the held item is in c:nappies/item but not in c:nappies/phantom, so
		// phantom nappies fall through to the next block.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies/item")))) {
			if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies/phantom")))) {
				// The swap goes ahead when the legs slot is empty, holds a dry or used nappy, or a
				// phantom nappy is on. Any other leg armour blocks it unless NappyOn is set.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() || ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry"))) || entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn)
						|| (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used")))) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))) {
						// The used drop's id comes from the worn item's registry id. For example,
						// "nc:foo_a_leggings" becomes "nc:foo_used". If no item has that
						// id, the registry lookup decides what is created.
						usedNappy = new ItemStack(
								BuiltInRegistries.ITEM.get(ResourceLocation.parse((BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem()).toString()).replace("_a_leggings", "_used").toLowerCase(Locale.ENGLISH))));
						// The worn item's display name is lowercased and its square brackets
						// removed, so "[Foo]" becomes "foo". The section-sign pieces are chat
						// formatting codes around the wet value, and a count of 3 shows as "Wet:
						// 3.0" over a fixed 6.0. This dry path never adds the Messy part.
						usedNappy.set(DataComponents.CUSTOM_NAME,
								Component.literal((entity.getDisplayName().getString() + "'s used " + (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: \u00A7r\u00A7e"
										+ entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0")));
						// The drop only spawns on a server level; on the client the stack is built
						// and then thrown away. A pickup delay of 10 ticks keeps it from being
						// picked straight back up.
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
					// This check is separate from the dry one, so a worn item tagged both dry and
					// used would drop twice.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used")))) {
						// Rewrites the used variant's id, so "nc:foo_a_used_leggings" becomes
						// "nc:foo_used". The dry rewrite's "_a_leggings" would not match this id,
						// because "_used" sits in between.
						usedNappy = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem()).toString()).replace("_a_used_leggings", "_used").toLowerCase(Locale.ENGLISH))));
						// Messiness here comes from the isMessy NBT flag, which the reset below
						// clears only after this read.
						if (entity.getPersistentData().getBoolean("isMessy") == true) {
							usedNappy.set(DataComponents.CUSTOM_NAME,
									Component.literal((entity.getDisplayName().getString() + "'s used " + (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: \u00A7r\u00A7e"
											+ entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0 \u00A7r, Messy: \u00A7r\u00A73True")));
						} else {
							usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal((entity.getDisplayName().getString() + "'s used "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0")));
						}
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
					// With NappyOn, nothing is worn in the slot, so the drop is chosen from the
					// stored NappyLevel. Levels 3 and 9000 reuse the whites item under a different
					// name. A level outside 0, 1, 2, 3 and 9000 leaves usedNappy as it was set
					// above, or EMPTY, and NameOf keeps its last value.
					if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn == true) {
						// NappyLevel is compared as an exact double. This works because the
						// phantom path only ever stores the whole values 0, 1, 2, 3, 9000 or 50.
						if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 0.0) {
							usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
							NameOf = "Phantom Whites Nappy";
						}
						if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 1.0) {
							usedNappy = new ItemStack(NcModItems.FULL_ROSE_PHANTOM_USED.get());
							NameOf = "Rose Phantom Nappy";
						}
						if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 2.0) {
							usedNappy = new ItemStack(NcModItems.FULL_GOLDEN_PHANTOM_USED.get());
							NameOf = "Golden Phantom Nappy";
						}
						if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 3.0) {
							usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
							NameOf = "Sky Phantom Nappy";
						}
						if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 9000.0) {
							usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
							NameOf = "Boss Phantom Nappy";
						}
						if (entity.getPersistentData().getBoolean("isMessy") == true) {
							usedNappy.set(DataComponents.CUSTOM_NAME,
									Component.literal((entity.getDisplayName().getString() + "'s used " + NameOf + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0 \u00A7r, Messy: \u00A7r\u00A73True")));
						} else {
							usedNappy.set(DataComponents.CUSTOM_NAME,
									Component.literal((entity.getDisplayName().getString() + "'s used " + NameOf + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0")));
						}
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
					// Resets the wetness state for a fresh nappy. NappyOn is cleared in both the
					// NBT and the attachment, because a regular nappy is worn as an item rather
					// than tracked as a phantom.
					entity.getPersistentData().putDouble("newMaxWet", 6.0);
					entity.getPersistentData().putBoolean("isDry", true);
					entity.getPersistentData().putBoolean("isMessy", false);
					entity.getPersistentData().putBoolean("nappyDrop", false);
					entity.getPersistentData().putBoolean("isReady", true);
					entity.getPersistentData().putBoolean("NappyOn", false);
					entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn = false;
					entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					entity.getPersistentData().putBoolean("NappyDry", true);
					entity.getPersistentData().putBoolean("NappyMess", false);
					// 50 is stored in both places. It lies outside every level the phantom drop
					// selection checks.
					entity.getPersistentData().putDouble("NappyLevel", 50);
					entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 50;
					entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					entity.getPersistentData().putDouble("wetCount", 0);
					entity.getPersistentData().putDouble("nappyOff", 0);
					// Builds the worn item's id from the held item's id, so "nc:foo" becomes
					// "nc:foo_a_leggings". The held stack is read here, before it is shrunk
					// further down.
					thisitem = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem()).toString() + "_a_leggings").toLowerCase(Locale.ENGLISH))));
					// Every worn nappy gets Curse of Binding and Curse of Vanishing at level 10.
					// Binding keeps it in the armour slot and Vanishing removes it on death.
					thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
					thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.VANISHING_CURSE), 10);
					// Extra enchantments depend on the worn item's level tag. Levels 2 and 3 get
					// the same set, and one item can match more than one tag.
					if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/1")))) {
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.THORNS), 10);
					}
					if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/2")))) {
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.THORNS), 10);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.MENDING), 1);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 10);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BLAST_PROTECTION), 10);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROJECTILE_PROTECTION), 10);
					}
					if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/3")))) {
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.THORNS), 10);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.MENDING), 1);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 10);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BLAST_PROTECTION), 10);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROJECTILE_PROTECTION), 10);
					}
					if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/9000")))) {
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.AQUA_AFFINITY), 10);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), 10);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SOUL_SPEED), 10);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.FIRE_ASPECT), 10);
					}
					// The item activation animation is client-only rendering, so it runs only when
					// the world is client-side.
					if (world.isClientSide() && world.isClientSide()) {
						Minecraft.getInstance().gameRenderer.displayItemActivation((thisitem));
					}
					{
						if (entity instanceof Player _player) {
							// For players, index 1 of the armour list is the legs slot; setChanged
							// marks the inventory dirty after the direct write. Other living
							// entities go through setItemSlot.
							_player.getInventory().armor.set(1, (thisitem));
							_player.getInventory().setChanged();
						} else if (entity instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.LEGS, (thisitem));
					}
					entity.getPersistentData().putDouble("nappyOff", 0);
					(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).shrink(1);
					// Lowers base max health to 8, which is four hearts, only on the server and
					// only while DO_NAPPY_HEALTH is on.
					if (world.getLevelData().getGameRules().getBoolean(NcModGameRules.DO_NAPPY_HEALTH) && !world.isClientSide()) {
						if (entity instanceof LivingEntity _livingEntity79 && _livingEntity79.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livingEntity79.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8);
					}
				}
				// This sits outside the swap check, so a 3-tick cooldown is applied on any right
				// click of a regular nappy, even a refused one. It targets the item in the main
				// hand after the shrink.
				if (entity instanceof Player _plr11)
					_plr11.getCooldowns().addCooldown((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem(), 3);
			}
		}
		// Phantom path: nothing is worn as an item; the nappy exists only as NappyOn plus
		// NappyLevel in the player variables.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies/phantom")))) {
			// Same swap conditions as the regular path: empty legs, dry or used nappy, or a
			// phantom already on.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() || (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn || (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
					|| (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))))) {
				// Holds the main-hand stack itself, so the level-tag checks and the animation
				// below must run before that stack is shrunk.
				thisitem = entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY;
				// Drops a worn dry nappy exactly as the regular path does before the phantom takes
				// its place.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))) {
					usedNappy = new ItemStack(
							BuiltInRegistries.ITEM.get(ResourceLocation.parse((BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem()).toString()).replace("_a_leggings", "_used").toLowerCase(Locale.ENGLISH))));
					usedNappy.set(DataComponents.CUSTOM_NAME,
							Component.literal((entity.getDisplayName().getString() + "'s used " + (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: \u00A7r\u00A7e"
									+ entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0")));
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used")))) {
					// Same id rewrite as the regular path's used case, for example
					// "nc:foo_a_used_leggings" becomes "nc:foo_used".
					usedNappy = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem()).toString()).replace("_a_used_leggings", "_used").toLowerCase(Locale.ENGLISH))));
					if (entity.getPersistentData().getBoolean("isMessy") == true) {
						usedNappy.set(DataComponents.CUSTOM_NAME,
								Component.literal((entity.getDisplayName().getString() + "'s used " + (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: \u00A7r\u00A7e"
										+ entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0 \u00A7r, Messy: \u00A7r\u00A73True")));
					} else {
						usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal((entity.getDisplayName().getString() + "'s used "
								+ (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0")));
					}
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				// Replacing one phantom with another drops the old one, with its item and name
				// chosen from the stored NappyLevel.
				if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn == true) {
					if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 0.0) {
						usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
						NameOf = "Phantom Whites Nappy";
					}
					if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 1.0) {
						usedNappy = new ItemStack(NcModItems.FULL_ROSE_PHANTOM_USED.get());
						NameOf = "Rose Phantom Nappy";
					}
					if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 2.0) {
						usedNappy = new ItemStack(NcModItems.FULL_GOLDEN_PHANTOM_USED.get());
						NameOf = "Golden Phantom Nappy";
					}
					if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 3.0) {
						usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
						NameOf = "Sky Phantom Nappy";
					}
					if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 9000.0) {
						usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
						NameOf = "Boss Phantom Nappy";
					}
					// Unlike the other drops, this one reads the NappyMess flag rather than
					// isMessy to decide the Messy label.
					if (entity.getPersistentData().getBoolean("NappyMess") == true) {
						usedNappy.set(DataComponents.CUSTOM_NAME,
								Component.literal((entity.getDisplayName().getString() + "'s used " + NameOf + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0 \u00A7r, Messy: \u00A7r\u00A73True")));
					} else {
						usedNappy.set(DataComponents.CUSTOM_NAME,
								Component.literal((entity.getDisplayName().getString() + "'s used " + NameOf + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0")));
					}
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				// Same wetness reset as the regular path, except NappyOn becomes true in both the
				// NBT and the attachment.
				entity.getPersistentData().putDouble("newMaxWet", 6.0);
				entity.getPersistentData().putBoolean("isDry", true);
				entity.getPersistentData().putBoolean("isMessy", false);
				entity.getPersistentData().putBoolean("nappyDrop", false);
				entity.getPersistentData().putBoolean("isReady", true);
				entity.getPersistentData().putBoolean("NappyOn", true);
				entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn = true;
				entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				entity.getPersistentData().putBoolean("NappyDry", true);
				entity.getPersistentData().putBoolean("NappyMess", false);
				entity.getPersistentData().putDouble("wetCount", 0);
				entity.getPersistentData().putDouble("nappyOff", 0);
				entity.getPersistentData().putDouble("nappyOff", 0);
				// 50 is a placeholder that the level tags below overwrite. A held item in
				// nappies_level/2 ends with NappyLevel 2.0; if no level tag matches, 50 stays.
				entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 50;
				entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/0")))) {
					entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 0.0;
					entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
				if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/1")))) {
					entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 1.0;
					entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
				if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/2")))) {
					entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 2.0;
					entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
				if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/3")))) {
					entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 3.0;
					entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
				if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/9000")))) {
					entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 9000.0;
					entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
				// Client-only animation, shown with the phantom item that was held.
				if (world.isClientSide()) {
					Minecraft.getInstance().gameRenderer.displayItemActivation((thisitem));
				}
				{
					// The legs slot is cleared because the phantom is tracked only in the
					// variables. Any nappy that was worn has already been dropped above.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(Blocks.AIR).getItem().getDefaultInstance());
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR).getItem().getDefaultInstance());
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).shrink(1);
				// Same server-side max-health drop to 8 under DO_NAPPY_HEALTH as the regular path.
				if (world.getLevelData().getGameRules().getBoolean(NcModGameRules.DO_NAPPY_HEALTH) && !world.isClientSide()) {
					if (entity instanceof LivingEntity _livingEntity115 && _livingEntity115.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
						_livingEntity115.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8);
				}
			}
			// Outside the swap check, so any right click with a phantom nappy puts its item on a
			// 3-tick cooldown.
			if (entity instanceof Player _plr124)
				_plr124.getCooldowns().addCooldown((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem(), 3);
		}
		// Bag path: takes off the current nappy without putting on a new one and turns it into a
		// bag item.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_bag")))) {
			// Runs only when a phantom is on, or the legs hold a dry or used nappy; empty legs
			// with no phantom do nothing here.
			if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn || ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
					|| (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))))) {
				pass = false;
				// The drop is always this fixed bag item, whatever was worn; only its custom name
				// reflects the removed nappy.
				usedNappy = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("nc:used_nappy_bag_pink_tabbed")));
				// pass stays false only when a phantom is on and the legs hold some other
				// non-nappy item. In that case nothing is dropped, changed or consumed.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() || ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
						|| (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))))) {
					pass = true;
				}
				// A phantom has no worn stack to name, so it gets a fixed label; otherwise the
				// worn item's name is lowercased and stripped of brackets.
				if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn) {
					NameOf = "Phantom Nappy";
				} else {
					NameOf = (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "");
				}
				if (pass == true) {
					// This path reads isMessy, and clears it straight after building the name.
					if (entity.getPersistentData().getBoolean("isMessy") == true) {
						usedNappy.set(DataComponents.CUSTOM_NAME,
								Component.literal((entity.getDisplayName().getString() + "'s used " + NameOf + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0 \u00A7r, Messy: \u00A7r\u00A73True")));
					} else {
						usedNappy.set(DataComponents.CUSTOM_NAME,
								Component.literal((entity.getDisplayName().getString() + "'s used " + NameOf + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0")));
					}
					entity.getPersistentData().putBoolean("isMessy", false);
					entity.getPersistentData().putBoolean("NappyDry", true);
					entity.getPersistentData().putBoolean("NappyMess", false);
					entity.getPersistentData().putBoolean("NappyOn", false);
					entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn = false;
					entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					// The bag drop gets Protection and Curse of Binding, both at level 10, before
					// it spawns on the server.
					usedNappy.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION), 10);
					usedNappy.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
					// NappyLevel goes back to 50, but wetCount and wetCountOld are not reset on
					// this path.
					entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 50;
					entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					// NappyOn was just set false above, so this check passes and the legs slot is
					// cleared.
					if (!entity.getPersistentData().getBoolean("NappyOn")) {
						{
							if (entity instanceof Player _player) {
								_player.getInventory().armor.set(1, new ItemStack(Blocks.AIR).getItem().getDefaultInstance());
								_player.getInventory().setChanged();
							} else if (entity instanceof LivingEntity _entity)
								_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR).getItem().getDefaultInstance());
						}
					}
					// Takes the bag stack still held, for the client-side activation animation.
					thisitem = entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY;
					if (world.isClientSide()) {
						Minecraft.getInstance().gameRenderer.displayItemActivation((thisitem));
					}
					// Restores the base max health from the value the scale check recorded. This
					// happens on both sides and does not depend on the DO_NAPPY_HEALTH rule.
					if (entity instanceof LivingEntity _livingEntity176 && _livingEntity176.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
						_livingEntity176.getAttribute(Attributes.MAX_HEALTH).setBaseValue(entity.getData(NcModVariables.PLAYER_VARIABLES).PlayerMax);
					(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).shrink(1);
					// Here the cooldown applies only when the bag was used, after its stack has
					// been shrunk.
					if (entity instanceof Player _plr188)
						_plr188.getCooldowns().addCooldown((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem(), 3);
				}
			}
		}
	}
}
