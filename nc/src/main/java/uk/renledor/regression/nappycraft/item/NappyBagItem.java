/*
 * A plain item with default properties and no overridden behaviour.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class NappyBagItem extends Item {
    public NappyBagItem() {
        super(new Item.Properties());
    }
}
