/*
 * A plain item with default properties and no overridden behaviour.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class FullRosePhantomItem extends Item {
    public FullRosePhantomItem() {
        super(new Item.Properties());
    }
}
