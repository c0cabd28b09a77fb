/*
 * Plain item with default properties and no behaviour of its own.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class FullPenguinTabbedUsedItem extends Item {
    public FullPenguinTabbedUsedItem() {
        super(new Item.Properties());
    }
}
