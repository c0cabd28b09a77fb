// Stand-in for Minecraft's Commands: runs the one command the mods send,
// "attribute <uuid> <attribute id> base set <value>", on that entity; any other is unknown.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class Commands {
	private final MinecraftServer server;
	private final List<String> history = new ArrayList<>();

	public Commands(MinecraftServer server) {
		this.server = server;
	}

	public List<String> getHistory() {
		return history;
	}

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		history.add(command);
		String[] args = command.trim().split("\\s+");
		if (args.length != 6 || !args[0].equals("attribute") || !args[3].equals("base") || !args[4].equals("set")) {
			source.sendSuccess("Unknown or incomplete command: " + command);
			return;
		}
		Entity target = server.findEntity(args[1]);
		Attribute attribute = BuiltInRegistries.ATTRIBUTE.get(ResourceLocation.parse(args[2]));
		if (!(target instanceof LivingEntity living) || attribute == null || !living.getAttributes().hasAttribute(BuiltInRegistries.ATTRIBUTE.wrapAsHolder(attribute))) {
			source.sendSuccess("No entity or attribute for: " + command);
			return;
		}
		Holder<Attribute> holder = BuiltInRegistries.ATTRIBUTE.wrapAsHolder(attribute);
		// A value that is not a number throws NumberFormatException here, where Minecraft's parser
		// reports it back as a command error.
		living.getAttribute(holder).setBaseValue(Double.parseDouble(args[5]));
		source.sendSuccess("Set base value of attribute " + args[2] + " for entity " + args[1] + " to " + args[5]);
	}
}
