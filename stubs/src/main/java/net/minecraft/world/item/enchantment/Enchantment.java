// Stand-in for Minecraft's Enchantment: a registered enchantment, known by its id.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
