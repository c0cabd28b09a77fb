/*
 * Plain item with default properties and no behaviour of its own.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class FullBlueItem extends Item {
    public FullBlueItem() {
        super(new Item.Properties());
    }
}
