/*
 * A plain item with default properties and no overridden behaviour.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class FullWhiteItem extends Item {
    public FullWhiteItem() {
        super(new Item.Properties());
    }
}
