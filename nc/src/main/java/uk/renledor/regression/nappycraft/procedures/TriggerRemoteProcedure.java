/*
 * Runs every player tick to act on a one-shot request held in the player's nc_remote_nappy
 * attachment string, which holds an item registry id. When the id names a real item, the request
 * is cleared and the item is tested against tags. A scale item records the current max health. A
 * regular nappy is built as a cursed legs armor piece and equipped. A phantom nappy sets flags and
 * a numeric level instead of taking a slot. A nappy bag packs up whatever is on and restores the
 * recorded max health, while the regular and phantom paths first drop a renamed used item labelled
 * with the wet count captured before the reset.
 */
package uk.renledor.regression.nappycraft.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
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
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import uk.renledor.regression.nappycraft.init.NcModGameRules;
import uk.renledor.regression.nappycraft.init.NcModItems;
import uk.renledor.regression.nappycraft.network.NcModVariables;

/**
 * The annotation registers the static handler below on the event bus. The class keeps no fields,
 * so all state lives on the entity's attachment and persistent data.
 */
@EventBusSubscriber
public class TriggerRemoteProcedure {
	/**
	 * Fires after each player's tick with the player's own level and position, so dropped items
	 * appear where the player stands. The handler can run on either logical side, which is why
	 * later steps test isClientSide.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. The private overload never reads its event
	 * argument, so passing null changes nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	// Applies the item picked via the remote: scale items, regular nappies, phantom nappies or nappy bags.
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any attachment is read.
		if (entity == null)
			return;
		// NameOf names the phantom or bagged nappy in labels. It stays empty text when no level or
		// worn item sets it.
		String NameOf = "";
		// thisitem is the stack to equip or show, usedNappy is the stack to drop, and remoteitem
		// is the parsed request. All three start as EMPTY.
		ItemStack thisitem = ItemStack.EMPTY;
		ItemStack usedNappy = ItemStack.EMPTY;
		ItemStack remoteitem = ItemStack.EMPTY;
		// Each anonymous object re-reads the attachment field when called. An empty string means
		// no pending request, so most ticks end here.
		if (!new Object() {
			public String getRemoteList() {
				return entity.getData(NcModVariables.PLAYER_VARIABLES).nc_remote_nappy;
			}
		}.getRemoteList().equals("")) {
			// Copied before any branch resets wetCount to 0, so the used-item labels below show
			// the count of the nappy being removed. This copy runs on every tick the string is
			// non-empty, including strings of one to three characters that the next test rejects.
			entity.getPersistentData().putDouble("wetCountOld", entity.getPersistentData().getDouble("wetCount"));
			// Strings of three characters or fewer are not parsed and are left in the attachment
			// as they are.
			if (!new Object() {
				public String getRemoteList() {
					return entity.getData(NcModVariables.PLAYER_VARIABLES).nc_remote_nappy;
				}
			}.getRemoteList().equals("") && new Object() {
				public String getRemoteList() {
					return entity.getData(NcModVariables.PLAYER_VARIABLES).nc_remote_nappy;
				}
			}.getRemoteList().length() > 3) {
				// Lowercasing with a fixed locale keeps the id's case the same whatever the system
				// locale, and parse throws on characters still invalid after that. An id with no
				// registered item resolves to air, because the item registry falls back to its
				// default entry.
				remoteitem = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(new Object() {
					public String getRemoteList() {
						return entity.getData(NcModVariables.PLAYER_VARIABLES).nc_remote_nappy;
					}
				}.getRemoteList().toLowerCase(Locale.ENGLISH))));
				{
					// The request is cleared before it is acted on, so each id is handled once.
					// The read above must come first because it uses this same field.
					entity.getData(NcModVariables.PLAYER_VARIABLES).nc_remote_nappy = "";
					entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
				// The persistent RemoteNappyTrigger key is emptied alongside the attachment field.
				entity.getPersistentData().putString("RemoteNappyTrigger", "");
				// Unknown ids became air above. They end here, after the request has already been
				// consumed.
				if (remoteitem.getItem() != Blocks.AIR.asItem()) {
					// Records max health only when the legs slot is empty, no phantom nappy is on
					// and the nappy-health game rule is on. The nappy branches later set the base
					// to 8.0 and the bag branch restores this value, so it must be taken before
					// either runs. Being a plain if, it can fire alongside a later branch in the
					// same call.
					if (remoteitem.is(ItemTags.create(ResourceLocation.parse("c:scale_items"))) && !(entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn) && (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& !(entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
							&& !(entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used")))
							&& world.getLevelData().getGameRules().getBoolean(NcModGameRules.DO_NAPPY_HEALTH)) {
						{
							// Non-living entities record 0, as do living ones without a max-health
							// attribute.
							entity.getData(NcModVariables.PLAYER_VARIABLES).PlayerMax = (entity instanceof LivingEntity _livingEnt && _livingEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livingEnt.getAttribute(Attributes.MAX_HEALTH).getValue() : 0);
							entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
					}
					// Regular, non-phantom nappies apply when the legs slot is empty, holds a dry
					// or used nappy, or a phantom nappy is on. Any other leggings in the slot
					// block the change.
					if (remoteitem.is(ItemTags.create(ResourceLocation.parse("c:nappies/item"))) && !remoteitem.is(ItemTags.create(ResourceLocation.parse("c:nappies/phantom"))) && ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							|| (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry"))) || entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn
							|| (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))))) {
						// A worn dry nappy is swapped out and dropped as its used form.
						if ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))) {
							// The used item is found by renaming the worn item's registry id. For
							// example, "nc:x_a_leggings" becomes "nc:x_used". If the
							// renamed id does not exist, the result is air.
							usedNappy = new ItemStack(BuiltInRegistries.ITEM
									.get(ResourceLocation.parse(BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem()).toString().replace("_a_leggings", "_used").toLowerCase(Locale.ENGLISH))));
							// The label joins the player name, the worn item's display name
							// lowercased with its square brackets stripped, and wetCountOld over a
							// fixed 6.0. Formatting codes reset and colour the numbers. For player
							// P wearing an item shown as [White Nappy] with wetCountOld 2, the
							// visible text reads P's used white nappy. Wet: 2.0/ 6.0.
							usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ")
									+ (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: " + "\u00A7r" + "\u00A7e"
									+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e " + 6.0))));
							// Items spawn only on the server. The 10-tick pickup delay keeps the
							// drop from being collected during its first half second.
							if (world instanceof ServerLevel _level) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
								entityToSpawn.setPickUpDelay(10);
								_level.addFreshEntity(entityToSpawn);
							}
						}
						// A worn used nappy maps by replacing _a_used_leggings, so an id ending
						// x_a_used_leggings drops x_used.
						if ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used")))) {
							usedNappy = new ItemStack(BuiltInRegistries.ITEM
									.get(ResourceLocation.parse(BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem()).toString().replace("_a_used_leggings", "_used").toLowerCase(Locale.ENGLISH))));
							// A true isMessy flag appends a Messy: True suffix in dark aqua after
							// the wet count.
							if (entity.getPersistentData().getBoolean("isMessy")) {
								usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ")
										+ (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: " + "\u00A7r" + "\u00A7e"
										+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e 6.0") + " " + "\u00A7r, Messy: " + "\u00A7r" + "\u00A73True")));
							} else {
								usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ")
										+ (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: " + "\u00A7r" + "\u00A7e"
										+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e " + 6.0))));
							}
							if (world instanceof ServerLevel _level) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
								entityToSpawn.setPickUpDelay(10);
								_level.addFreshEntity(entityToSpawn);
							}
						}
						// A phantom nappy has no item in a slot, so its used item comes from the
						// stored level. The values 0, 1, 2, 3 and 9000 each pick an item and a
						// name. Any other level, such as the reset value 50, leaves usedNappy and
						// NameOf holding their earlier values.
						if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn) {
							if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 0) {
								usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
								NameOf = "Phantom Whites Nappy";
							}
							// Level 1 is the only one that picks the rose item, and level 2 the
							// only one that picks the golden item.
							if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 1) {
								usedNappy = new ItemStack(NcModItems.FULL_ROSE_PHANTOM_USED.get());
								NameOf = "Rose Phantom Nappy";
							}
							if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 2) {
								usedNappy = new ItemStack(NcModItems.FULL_GOLDEN_PHANTOM_USED.get());
								NameOf = "Golden Phantom Nappy";
							}
							if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 3) {
								usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
								NameOf = "Sky Phantom Nappy";
							}
							if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 9000) {
								usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
								NameOf = "Boss Phantom Nappy";
							}
							// This branch reads isMessy for the suffix.
							if (entity.getPersistentData().getBoolean("isMessy")) {
								usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ") + NameOf + ". Wet: " + "\u00A7r" + "\u00A7e"
										+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e " + 6.0) + " " + "\u00A7r, Messy: " + "\u00A7r" + "\u00A73True")));
							} else {
								usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ") + NameOf + ". Wet: " + "\u00A7r" + "\u00A7e"
										+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e " + 6.0))));
							}
							// The phantom's used item is dropped on the server only, with the same
							// 10-tick pickup delay as worn drops.
							if (world instanceof ServerLevel _level) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
								entityToSpawn.setPickUpDelay(10);
								_level.addFreshEntity(entityToSpawn);
							}
						}
						// Resets wear state for a fresh dry nappy. The persistent flags and the
						// attachment's NappyOn are both cleared because a regular nappy lives in
						// the legs slot rather than as a phantom.
						entity.getPersistentData().putDouble("newMaxWet", 6);
						entity.getPersistentData().putBoolean("isDry", true);
						entity.getPersistentData().putBoolean("isMessy", false);
						entity.getPersistentData().putBoolean("nappyDrop", false);
						entity.getPersistentData().putBoolean("isReady", true);
						entity.getPersistentData().putBoolean("NappyOn", false);
						{
							entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn = false;
							entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						entity.getPersistentData().putBoolean("NappyDry", true);
						entity.getPersistentData().putBoolean("NappyMess", false);
						// 50 matches none of the phantom level values tested above, so a later
						// removal finds no phantom level to name.
						entity.getPersistentData().putDouble("NappyLevel", 50);
						{
							entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 50.0;
							entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						// wetCount is zeroed only after wetCountOld was copied at the start of the
						// request.
						entity.getPersistentData().putDouble("wetCount", 0);
						entity.getPersistentData().putDouble("nappyOff", 0);
						// The armor form is found by appending _a_leggings to the picked item's
						// id, so nc:x becomes nc:x_a_leggings. An id that is not registered gives
						// air.
						thisitem = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((BuiltInRegistries.ITEM.getKey(remoteitem.getItem()).toString() + "_a_leggings").toLowerCase(Locale.ENGLISH))));
						// Both curses go on every equipped regular nappy at level 10. Level-tagged
						// items then gain extra enchantments.
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
						thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.VANISHING_CURSE), 10);
						// Tag level 1 adds only thorns.
						if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/1")))) {
							thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.THORNS), 10);
						}
						// Tag levels 2 and 3 add the same five enchantments, with mending at level
						// 1 and the rest at 10.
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
						// Tag level 9000 adds a separate set of four enchantments instead of the
						// thorns group.
						if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/9000")))) {
							thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.AQUA_AFFINITY), 10);
							thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), 10);
							thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SOUL_SPEED), 10);
							thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.FIRE_ASPECT), 10);
						}
						// The item-activation animation is a client-only renderer call, so it is
						// guarded by the side check.
						if (world.isClientSide()) {
							Minecraft.getInstance().gameRenderer.displayItemActivation(thisitem);
						}
						{
							// For players, armor list index 1 is the legs slot, and setChanged
							// marks the inventory modified. Other living entities use setItemSlot,
							// and non-living entities get nothing equipped.
							if (entity instanceof Player _player) {
								_player.getInventory().armor.set(1, thisitem);
								_player.getInventory().setChanged();
							} else if (entity instanceof LivingEntity _living)
								_living.setItemSlot(EquipmentSlot.LEGS, thisitem);
						}
						entity.getPersistentData().putDouble("nappyOff", 0);
						// With nappy health on, the server sets the max-health base to 8.0. The
						// previous value was recorded in PlayerMax only under the scale-item
						// conditions above.
						if (world.getLevelData().getGameRules().getBoolean(NcModGameRules.DO_NAPPY_HEALTH)) {
							if (!world.isClientSide()) {
								if (entity instanceof LivingEntity _livingEnt && _livingEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
									_livingEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0);
							}
						}
					}
					// Phantom nappies use the same worn-state test as regular ones but are never
					// placed in a slot. This branch and the regular one are exclusive, because the
					// regular branch rejects the phantom tag.
					if (remoteitem.is(ItemTags.create(ResourceLocation.parse("c:nappies/phantom"))) && ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							|| entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn || (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
							|| (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))))) {
						// thisitem is the remote stack itself. It is read below for its level tag
						// and shown in the activation animation.
						thisitem = remoteitem;
						// Worn dry and used nappies are dropped exactly as in the regular branch.
						if ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))) {
							usedNappy = new ItemStack(BuiltInRegistries.ITEM
									.get(ResourceLocation.parse(BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem()).toString().replace("_a_leggings", "_used").toLowerCase(Locale.ENGLISH))));
							usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ")
									+ (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: " + "\u00A7r" + "\u00A7e"
									+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e " + 6.0))));
							if (world instanceof ServerLevel _level) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
								entityToSpawn.setPickUpDelay(10);
								_level.addFreshEntity(entityToSpawn);
							}
						}
						if ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used")))) {
							usedNappy = new ItemStack(BuiltInRegistries.ITEM
									.get(ResourceLocation.parse(BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem()).toString().replace("_a_used_leggings", "_used").toLowerCase(Locale.ENGLISH))));
							if (entity.getPersistentData().getBoolean("isMessy")) {
								usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ")
										+ (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: " + "\u00A7r" + "\u00A7e"
										+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e 6.0") + " " + "\u00A7r, Messy: " + "\u00A7r" + "\u00A73True")));
							} else {
								usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ")
										+ (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "") + ". Wet: " + "\u00A7r" + "\u00A7e"
										+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e " + 6.0))));
							}
							if (world instanceof ServerLevel _level) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
								entityToSpawn.setPickUpDelay(10);
								_level.addFreshEntity(entityToSpawn);
							}
						}
						// The same level-to-item mapping as the regular branch picks the used item
						// for a phantom already on.
						if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn) {
							if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 0) {
								usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
								NameOf = "Phantom Whites Nappy";
							}
							if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 1) {
								usedNappy = new ItemStack(NcModItems.FULL_ROSE_PHANTOM_USED.get());
								NameOf = "Rose Phantom Nappy";
							}
							if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 2) {
								usedNappy = new ItemStack(NcModItems.FULL_GOLDEN_PHANTOM_USED.get());
								NameOf = "Golden Phantom Nappy";
							}
							if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 3) {
								usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
								NameOf = "Sky Phantom Nappy";
							}
							if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel == 9000) {
								usedNappy = new ItemStack(NcModItems.FULL_PHANTOM_WHITES_USED.get());
								NameOf = "Boss Phantom Nappy";
							}
							// Here the messy suffix reads NappyMess rather than isMessy.
							if (entity.getPersistentData().getBoolean("NappyMess")) {
								usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ") + NameOf + ". Wet: " + "\u00A7r" + "\u00A7e"
										+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e " + 6.0) + " " + "\u00A7r, Messy: " + "\u00A7r" + "\u00A73True")));
							} else {
								usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ") + NameOf + ". Wet: " + "\u00A7r" + "\u00A7e"
										+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e " + 6.0))));
							}
							if (world instanceof ServerLevel _level) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
								entityToSpawn.setPickUpDelay(10);
								_level.addFreshEntity(entityToSpawn);
							}
						}
						// Marks a phantom nappy as on in both the persistent data and the
						// attachment.
						entity.getPersistentData().putDouble("newMaxWet", 6);
						entity.getPersistentData().putBoolean("isDry", true);
						entity.getPersistentData().putBoolean("isMessy", false);
						entity.getPersistentData().putBoolean("nappyDrop", false);
						entity.getPersistentData().putBoolean("isReady", true);
						entity.getPersistentData().putBoolean("NappyOn", true);
						{
							entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn = true;
							entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						entity.getPersistentData().putBoolean("NappyDry", true);
						entity.getPersistentData().putBoolean("NappyMess", false);
						entity.getPersistentData().putDouble("wetCount", 0);
						entity.getPersistentData().putDouble("nappyOff", 0);
						entity.getPersistentData().putDouble("nappyOff", 0);
						{
							// The level starts at 50 and each level tag then overwrites it. An
							// item with none of the five tags keeps 50.
							entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 50.0;
							entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/0")))) {
							{
								entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 0.0;
								entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
						}
						if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/1")))) {
							{
								entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 1.0;
								entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
						}
						if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/2")))) {
							{
								entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 2.0;
								entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
						}
						if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/3")))) {
							{
								entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 3.0;
								entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
						}
						if (thisitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_level/9000")))) {
							{
								entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 9000.0;
								entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
						}
						// Only the client shows the activation animation for the phantom stack.
						if (world.isClientSide()) {
							Minecraft.getInstance().gameRenderer.displayItemActivation(thisitem);
						}
						{
							// The legs slot is emptied because a phantom nappy is tracked only by
							// flags. Any nappy worn there was already dropped above.
							if (entity instanceof Player _player) {
								_player.getInventory().armor.set(1, new ItemStack(Blocks.AIR));
								_player.getInventory().setChanged();
							} else if (entity instanceof LivingEntity _living)
								_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
						}
						// Same server-side max-health base of 8.0 as the regular branch, under the
						// same game rule.
						if (world.getLevelData().getGameRules().getBoolean(NcModGameRules.DO_NAPPY_HEALTH)) {
							if (!world.isClientSide()) {
								if (entity instanceof LivingEntity _livingEnt && _livingEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
									_livingEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0);
							}
						}
					}
					// A bag needs something to pack: a phantom nappy on, or a dry or used nappy in
					// the legs slot. It runs after the other branches in the same call, so it sees
					// the state they left.
					if (remoteitem.is(ItemTags.create(ResourceLocation.parse("c:nappies_bag"))) && (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn || (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
							|| (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))))) {
						// The bag always drops as this one fixed item id, whatever was packed.
						usedNappy = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("nc:used_nappy_bag_pink_tabbed")));
						// A phantom nappy is labelled generically. A worn one uses its lowercased
						// display name with brackets stripped, as in the drop labels above.
						if (entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn) {
							NameOf = "Phantom Nappy";
						} else {
							NameOf = (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("]", "").replace("[", "");
						}
						if (entity.getPersistentData().getBoolean("isMessy")) {
							usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ") + NameOf + ". Wet: " + "\u00A7r" + "\u00A7e"
									+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e " + 6.0) + " " + "\u00A7r, Messy: " + "\u00A7r" + "\u00A73True")));
						} else {
							usedNappy.set(DataComponents.CUSTOM_NAME, Component.literal(((entity.getDisplayName().getString() + "\'s used ") + NameOf + ". Wet: " + "\u00A7r" + "\u00A7e"
									+ (entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r" + "/" + "\u00A7r" + "\u00A7e " + 6.0))));
						}
						// Clears the mess and on flags in both stores before the bag is spawned.
						entity.getPersistentData().putBoolean("isMessy", false);
						entity.getPersistentData().putBoolean("NappyDry", true);
						entity.getPersistentData().putBoolean("NappyMess", false);
						entity.getPersistentData().putBoolean("NappyOn", false);
						{
							entity.getData(NcModVariables.PLAYER_VARIABLES).NappyOn = false;
							entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						// The bag gets protection and binding curse at level 10 before it is
						// dropped on the server.
						usedNappy.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION), 10);
						usedNappy.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
						{
							// The level returns to 50, which matches none of the phantom levels.
							entity.getData(NcModVariables.PLAYER_VARIABLES).NappyLevel = 50.0;
							entity.getData(NcModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						// NappyOn in persistent data was set false just above, so this test passes
						// here and the legs slot is emptied.
						if (entity.getPersistentData().getBoolean("NappyOn") == false) {
							{
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(1, new ItemStack(Blocks.AIR));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
							}
						}
						// The animation shows the remote bag item, not the dropped bag.
						if (world.isClientSide()) {
							Minecraft.getInstance().gameRenderer.displayItemActivation(remoteitem);
						}
						{
							// Restores the max health recorded by the scale-item path. There is no
							// game-rule or side check here, so it applies on both sides and even
							// when nappy health is off.
							if (entity instanceof LivingEntity _livingEnt && _livingEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
								_livingEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(entity.getData(NcModVariables.PLAYER_VARIABLES).PlayerMax);
						}
					}
				}
			}
		}
	}
}
