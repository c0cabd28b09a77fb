// Stand-in for Minecraft's MobEffect: a registered effect, known by its id.
package net.minecraft.world.effect;

public class MobEffect {
}
