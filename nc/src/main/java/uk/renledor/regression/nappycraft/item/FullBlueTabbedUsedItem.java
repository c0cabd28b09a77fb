/*
 * Plain item with default properties and no behaviour of its own.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class FullBlueTabbedUsedItem extends Item {
    public FullBlueTabbedUsedItem() {
        super(new Item.Properties());
    }
}
