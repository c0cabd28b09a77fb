// Stand-in for Minecraft's client: the client player and the game renderer.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;

public class Minecraft {
	/**
	 * Built eagerly here, unlike Minecraft, where the client sets it.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
	public GameRenderer gameRenderer = new GameRenderer();

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
