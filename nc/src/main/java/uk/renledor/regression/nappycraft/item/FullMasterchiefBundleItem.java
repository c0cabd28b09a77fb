/*
 * Defines an epic item whose single override ignores the given stack and always reports the eating
 * animation during use.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class FullMasterchiefBundleItem extends Item {
    public FullMasterchiefBundleItem() {
        super(new Item.Properties().rarity(Rarity.EPIC));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }
}
