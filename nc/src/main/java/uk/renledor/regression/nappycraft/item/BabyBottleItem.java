/*
 * Defines an epic-rarity item, which sets its name colour, that always shows the eating animation
 * while in use.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class BabyBottleItem extends Item {
    public BabyBottleItem() {
        super(new Item.Properties().rarity(Rarity.EPIC));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }
}
