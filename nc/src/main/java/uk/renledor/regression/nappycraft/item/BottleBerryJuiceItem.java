/*
 * Drinkable food giving 2 nutrition and 2 × 0.3 × 2 = 1.2 saturation, usable even at full hunger.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

/**
 * Drunk, so the game finishes using it.
 */
public class BottleBerryJuiceItem extends Item {
    public BottleBerryJuiceItem() {
        super(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3F).alwaysEdible().build()));
    }

    /**
     * Replaces the eating pose that food uses by default with the drinking pose.
     */
    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }
}
