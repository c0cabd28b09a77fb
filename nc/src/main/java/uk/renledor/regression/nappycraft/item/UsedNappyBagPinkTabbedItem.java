/*
 * Defines an epic-rarity item whose override ignores the stack passed in, so every stack returns
 * the same eating animation while being used.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class UsedNappyBagPinkTabbedItem extends Item {
    public UsedNappyBagPinkTabbedItem() {
        super(new Item.Properties().rarity(Rarity.EPIC));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }
}
