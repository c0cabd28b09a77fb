/*
 * Armour base on the leather material, giving leather's protection; the nested Leggings class is
 * its concrete form, for the legs slot.
 */
package uk.renledor.regression.nappycraft.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;

/**
 * Nappy armour; its Leggings are worn on the legs.
 */
public abstract class FullPinkTabbedAUsedItem extends ArmorItem {
    public FullPinkTabbedAUsedItem(ArmorItem.Type type, Item.Properties properties) {
        super(ArmorMaterials.LEATHER, type, properties);
    }

    /**
     * Starts from fresh default properties, so any extra settings, such as stack size, must be
     * chained here.
     */
    public static class Leggings extends FullPinkTabbedAUsedItem {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS, new Item.Properties());
        }
    }
}
