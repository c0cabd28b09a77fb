/*
 * Defines a plain item with default properties and no overridden behaviour.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class SugarCaneBundleItem extends Item {
    public SugarCaneBundleItem() {
        super(new Item.Properties());
    }
}
