// Stand-in for Minecraft's Connection: a player's link to the server, which can be cut.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
	public void disconnect(Component reason) {
		// Only prints the reason; Minecraft's also closes the connection.
		System.out.println("Disconnected: " + reason.getString());
	}
}
