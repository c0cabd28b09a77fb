// Stand-in for Minecraft's Connection: a player's link to the server, which can be cut.
package net.minecraft.network;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;

public class Connection {
	@Nullable
	private Component disconnectReason;

	public void disconnect(Component reason) {
		this.disconnectReason = reason;
	}

	@Nullable
	public Component getDisconnectReason() {
		return disconnectReason;
	}
}
