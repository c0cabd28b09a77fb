/*
 * An epic-rarity item, so its name shows in the epic colour, that plays the eating animation while
 * being used.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class FullWhiteBundleItem extends Item {
    public FullWhiteBundleItem() {
        super(new Item.Properties().rarity(Rarity.EPIC));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // Returned whatever the stack holds.
        return UseAnim.EAT;
    }
}
