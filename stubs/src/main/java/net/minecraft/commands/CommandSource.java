// Stand-in for Minecraft's CommandSource: where a command's feedback goes.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource NULL = message -> {
	};

	void sendSystemMessage(String message);
}
