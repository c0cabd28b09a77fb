/*
 * Defines a rare item whose override returns the eating animation for every stack, whatever that
 * stack holds, while the item is used.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class BlueTabbedPackItem extends Item {
    public BlueTabbedPackItem() {
        super(new Item.Properties().rarity(Rarity.RARE));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }
}
