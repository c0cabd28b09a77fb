/*
 * Reacts to a right-click with a held item by putting on or taking off a worn nappy, based on the
 * held item's tags. A regular nappy becomes cursed leggings in the legs slot. A phantom nappy
 * leaves the slot empty and is tracked only through the persistent-data keys "NappyOn" and
 * "NappyLevel". A bag packs whatever is worn into a named bag item. The three branches share the
 * entity's persistent data (wetCount, wetCountOld, isMessy, NappyMess and the rest) and the synced
 * player variables PlayerScale and PlayerMax, and they run in sequence on the same call. Each
 * removed nappy is dropped, on the server only, as a renamed item entity at the given coordinates.
 * Putting one on sets max health to 6 and scale to 0.6 when the matching game rules allow, and
 * bagging writes the saved values back.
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

import uk.renledor.regression.nappycraft.init.NctsmukModGameRules;
import uk.renledor.regression.nappycraft.init.NctsmukModItems;
import uk.renledor.regression.nappycraft.network.NctsmukModVariables;

@EventBusSubscriber
public class TriggerTestProcedure {
    /**
     * Entry point for item right-clicks. It forwards the event's world, position and player to the
     * private execute, which does all the work.
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // The event can fire once per hand. Work continues only when the event's hand equals the
        // player's getUsedItemHand(), so a click that does not match returns without any effect.
        if (event.getHand() != event.getEntity().getUsedItemHand()) {
            return;
        }
        // The event's integer block position is widened to double and becomes the spot where any
        // removed nappy or bag is dropped.
        execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getEntity());
    }

    /**
     * Public overload for callers that have no event. It delegates with a null event, which the
     * body below never reads.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    /**
     * Runs three independent checks on the entity's main-hand item: regular nappy, phantom nappy
     * and bag. A held item normally matches at most one of them. A null entity returns at once,
     * before any persistent data is touched.
     */
    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // thisitem holds the leggings stack to equip, or the held phantom stack. usedNappy holds
        // the stack that gets dropped, and NameOf holds the nappy name placed in that stack's
        // custom name.
        ItemStack thisitem = ItemStack.EMPTY;
        ItemStack usedNappy = ItemStack.EMPTY;
        String NameOf = "";
        // The current wetness is snapshotted before any branch resets "wetCount" to 0 later in
        // this call. Drop names therefore show the removed nappy's wetness. For example, wetCount
        // 4.0 yields a name whose Wet field reads 4.0/6.0, even though wetCount ends this call at
        // 0.
        entity.getPersistentData().putDouble("wetCountOld", (entity.getPersistentData().getDouble("wetCount")));
        // Remember the current scale and max health before a nappy changes them
        if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:scale_items"))))
                && (!(entity.getPersistentData().getBoolean("NappyOn"))
                        && (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()))
                && !((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                        .is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
                && !((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                        .is(ItemTags.create(ResourceLocation.parse("c:nappies_used")))
                && !world.isClientSide()) {
            // The capture guard above requires an empty legs slot, no phantom flag and server
            // side, so the stored values are the ones from before a nappy is worn. With
            // DO_NAPPY_SCALE on, getValue() records the scale including modifiers, or 0 if the
            // attribute is absent. The bag branch later writes it back as the base value.
            if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_SCALE)) {
                NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
                _vars.PlayerScale = entity instanceof LivingEntity _livingEntity3 && _livingEntity3.getAttributes().hasAttribute(Attributes.SCALE)
                        ? _livingEntity3.getAttribute(Attributes.SCALE).getValue()
                        : 0;
                // The changed variables are pushed through syncPlayerVariables, so the stored
                // scale is kept for the entity and sent on to the client.
                _vars.syncPlayerVariables(entity);
            }
            // Same capture for max health. For example, a player at 20 max health stores 20 in
            // PlayerMax. The bag branch restores that after a nappy has cut the base to 6.
            if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_HEALTH)) {
                NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
                _vars.PlayerMax = entity instanceof LivingEntity _livingEntity7 && _livingEntity7.getAttributes().hasAttribute(Attributes.MAX_HEALTH)
                        ? _livingEntity7.getAttribute(Attributes.MAX_HEALTH).getValue()
                        : 0;
                _vars.syncPlayerVariables(entity);
            }
        }
        // Putting on a nappy item: drop the worn one and equip the matching leggings
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("forge:nappies/item")))) {
            // A swap is allowed only when the legs slot is empty, holds a dry or used nappy, or a
            // phantom nappy is flagged as on. Any other leggings block the swap, and only the
            // cooldown at the end of this branch still applies.
            if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
                    || (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                            .is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
                            || (entity.getPersistentData().getBoolean("NappyOn")))
                    || ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                            .is(ItemTags.create(ResourceLocation.parse("forge:nappies_used")))) {
                // resetScale is set to true and synced before any nappy is swapped.
                NctsmukModVariables.PlayerVariables _vars = entity.getData(NctsmukModVariables.PLAYER_VARIABLES);
                _vars.resetScale = true;
                _vars.syncPlayerVariables(entity);
                // A dry worn nappy is turned into its used item and dropped before the new one
                // replaces it in the slot.
                if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                        .is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))) {
                    // The used item id comes from the worn leggings' registry key by text
                    // replacement. For example, "nctsmuk:foo_a_leggings" becomes
                    // "nctsmuk:foo_used". An id with no registered item resolves to the item
                    // registry's default, air, which gives an empty stack.
                    usedNappy = new ItemStack((BuiltInRegistries.ITEM.get(ResourceLocation.parse(BuiltInRegistries.ITEM.getKey(
                            (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem())
                            .toString().replace("_a_leggings", "_used").toLowerCase(Locale.ENGLISH)))));
                    // The name reads "<player>'s used <worn nappy name>. Wet: <wetCountOld>/6.0".
                    // An item's display name comes wrapped in square brackets, so "[Foo Nappy]"
                    // becomes "foo nappy". The section-sign sequences are Minecraft formatting
                    // codes that style the numbers.
                    usedNappy.set(DataComponents.CUSTOM_NAME,
                            Component.literal(entity.getDisplayName().getString() + "'s used "
                                    + (entity instanceof LivingEntity _livEnt
                                            ? _livEnt.getItemBySlot(EquipmentSlot.LEGS)
                                            : ItemStack.EMPTY)
                                            .getDisplayName()
                                            .getString()
                                            .toLowerCase()
                                            .replace("]", "")
                                            .replace("[", "")
                                    + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld")
                                    + "\u00A7r/\u00A7r\u00A7e 6.0"));
                    // Item entities are spawned only in a server level, so a client-side run drops
                    // nothing. The 10-tick pickup delay stops the player from instantly collecting
                    // the dropped item.
                    if (world instanceof ServerLevel _level) {
                        ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
                        entityToSpawn.setPickUpDelay(10);
                        _level.addFreshEntity(entityToSpawn);
                    }
                }
                // A used worn nappy maps to its used item in the same way, but from the
                // "_a_used_leggings" suffix. For example, "nctsmuk:foo_a_used_leggings" becomes
                // "nctsmuk:foo_used".
                if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                        .is(ItemTags.create(ResourceLocation.parse("forge:nappies_used")))) {
                    usedNappy = new ItemStack((BuiltInRegistries.ITEM.get(ResourceLocation.parse(BuiltInRegistries.ITEM.getKey(
                            (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem())
                            .toString().replace("_a_used_leggings", "_used").toLowerCase(Locale.ENGLISH)))));
                    // Here "isMessy" decides whether the name gains the trailing Messy field. The
                    // wet part of the name is identical in both cases.
                    if (entity.getPersistentData().getBoolean("isMessy")) {
                        usedNappy.set(DataComponents.CUSTOM_NAME,
                                Component.literal(entity.getDisplayName().getString() + "'s used "
                                        + (entity instanceof LivingEntity _livEnt
                                                ? _livEnt.getItemBySlot(EquipmentSlot.LEGS)
                                                : ItemStack.EMPTY)
                                                .getDisplayName()
                                                .getString()
                                                .toLowerCase()
                                                .replace("]", "")
                                                .replace("[", "")
                                        + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld")
                                        + "\u00A7r/\u00A7r\u00A7e 6.0 \u00A7r, Messy: \u00A7r\u00A73True"));
                    } else {
                        usedNappy.set(
                                DataComponents.CUSTOM_NAME, Component.literal(entity.getDisplayName().getString() + "'s used "
                                        + (entity instanceof LivingEntity _livEnt
                                                ? _livEnt.getItemBySlot(EquipmentSlot.LEGS)
                                                : ItemStack.EMPTY)
                                                .getDisplayName()
                                                .getString()
                                                .toLowerCase()
                                                .replace("]", "")
                                                .replace("[", "")
                                        + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld")
                                        + "\u00A7r/\u00A7r\u00A7e 6.0"));
                    }
                    if (world instanceof ServerLevel _level) {
                        ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
                        entityToSpawn.setPickUpDelay(10);
                        _level.addFreshEntity(entityToSpawn);
                    }
                }
                // A phantom nappy takes no leggings slot, so its worn state lives only in
                // "NappyOn" and "NappyLevel". Each level maps to a used item and a display name. A
                // level with no case here keeps whatever usedNappy held before.
                if (entity.getPersistentData().getBoolean("NappyOn")) {
                    // NappyLevel is stored as a double and compared exactly against the numbers
                    // that the phantom branch writes from the level tags further down.
                    if ((entity.getPersistentData().getDouble("NappyLevel")) == 0) {
                        usedNappy = new ItemStack((NctsmukModItems.FULL_PHANTOM_WHITES_USED.get()));
                        NameOf = "Phantom Whites Nappy";
                    }
                    if ((entity.getPersistentData().getDouble("NappyLevel")) == 1) {
                        usedNappy = new ItemStack((NctsmukModItems.FULL_ROSE_PHANTOM_USED.get()));
                        NameOf = "Rose Phantom Nappy";
                    }
                    if ((entity.getPersistentData().getDouble("NappyLevel")) == 2) {
                        usedNappy = new ItemStack((NctsmukModItems.FULL_GOLDEN_PHANTOM_USED.get()));
                        NameOf = "Golden Phantom Nappy";
                    }
                    if ((entity.getPersistentData().getDouble("NappyLevel")) == 3) {
                        usedNappy = new ItemStack((NctsmukModItems.FULL_PHANTOM_WHITES_USED.get()));
                        NameOf = "Sky Phantom Nappy";
                    }
                    // Levels 0, 3 and 9000 all produce the same used item type and differ only in
                    // NameOf.
                    if ((entity.getPersistentData().getDouble("NappyLevel")) == 9000) {
                        usedNappy = new ItemStack((NctsmukModItems.FULL_PHANTOM_WHITES_USED.get()));
                        NameOf = "Boss Phantom Nappy";
                    }
                    // In this branch the Messy suffix for a phantom nappy depends on "isMessy",
                    // not on "NappyMess".
                    if (entity.getPersistentData().getBoolean("isMessy")) {
                        usedNappy.set(DataComponents.CUSTOM_NAME, Component
                                .literal(entity.getDisplayName().getString() + "'s used " + NameOf + ". Wet: \u00A7r\u00A7e"
                                        + entity.getPersistentData().getDouble("wetCountOld")
                                        + "\u00A7r/\u00A7r\u00A7e 6.0 \u00A7r, Messy: \u00A7r\u00A73True"));
                    } else {
                        usedNappy.set(DataComponents.CUSTOM_NAME,
                                Component
                                        .literal(entity.getDisplayName().getString() + "'s used " + NameOf
                                                + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld")
                                                + "\u00A7r/\u00A7r\u00A7e 6.0"));
                    }
                    if (world instanceof ServerLevel _level) {
                        ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
                        entityToSpawn.setPickUpDelay(10);
                        _level.addFreshEntity(entityToSpawn);
                    }
                }
                // The new nappy starts dry and empty. These writes come after every drop above, so
                // the dropped names were built from the old values. NappyOn becomes false because
                // a regular nappy sits in the legs slot, and NappyLevel -1 matches none of the
                // phantom cases, so a later removal drops no phantom item.
                entity.getPersistentData().putDouble("newMaxWet", 6);
                entity.getPersistentData().putBoolean("isDry", true);
                entity.getPersistentData().putBoolean("isMessy", false);
                entity.getPersistentData().putBoolean("nappyDrop", false);
                entity.getPersistentData().putBoolean("isReady", true);
                entity.getPersistentData().putBoolean("NappyOn", false);
                entity.getPersistentData().putBoolean("NappyDry", true);
                entity.getPersistentData().putBoolean("NappyMess", false);
                entity.getPersistentData().putDouble("NappyLevel", -1);
                entity.getPersistentData().putDouble("wetCount", 0);
                entity.getPersistentData().putDouble("nappyOff", 0);
                // The leggings id is the held item's key plus "_a_leggings", for example
                // "nctsmuk:foo" becoming "nctsmuk:foo_a_leggings". This is the form the renames
                // above turn back into "_used". The held stack is read here, before it is shrunk
                // further down.
                thisitem = new ItemStack(BuiltInRegistries.ITEM.get(
                        ResourceLocation.parse((BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem()).toString() + "_a_leggings")
                                .toLowerCase(Locale.ENGLISH))));
                // Curse of Binding stops normal removal of the leggings, and Curse of Vanishing
                // destroys them on death. Level 10 is passed straight to enchant().
                thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
                thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.VANISHING_CURSE), 10);
                // Extra enchantments are chosen by the new leggings' level tag. Level 1 gets only
                // Thorns. Levels 2 and 3 receive the same five enchantments, and level 9000 a
                // different four. An item with none of these tags keeps only the two curses.
                if (thisitem.is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/1")))) {
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.THORNS), 10);
                }
                if (thisitem.is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/2")))) {
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.THORNS), 10);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.MENDING), 1);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 10);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BLAST_PROTECTION), 10);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROJECTILE_PROTECTION), 10);
                }
                if (thisitem.is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/3")))) {
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.THORNS), 10);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.MENDING), 1);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 10);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BLAST_PROTECTION), 10);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROJECTILE_PROTECTION), 10);
                }
                if (thisitem.is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/9000")))) {
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.AQUA_AFFINITY), 10);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), 10);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SOUL_SPEED), 10);
                    thisitem.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.FIRE_ASPECT), 10);
                }
                // The item-activation animation for the new leggings plays on the client only. The
                // braced block that follows is a plain scope, not this if's body, so the slot
                // write runs on both client and server.
                if (world.isClientSide())
                    Minecraft.getInstance().gameRenderer.displayItemActivation(thisitem);
                {
                    if (entity instanceof Player _player) {
                        // Index 1 of the player's armour list is the legs slot (feet 0, legs 1,
                        // chest 2, head 3). setChanged marks the inventory as modified after the
                        // direct list write.
                        _player.getInventory().armor.set(1, thisitem);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _living) {
                        _living.setItemSlot(EquipmentSlot.LEGS, thisitem);
                    }
                }
                // Server only, and each change needs both its game rule and the attribute: base
                // max health becomes 6 and base scale 0.6. These are the values the bag branch
                // later replaces with PlayerMax and PlayerScale.
                if (!world.isClientSide()) {
                    if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_HEALTH)
                            && entity instanceof LivingEntity _livingEntity
                            && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
                        _livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(6);
                    if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_SCALE)
                            && entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.SCALE))
                        _livingEntity.getAttribute(Attributes.SCALE).setBaseValue(0.6);
                }
                // One item is consumed from the held stack, after its key has already been used to
                // build the leggings.
                entity.getPersistentData().putDouble("nappyOff", 0);
                (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).shrink(1);
            }
            // A 3-tick cooldown on the held item is added whenever a nappy item is held, whether
            // or not the swap guard passed.
            if (entity instanceof Player _player)
                _player.getCooldowns().addCooldown((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem(),
                        3);
        }
        // Putting on a phantom nappy: drop the worn one, clear the leggings slot and store the nappy level
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("forge:nappies/phantom")))) {
            // Same eligibility as the regular branch: an empty legs slot, a phantom already on, or
            // a dry or used leggings nappy.
            if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
                    || (entity.getPersistentData().getBoolean("NappyOn")
                            || ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                                    .is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
                            || ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                                    .is(ItemTags.create(ResourceLocation.parse("forge:nappies_used"))))) {
                // A dry leggings nappy being replaced by a phantom one is converted and dropped
                // exactly as in the regular branch.
                if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                        .is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))) {
                    usedNappy = new ItemStack((BuiltInRegistries.ITEM.get(ResourceLocation.parse(BuiltInRegistries.ITEM.getKey(
                            (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem())
                            .toString().replace("_a_leggings", "_used").toLowerCase(Locale.ENGLISH)))));
                    usedNappy.set(DataComponents.CUSTOM_NAME,
                            Component.literal(entity.getDisplayName().getString() + "'s used "
                                    + (entity instanceof LivingEntity _livEnt
                                            ? _livEnt.getItemBySlot(EquipmentSlot.LEGS)
                                            : ItemStack.EMPTY)
                                            .getDisplayName()
                                            .getString()
                                            .toLowerCase()
                                            .replace("]", "")
                                            .replace("[", "")
                                    + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld")
                                    + "\u00A7r/\u00A7r\u00A7e 6.0"));
                    if (world instanceof ServerLevel _level) {
                        ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
                        entityToSpawn.setPickUpDelay(10);
                        _level.addFreshEntity(entityToSpawn);
                    }
                }
                // A used leggings nappy is converted by the "_a_used_leggings" rename, and its
                // Messy suffix follows "isMessy".
                if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                        .is(ItemTags.create(ResourceLocation.parse("forge:nappies_used")))) {
                    usedNappy = new ItemStack((BuiltInRegistries.ITEM.get(ResourceLocation.parse(BuiltInRegistries.ITEM.getKey(
                            (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem())
                            .toString().replace("_a_used_leggings", "_used").toLowerCase(Locale.ENGLISH)))));
                    if (entity.getPersistentData().getBoolean("isMessy")) {
                        usedNappy.set(DataComponents.CUSTOM_NAME,
                                Component.literal(entity.getDisplayName().getString() + "'s used "
                                        + (entity instanceof LivingEntity _livEnt
                                                ? _livEnt.getItemBySlot(EquipmentSlot.LEGS)
                                                : ItemStack.EMPTY)
                                                .getDisplayName()
                                                .getString()
                                                .toLowerCase()
                                                .replace("]", "")
                                                .replace("[", "")
                                        + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld")
                                        + "\u00A7r/\u00A7r\u00A7e 6.0 \u00A7r, Messy: \u00A7r\u00A73True"));
                    } else {
                        usedNappy.set(
                                DataComponents.CUSTOM_NAME, Component.literal(entity.getDisplayName().getString() + "'s used "
                                        + (entity instanceof LivingEntity _livEnt
                                                ? _livEnt.getItemBySlot(EquipmentSlot.LEGS)
                                                : ItemStack.EMPTY)
                                                .getDisplayName()
                                                .getString()
                                                .toLowerCase()
                                                .replace("]", "")
                                                .replace("[", "")
                                        + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld")
                                        + "\u00A7r/\u00A7r\u00A7e 6.0"));
                    }
                    if (world instanceof ServerLevel _level) {
                        ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
                        entityToSpawn.setPickUpDelay(10);
                        _level.addFreshEntity(entityToSpawn);
                    }
                }
                // When a phantom nappy replaces another phantom, the old one is dropped using the
                // NappyLevel still stored. That value is overwritten from the new item's tags only
                // further down.
                if (entity.getPersistentData().getBoolean("NappyOn")) {
                    if ((entity.getPersistentData().getDouble("NappyLevel")) == 0) {
                        usedNappy = new ItemStack((NctsmukModItems.FULL_PHANTOM_WHITES_USED.get()));
                        NameOf = "Phantom Whites Nappy";
                    }
                    if ((entity.getPersistentData().getDouble("NappyLevel")) == 1) {
                        usedNappy = new ItemStack((NctsmukModItems.FULL_ROSE_PHANTOM_USED.get()));
                        NameOf = "Rose Phantom Nappy";
                    }
                    if ((entity.getPersistentData().getDouble("NappyLevel")) == 2) {
                        usedNappy = new ItemStack((NctsmukModItems.FULL_GOLDEN_PHANTOM_USED.get()));
                        NameOf = "Golden Phantom Nappy";
                    }
                    if ((entity.getPersistentData().getDouble("NappyLevel")) == 3) {
                        usedNappy = new ItemStack((NctsmukModItems.FULL_PHANTOM_WHITES_USED.get()));
                        NameOf = "Sky Phantom Nappy";
                    }
                    if ((entity.getPersistentData().getDouble("NappyLevel")) == 9000) {
                        usedNappy = new ItemStack((NctsmukModItems.FULL_PHANTOM_WHITES_USED.get()));
                        NameOf = "Boss Phantom Nappy";
                    }
                    // This branch reads "NappyMess" for the Messy suffix, whereas the matching
                    // block in the regular branch reads "isMessy".
                    if (entity.getPersistentData().getBoolean("NappyMess")) {
                        usedNappy.set(DataComponents.CUSTOM_NAME, Component
                                .literal(entity.getDisplayName().getString() + "'s used " + NameOf + ". Wet: \u00A7r\u00A7e"
                                        + entity.getPersistentData().getDouble("wetCountOld")
                                        + "\u00A7r/\u00A7r\u00A7e 6.0 \u00A7r, Messy: \u00A7r\u00A73True"));
                    } else {
                        usedNappy.set(DataComponents.CUSTOM_NAME,
                                Component
                                        .literal(entity.getDisplayName().getString() + "'s used " + NameOf
                                                + ". Wet: \u00A7r\u00A7e" + entity.getPersistentData().getDouble("wetCountOld")
                                                + "\u00A7r/\u00A7r\u00A7e 6.0"));
                    }
                    if (world instanceof ServerLevel _level) {
                        ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
                        entityToSpawn.setPickUpDelay(10);
                        _level.addFreshEntity(entityToSpawn);
                    }
                }
                // Same fresh-nappy reset as the regular branch, except that NappyOn becomes true,
                // since the phantom nappy takes no slot. NappyLevel is not reset here; it is
                // written from the tags below.
                entity.getPersistentData().putDouble("newMaxWet", 6);
                entity.getPersistentData().putBoolean("isDry", true);
                entity.getPersistentData().putBoolean("isMessy", false);
                entity.getPersistentData().putBoolean("nappyDrop", false);
                entity.getPersistentData().putBoolean("isReady", true);
                entity.getPersistentData().putBoolean("NappyOn", true);
                entity.getPersistentData().putBoolean("NappyDry", true);
                entity.getPersistentData().putBoolean("NappyMess", false);
                entity.getPersistentData().putDouble("wetCount", 0);
                entity.getPersistentData().putDouble("nappyOff", 0);
                // thisitem refers to the held stack itself, not a copy. Its tags must therefore be
                // read before the shrink at the end of this branch.
                thisitem = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY);
                if (world.isClientSide())
                    Minecraft.getInstance().gameRenderer.displayItemActivation(thisitem);
                entity.getPersistentData().putDouble("nappyOff", 0);
                // Each level tag writes its number. If several tags match, the last check wins, so
                // 9000 overrides the others. An item with no level tag leaves NappyLevel at its
                // previous value.
                if (thisitem.is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/0")))) {
                    entity.getPersistentData().putDouble("NappyLevel", 0);
                }
                if (thisitem.is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/1")))) {
                    entity.getPersistentData().putDouble("NappyLevel", 1);
                }
                if (thisitem.is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/2")))) {
                    entity.getPersistentData().putDouble("NappyLevel", 2);
                }
                if (thisitem.is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/3")))) {
                    entity.getPersistentData().putDouble("NappyLevel", 3);
                }
                if (thisitem.is(ItemTags.create(ResourceLocation.parse("forge:nappies_level/9000")))) {
                    entity.getPersistentData().putDouble("NappyLevel", 9000);
                }
                {
                    // The legs slot is emptied because the phantom nappy replaces any worn
                    // leggings nappy, whose used version was already dropped above.
                    if (entity instanceof Player _player) {
                        _player.getInventory().armor.set(1, new ItemStack(Blocks.AIR));
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _living) {
                        _living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
                    }
                }
                // Same rule-gated server-side limits as the regular branch: base max health 6 and
                // base scale 0.6.
                if (!world.isClientSide()) {
                    if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_HEALTH)
                            && entity instanceof LivingEntity _livingEntity
                            && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
                        _livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(6);
                    if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_SCALE)
                            && entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.SCALE))
                        _livingEntity.getAttribute(Attributes.SCALE).setBaseValue(0.6);
                }
                (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).shrink(1);
            }
            // Cooldown on the held item, applied whether or not the phantom swap happened.
            if (entity instanceof Player _player)
                _player.getCooldowns().addCooldown((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem(),
                        3);
        }
        // Bagging the worn nappy: drop it in a bag and restore the stored scale and max health
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("forge:nappies_bag")))
                && (entity.getPersistentData().getBoolean("NappyOn")
                        || ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                                .is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
                        || ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY))
                                .is(ItemTags.create(ResourceLocation.parse("forge:nappies_used"))))) {
            // Every nappy is packed into the same bag item, whatever its type.
            usedNappy = new ItemStack((BuiltInRegistries.ITEM.get(ResourceLocation.parse("nctsmuk:used_nappy_bag_pink_tabbed"))));
            // A phantom nappy gets the generic name "Phantom Nappy", without a lookup of its
            // level. Otherwise the worn leggings' display name is lowercased with its brackets
            // removed.
            if (entity.getPersistentData().getBoolean("NappyOn")) {
                NameOf = "Phantom Nappy";
            } else {
                NameOf = ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).getDisplayName()
                        .getString().toLowerCase().replace("]", "").replace("[", "");
            }

            // The bag's Messy suffix follows "isMessy", and its wet figure is the wetCountOld
            // snapshot taken at the start of this call.
            if (entity.getPersistentData().getBoolean("isMessy")) {
                usedNappy.set(DataComponents.CUSTOM_NAME, Component
                        .literal(entity.getDisplayName().getString() + "'s used " + NameOf + ". Wet: \u00A7r\u00A7e"
                                + entity.getPersistentData().getDouble("wetCountOld")
                                + "\u00A7r/\u00A7r\u00A7e 6.0 \u00A7r, Messy: \u00A7r\u00A73True"));
            } else {
                usedNappy.set(DataComponents.CUSTOM_NAME,
                        Component
                                .literal(entity.getDisplayName().getString() + "'s used " + NameOf + ". Wet: \u00A7r\u00A7e"
                                        + entity.getPersistentData().getDouble("wetCountOld") + "\u00A7r/\u00A7r\u00A7e 6.0"));
            }
            // Clear the mess, dry and phantom level state after the name has been built from it.
            entity.getPersistentData().putBoolean("isMessy", false);
            // NappyLevel -1 matches no phantom case, so a later swap drops no phantom item for a
            // nappy that has already been bagged.
            entity.getPersistentData().putBoolean("NappyDry", true);
            entity.getPersistentData().putBoolean("NappyMess", false);
            entity.getPersistentData().putDouble("NappyLevel", -1);
            (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).shrink(1);
            // The bag is enchanted with Protection and Curse of Binding, both at level 10, before
            // it is dropped.
            usedNappy.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION), 10);
            usedNappy.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
            // The bag is dropped only in a server level, with the same 10-tick pickup delay as the
            // other drops.
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, usedNappy);
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
            // The legs slot is cleared only when no phantom nappy was on. A phantom nappy never
            // occupied the slot, so any other leggings worn alongside it are kept.
            if (!(entity.getPersistentData().getBoolean("NappyOn"))) {
                if (entity instanceof Player _player) {
                    _player.getInventory().armor.set(1, new ItemStack(Blocks.AIR));
                    _player.getInventory().setChanged();
                } else if (entity instanceof LivingEntity _living) {
                    _living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
                }
            }
            // Server only: the scale and max health captured before the nappy was worn are written
            // back as base values, each only when its game rule is on and the attribute exists.
            if (!world.isClientSide()) {
                if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_SCALE)
                        && entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.SCALE))
                    _livingEntity.getAttribute(Attributes.SCALE).setBaseValue(entity.getData(NctsmukModVariables.PLAYER_VARIABLES).PlayerScale);
                if (world.getLevelData().getGameRules().getBoolean(NctsmukModGameRules.DO_NAPPY_HEALTH)
                        && entity instanceof LivingEntity _livingEntity
                        && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
                    _livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(entity.getData(NctsmukModVariables.PLAYER_VARIABLES).PlayerMax);
            }
            // NappyOn is cleared last, because the naming choice and the slot-clearing check above
            // both read it.
            entity.getPersistentData().putBoolean("NappyOn", false);
            // A 3-tick cooldown is added on the held bag item after bagging.
            if (entity instanceof Player _player)
                _player.getCooldowns().addCooldown((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem(),
                        3);
        }
    }
}
