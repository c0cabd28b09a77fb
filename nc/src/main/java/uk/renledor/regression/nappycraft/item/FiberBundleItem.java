/*
 * Defines a plain item with default properties and nothing overridden.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class FiberBundleItem extends Item {
    public FiberBundleItem() {
        super(new Item.Properties());
    }
}
