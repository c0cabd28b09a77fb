// Stand-in for Minecraft's ArmorMaterial: the defence an armour piece gives.
package net.minecraft.world.item;

public record ArmorMaterial(int legsDefense) {
}
