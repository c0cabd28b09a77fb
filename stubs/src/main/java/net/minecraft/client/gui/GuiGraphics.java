// Stand-in for Minecraft's GuiGraphics: records what is drawn on the screen; a texture missing
// from the classpath is drawn as the missing texture.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private final int width;
	private final int height;
	private final List<String> drawn = new ArrayList<>();

	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	/**
	 * Only records the call, unlike Minecraft, which renders the texture.
	 */
	public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		String path = "assets/" + atlasLocation.getNamespace() + "/" + atlasLocation.getPath();
		boolean present = GuiGraphics.class.getClassLoader().getResource(path) != null;
		drawn.add((present ? atlasLocation : "minecraft:missingno") + " at " + x + "," + y + " size " + width + "x" + height);
	}

	public List<String> getDrawn() {
		return drawn;
	}
}
