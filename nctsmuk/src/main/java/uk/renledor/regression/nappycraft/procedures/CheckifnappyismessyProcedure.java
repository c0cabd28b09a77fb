/*
 * On each post player tick, server side only and only while NctsmukModVariables.ismessenabled is
 * on, compares persistent messCount against newMaxMess. A full dry nappy item in the legs slot is
 * replaced by a used item carrying Binding and Vanishing curses. If no nappy item is worn but the
 * NappyOn flag is set, only the NappyMess flag is raised instead. Both paths write the same
 * nappyOff, msgBank and isReady keys. The public execute lets other procedures run the same check
 * without an event.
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

import uk.renledor.regression.nappycraft.network.NctsmukModVariables;

/**
 * Every player tick on the server, this turns a full dry nappy into its used variant once
 * messCount reaches newMaxMess.
 */
@EventBusSubscriber
public class CheckifnappyismessyProcedure {
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // The ticking player serves as the entity, and its own level is passed as the world.
        execute(event, event.getEntity().level(), event.getEntity());
    }

    public static void execute(LevelAccessor world, Entity entity) {
        // The event argument is never read in the body, so passing null changes nothing.
        execute(null, world, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        ItemStack usedNappy = ItemStack.EMPTY;

        // A client-side level skips everything, so persistent data and equipment change only on
        // the logical server.
        if (!world.isClientSide()) {
            if ((NctsmukModVariables.ismessenabled)) {
                // Dry nappies are matched under both the forge and c tag namespaces. A non-living
                // entity yields EMPTY, which matches neither tag. Missing keys read as 0.0, so
                // with neither count stored, 0 >= 0 triggers at once. With messCount 5 and
                // newMaxMess 5 it also triggers.
                if ((((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
                        || ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))) && entity.getPersistentData().getDouble("messCount") >= entity.getPersistentData().getDouble("newMaxMess")) {
                    {
                        // These three writes are identical in both branches, so whichever path
                        // fires leaves the same nappyOff, msgBank and isReady state.
                        entity.getPersistentData().putDouble("nappyOff", 2);
                        entity.getPersistentData().putDouble("msgBank", 2);
                        entity.getPersistentData().putBoolean("isReady", false);

                    }
                    // Swap the worn nappy for its "used" variant, looked up by registry name
                    usedNappy = (new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((BuiltInRegistries.ITEM.getKey(((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).getItem()).toString()).replace("a_leggings", "a_used_leggings").toLowerCase(Locale.ENGLISH)))));
                    {
                        // The used item id is the worn id with "a_leggings" replaced by
                        // "a_used_leggings", so "x_a_leggings" becomes "x_a_used_leggings".
                        // Binding keeps the item in its armor slot in survival, and level 10 is
                        // applied as given.
                        Holder<Enchantment> _hcenc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE);
                        usedNappy.enchant(_hcenc, 10);
                    }
                    {
                        // Vanishing makes the item disappear on death instead of dropping.
                        Holder<Enchantment> _hcenc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.VANISHING_CURSE);
                        usedNappy.enchant(_hcenc, 10);
                    }
                    {
                        if (entity instanceof Player _player) {
                            // Index 1 of the player's armor list is the legs slot, matching
                            // EquipmentSlot.LEGS used in the checks above.
                            _player.getInventory().armor.set(1, usedNappy);
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _living) {
                            // Non-player living entities have no inventory armor list, so the
                            // equipment slot is set directly.
                            _living.setItemSlot(EquipmentSlot.LEGS, usedNappy);
                        }
                    }
                }
                // This branch applies when the legs slot holds none of the four dry or used tags
                // but persistent data says NappyOn. The !NappyMess test makes it fire once, not
                // every tick.
                if (!(((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_dry")))
                        || ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("forge:nappies_used")))
                        || ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
                        || ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("c:nappies_used"))))
                        && entity.getPersistentData().getBoolean("NappyOn") && !entity.getPersistentData().getBoolean("NappyMess") && entity.getPersistentData().getDouble("messCount") >= entity.getPersistentData().getDouble("newMaxMess")) {
                    {
                        entity.getPersistentData().putDouble("nappyOff", 2);
                        entity.getPersistentData().putDouble("msgBank", 2);
                        entity.getPersistentData().putBoolean("isReady", false);
                        // Setting this closes the branch's !NappyMess gate, so the flag writes
                        // stop repeating on later ticks.
                        entity.getPersistentData().putBoolean("NappyMess", true);

                    }
                }
            }
        }
    }
}
