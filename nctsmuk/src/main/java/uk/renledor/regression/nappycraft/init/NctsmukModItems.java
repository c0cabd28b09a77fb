/*
 * Declares the namespace's items through one deferred register, so each holder resolves only once
 * the register is attached to the mod bus and registration has run. All are made by
 * registerSimpleItem, and only the two foods get custom properties; the rest use defaults.
 */
package uk.renledor.regression.nappycraft.init;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The items of the "nctsmuk" namespace. Each nappy X comes with X_a_leggings (worn dry),
 * X_a_used_leggings (worn used) and X_used (taken off); the procedures derive those ids from X.
 */
public class NctsmukModItems {
	/**
	 * Attached to the mod event bus by the mod constructor.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("nctsmuk");
	public static final DeferredItem<Item> FULL_WHITE = REGISTRY.registerSimpleItem("full_white");
	public static final DeferredItem<Item> FULL_WHITE_A_LEGGINGS = REGISTRY.registerSimpleItem("full_white_a_leggings");
	public static final DeferredItem<Item> FULL_WHITE_A_USED_LEGGINGS = REGISTRY.registerSimpleItem("full_white_a_used_leggings");
	public static final DeferredItem<Item> FULL_WHITE_USED = REGISTRY.registerSimpleItem("full_white_used");
	public static final DeferredItem<Item> FULL_BLUE = REGISTRY.registerSimpleItem("full_blue");
	public static final DeferredItem<Item> FULL_BLUE_A_LEGGINGS = REGISTRY.registerSimpleItem("full_blue_a_leggings");
	public static final DeferredItem<Item> FULL_BLUE_A_USED_LEGGINGS = REGISTRY.registerSimpleItem("full_blue_a_used_leggings");
	public static final DeferredItem<Item> FULL_BLUE_USED = REGISTRY.registerSimpleItem("full_blue_used");
	/**
	 * Phantom nappies register a base and a used id only.
	 */
	public static final DeferredItem<Item> FULL_PHANTOM_WHITES = REGISTRY.registerSimpleItem("full_phantom_whites");
	public static final DeferredItem<Item> FULL_PHANTOM_WHITES_USED = REGISTRY.registerSimpleItem("full_phantom_whites_used");
	public static final DeferredItem<Item> FULL_ROSE_PHANTOM = REGISTRY.registerSimpleItem("full_rose_phantom");
	public static final DeferredItem<Item> FULL_ROSE_PHANTOM_USED = REGISTRY.registerSimpleItem("full_rose_phantom_used");
	public static final DeferredItem<Item> FULL_GOLDEN_PHANTOM = REGISTRY.registerSimpleItem("full_golden_phantom");
	public static final DeferredItem<Item> FULL_GOLDEN_PHANTOM_USED = REGISTRY.registerSimpleItem("full_golden_phantom_used");
	/**
	 * The bag, and the used bag it leaves when a nappy is taken off.
	 */
	public static final DeferredItem<Item> NAPPY_BAG = REGISTRY.registerSimpleItem("nappy_bag");
	public static final DeferredItem<Item> USED_NAPPY_BAG_PINK_TABBED = REGISTRY.registerSimpleItem("used_nappy_bag_pink_tabbed");
	/**
	 * 2 hunger and 2 × 0.3 × 2 = 1.2 saturation; alwaysEdible lets it be drunk on a full hunger
	 * bar, which forty drinks in a row need.
	 */
	public static final DeferredItem<Item> BOTTLE_BABY_MILK = REGISTRY.registerSimpleItem("bottle_baby_milk", new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3F).alwaysEdible().build()));
	/**
	 * 4 hunger and 4 × 0.3 × 2 = 2.4 saturation, edible when full.
	 */
	public static final DeferredItem<Item> BABY_FOOD = REGISTRY.registerSimpleItem("baby_food", new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).alwaysEdible().build()));
}
