/*
 * On each post player tick on the server, checks wetness against persistent wetCount and
 * newMaxWet. Unlike the mess check, no global toggle gates it. A worn dry nappy item at or over
 * the limit is swapped for a cursed used variant. If no nappy item is worn but the NappyOn and
 * NappyDry flags are set, it instead clears NappyDry. Every path also keeps the isWet flag
 * current, true on reaching the limit and false otherwise, and reuses the nappyOff, msgBank and
 * isReady keys.
 */
package uk.renledor.regression.nappycraft.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Registration on the event bus lets the static onPlayerTick handler run without an instance.
 */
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
        // The variable stays EMPTY unless the limit branch builds the used item.
        ItemStack usedNappy = ItemStack.EMPTY;

        if (!world.isClientSide()) {
            if ((((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
                    || ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry"))))) {
                // Any fractional or NaN count resets to 0, since NaN % 1 is NaN and NaN != 0. For
                // example, 2.5 % 1 = 0.5 resets, while 3.0 is kept.
                if (entity.getPersistentData().getDouble("wetCount") % 1 != 0) {
                    {
                        entity.getPersistentData().putDouble("wetCount", 0);

                    }
                }
                // A fractional limit is replaced by 6. A missing key reads 0.0, which passes this
                // test and stays 0, so wetCount 0 >= 0 then triggers the swap.
                if (entity.getPersistentData().getDouble("newMaxWet") % 1 != 0) {
                    {
                        entity.getPersistentData().putDouble("newMaxWet", 6);

                    }
                }
                // With wetCount 6 and newMaxWet 6 the nappy is swapped. At 5 the else branch
                // clears isWet instead.
                if (entity.getPersistentData().getDouble("wetCount") >= entity.getPersistentData().getDouble("newMaxWet")) {
                    {
                        entity.getPersistentData().putDouble("nappyOff", 2);
                        entity.getPersistentData().putDouble("msgBank", 2);
                        entity.getPersistentData().putBoolean("isReady", false);

                    }
                    {
                        entity.getPersistentData().putBoolean("isWet", true);
                    }
                    // Swap the worn nappy for its "used" variant, looked up by registry name
                    usedNappy = (new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((BuiltInRegistries.ITEM.getKey(((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).getItem()).toString()).replace("a_leggings", "a_used_leggings").toLowerCase(Locale.ENGLISH)))));
                    {
                        // The used id is built by replacing "a_leggings" with "a_used_leggings" in
                        // the worn item's id. Binding keeps it in the armor slot in survival, and
                        // level 10 is applied as given.
                        Holder<Enchantment> _hcenc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE);
                        usedNappy.enchant(_hcenc, 10);
                    }
                    {
                        // Vanishing removes the item on death instead of dropping it.
                        Holder<Enchantment> _hcenc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.VANISHING_CURSE);
                        usedNappy.enchant(_hcenc, 10);
                    }
                    {
                        if (entity instanceof Player _player) {
                            // Index 1 of the player's armor list is the legs slot.
                            _player.getInventory().armor.set(1, usedNappy);
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _living) {
                            // Non-player living entities are equipped through the slot setter.
                            _living.setItemSlot(EquipmentSlot.LEGS, usedNappy);
                        }
                    }
                } else {
                    {
                        entity.getPersistentData().putBoolean("isWet", false);

                    }
                }
            }
            // Applies when the legs slot holds none of the four tags but the NappyOn and NappyDry
            // flags are both set.
            if (!(((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
                    || ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_used")))
                    || ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
                    || ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))))
                    && entity.getPersistentData().getBoolean("NappyOn") && entity.getPersistentData().getBoolean("NappyDry")) {
                if (entity.getPersistentData().getDouble("wetCount") >= entity.getPersistentData().getDouble("newMaxWet")) {
                    {
                        entity.getPersistentData().putDouble("nappyOff", 2);
                        entity.getPersistentData().putDouble("msgBank", 2);
                        entity.getPersistentData().putBoolean("isReady", false);

                    }
                    {
                        entity.getPersistentData().putBoolean("isWet", true);
                    }
                    {
                        // Clearing NappyDry shuts this branch's gate, so the limit writes happen
                        // once per dry state.
                        entity.getPersistentData().putBoolean("NappyDry", false);

                    }
                } else {
                    {
                        // Under the limit, isWet is written false on every tick this branch runs.
                        entity.getPersistentData().putBoolean("isWet", false);

                    }
                }
            }
        }
    }
}
