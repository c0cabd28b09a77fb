// Stand-in for Minecraft's ServerPlayer: the server's player, joined to the client's copy of it.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	/**
	 * The game's ServerPlayer has no such field; this stub uses it to reach the client copy.
	 */
	public LocalPlayer clientPlayer;

	public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
		super(level, uuid, name);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}
}
