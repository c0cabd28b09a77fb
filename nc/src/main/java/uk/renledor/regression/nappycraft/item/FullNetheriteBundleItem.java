/*
 * Defines an epic item that is fire resistant, so a dropped stack survives fire and lava, and that
 * always plays the eating animation when used.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class FullNetheriteBundleItem extends Item {
    public FullNetheriteBundleItem() {
        super(new Item.Properties().fireResistant().rarity(Rarity.EPIC));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }
}
