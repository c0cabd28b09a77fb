/*
 * Defines a rare item, without fire resistance, whose override returns the eating animation for
 * any stack while it is being used.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class FullNetheritePackItem extends Item {
    public FullNetheritePackItem() {
        super(new Item.Properties().rarity(Rarity.RARE));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }
}
