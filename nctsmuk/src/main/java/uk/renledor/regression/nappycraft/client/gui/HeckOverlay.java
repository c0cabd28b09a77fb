/*
 * A client hook that, before the vanilla HUD draws each frame, paints a 16-pixel icon near the
 * bottom centre of the screen for the local player.
 */
package uk.renledor.regression.nappycraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import uk.renledor.regression.nappycraft.procedures.HeckDisplayOverlayIngameProcedure;

/**
 * The in-game overlay, drawn each GUI frame for the client player while the procedure says so.
 */
@EventBusSubscriber(Dist.CLIENT)
public class HeckOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		Player entity = Minecraft.getInstance().player;
		// No player exists outside a world, so the null check comes before the procedure is asked.
		if (entity != null && HeckDisplayOverlayIngameProcedure.execute(entity)) {
			int w = event.getGuiGraphics().guiWidth();
			int h = event.getGuiGraphics().guiHeight();
			// Left edge at half width minus 8 centres the icon; a 426 by 240 GUI gives 205,184,
			// and source 0,0 with a 16x16 texture draws the whole image.
			event.getGuiGraphics().blit(ResourceLocation.parse("nctsmuk:textures/screens/heck_overlay.png"), w / 2 - 8, h - 56, 0, 0, 16, 16, 16, 16);
		}
	}
}
