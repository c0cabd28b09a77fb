/*
 * Defines an uncommon-rarity item, so its name takes the uncommon colour, with an override that
 * always returns the eating use animation.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class FullMasterchiedPackItem extends Item {
    public FullMasterchiedPackItem() {
        super(new Item.Properties().rarity(Rarity.UNCOMMON));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }
}
