/*
 * Food worth 4 hunger points, edible even on a full hunger bar.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Eaten, so the game finishes using it.
 */
public class TallMushroomItem extends Item {
    public TallMushroomItem() {
        // Saturation comes to 4 × 0.3 × 2 = 2.4 under the vanilla formula.
        super(new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).alwaysEdible().build()));
    }
}
