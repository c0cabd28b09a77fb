/*
 * Defines a plain item with default properties and no overrides.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.Item;

public class BambooBundleItem extends Item {
    public BambooBundleItem() {
        super(new Item.Properties());
    }
}
