/*
 * A plain item with default properties and no overridden behaviour.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class FullYellowTabbedItem extends Item {
    public FullYellowTabbedItem() {
        super(new Item.Properties());
    }
}
