/*
 * Defines a rare-rarity item; its only override selects the eating animation for every stack,
 * changing nothing but how use looks.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class FullPhantomWhitesPackItem extends Item {
    public FullPhantomWhitesPackItem() {
        super(new Item.Properties().rarity(Rarity.RARE));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }
}
