/*
 * A plain item built with default properties; it overrides nothing.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class FullRosePhantomUsedItem extends Item {
    public FullRosePhantomUsedItem() {
        super(new Item.Properties());
    }
}
