/*
 * A plain item built with default properties; it overrides nothing.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class FullPurpleUsedItem extends Item {
    public FullPurpleUsedItem() {
        super(new Item.Properties());
    }
}
