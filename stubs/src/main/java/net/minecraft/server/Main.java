// Stand-in for the game itself and the mods' start: boots one mod with the loader, logs in one
// player and reads commands from standard input until end of input, printing what the game would
// show. Commands: give <item> [count], use, consume, tick [n], gamerule <rule> <value>,
// data <key> <value>, var <field> <value>, kill, relog, dimension, fuel <item>,
// trades <profession>, tab <tab>, place <block> <face> [rotation], hud, status.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Main {
	private final String modId;
	private final MinecraftServer server = new MinecraftServer();

	public Main(String modId) throws Exception {
		ModLoader.load(modId);
		this.modId = modId;
		server.login("Player", UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), null);
	}

	public static void main(String[] args) throws Exception {
		Main game = new Main(args[0]);
		System.out.println("Started " + args[0] + "; Player joined the game");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isBlank())
				continue;
			System.out.println("> " + line.trim());
			try {
				System.out.println(game.run(line));
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
	}

	public MinecraftServer getServer() {
		return server;
	}

	public String run(String line) {
		String[] args = line.trim().split("\\s+");
		ServerPlayer player = server.getPlayer();
		switch (args[0]) {
			case "give": {
				ResourceLocation id = ResourceLocation.parse(args[1]);
				if (!BuiltInRegistries.ITEM.containsKey(id))
					return "Unknown item '" + id + "'";
				ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(id), args.length > 2 ? Integer.parseInt(args[2]) : 1);
				player.setItemSlot(EquipmentSlot.MAINHAND, stack);
				server.syncClient();
				return "Gave " + stack.getCount() + " " + stack.getDisplayName().getString() + " to " + player.getName().getString();
			}
			case "use": {
				String held = player.getMainHandItem().toString();
				return server.use() ? "Player used " + held : "Nothing to use";
			}
			case "consume": {
				String held = player.getMainHandItem().getDisplayName().getString();
				return server.consume() ? "Player finished using " + held : held + " cannot be eaten or drunk";
			}
			case "tick": {
				int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 1;
				for (int i = 0; i < ticks; i++)
					server.tick();
				return "Ran " + ticks + " tick(s)";
			}
			case "gamerule":
				return server.getWorldData().getGameRules().set(args[1], args[2]) ? "Gamerule " + args[1] + " is now set to: " + args[2] : "Unknown game rule " + args[1];
			case "data":
				putData(player, args[1], args[2]);
				return "Persistent data of Player: " + player.getPersistentData();
			case "var":
				return setVariable(player, args[1], args[2]);
			case "kill":
				server.kill();
				return "Player died and respawned";
			case "relog":
				server.relog();
				return "Player left the game; Player joined the game";
			case "dimension":
				boolean inEnd = player.level().dimension().equals(net.minecraft.world.level.Level.END);
				server.changeDimension();
				return inEnd ? "Player returned from the End" : "Player went to the End";
			case "fuel": {
				ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(args[1])));
				// Starts from a burn time of 0, where NeoForge starts from the item's vanilla burn
				// time.
				FurnaceFuelBurnTimeEvent event = NeoForge.EVENT_BUS.post(new FurnaceFuelBurnTimeEvent(stack, 0));
				return stack.getDisplayName().getString() + " burns for " + event.getBurnTime() + " ticks";
			}
			case "trades":
				return trades(ResourceLocation.parse(args[1]));
			case "tab":
				return tab(ResourceLocation.parse(args[1]));
			case "place":
				return place(player, ResourceLocation.parse(args[1]), args[2], args.length > 3 ? args[3] : "none");
			case "hud": {
				GuiGraphics graphics = new GuiGraphics(427, 240);
				NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
				return graphics.getDrawn().isEmpty() ? "HUD: nothing drawn" : "HUD: " + String.join("; ", graphics.getDrawn());
			}
			case "status":
				return status(player);
			default:
				return "Unknown command " + args[0];
		}
	}

	private static void putData(Player player, String key, String value) {
		if (value.equals("true") || value.equals("false"))
			player.getPersistentData().putBoolean(key, Boolean.parseBoolean(value));
		else if (value.matches("-?\\d+(\\.\\d+)?"))
			player.getPersistentData().putDouble(key, Double.parseDouble(value));
		else
			player.getPersistentData().putString(key, value);
	}

	/** The mod's player variables: the attachments registered in its namespace. */
	private List<Object> variables(Player player) {
		List<Object> found = new ArrayList<>();
		for (ResourceLocation id : NeoForgeRegistries.ATTACHMENT_TYPES.keySet())
			if (id.getNamespace().equals(modId))
				found.add(player.getData(NeoForgeRegistries.ATTACHMENT_TYPES.get(id)));
		return found;
	}

	/** A field of the player variables (then synced), or a static setting of the class that holds them. */
	private String setVariable(ServerPlayer player, String name, String value) {
		for (Object vars : variables(player)) {
			try {
				boolean instance = java.util.Arrays.stream(vars.getClass().getFields()).anyMatch(f -> f.getName().equals(name));
				Field field = instance ? vars.getClass().getField(name) : vars.getClass().getEnclosingClass().getField(name);
				Object target = instance ? vars : null;
				Class<?> type = field.getType();
				field.set(target, type == double.class ? (Object) Double.parseDouble(value) : type == boolean.class ? (Object) Boolean.parseBoolean(value) : value);
				if (instance)
					vars.getClass().getMethod("syncPlayerVariables", net.minecraft.world.entity.Entity.class).invoke(vars, player);
				return "Set variable " + name + " to " + field.get(target);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return "Unknown variable " + name;
	}

	private String trades(ResourceLocation id) {
		VillagerProfession profession = BuiltInRegistries.VILLAGER_PROFESSION.get(id);
		if (profession == null)
			return "Unknown profession " + id;
		// Levels 1 to 5 start empty, so only trades the mods add are listed; NeoForge fills them
		// with the vanilla trades first.
		Map<Integer, List<VillagerTrades.ItemListing>> trades = new HashMap<>();
		for (int level = 1; level <= 5; level++)
			trades.put(level, new ArrayList<>());
		NeoForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
		StringJoiner out = new StringJoiner("\n");
		out.add("Profession " + id + ", work station " + BuiltInRegistries.BLOCK.getKey(profession.workStation().get()));
		trades.forEach((level, listings) -> listings.forEach(listing -> out.add("level " + level + ": " + listing)));
		return out.toString();
	}

	private String tab(ResourceLocation id) {
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
		if (tab == null)
			return "Unknown tab " + id;
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(server.overworld().registryAccess()));
		return "Tab " + tab.getDisplayName().getString() + (tab.hasSearchBar() ? " (search bar)" : "") + ", icon " + tab.getIconItem() + "\n"
				+ tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).collect(Collectors.joining("\n"));
	}

	private static String place(Player player, ResourceLocation id, String face, String rotation) {
		Block block = BuiltInRegistries.BLOCK.get(id);
		if (block == null || block == Blocks.AIR)
			return "Unknown block " + id;
		BlockState state = block.getStateForPlacement(new BlockPlaceContext(player, Direction.valueOf(face.toUpperCase(Locale.ROOT))))
				.rotate(Rotation.valueOf(rotation.toUpperCase(Locale.ROOT)));
		return "Placed " + state + ", flammability " + block.getFlammability(state, player.level(), BlockPos.containing(player.getX(), player.getY(), player.getZ()), Direction.valueOf(face.toUpperCase(Locale.ROOT)));
	}

	private String status(ServerPlayer player) {
		StringJoiner out = new StringJoiner("\n");
		out.add("hand: " + player.getMainHandItem());
		out.add("legs: " + player.getItemBySlot(EquipmentSlot.LEGS));
		out.add("health: " + player.getHealth() + ", max health: " + player.getAttribute(Attributes.MAX_HEALTH).getValue() + ", scale: " + player.getAttribute(Attributes.SCALE).getValue());
		out.add("effects: " + player.getActiveEffects());
		out.add("persistent data: " + player.getPersistentData());
		out.add("server variables: " + describe(variables(player)));
		out.add("client variables: " + describe(variables(player.clientPlayer)));
		out.add("client legs: " + player.clientPlayer.getItemBySlot(EquipmentSlot.LEGS));
		out.add("dropped: " + server.overworld().getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().toString()).toList());
		out.add("commands run: " + server.getCommands().getHistory());
		out.add("item activations: " + Minecraft.getInstance().gameRenderer.getItemActivations());
		return out.toString();
	}

	private static String describe(List<Object> variables) {
		StringJoiner out = new StringJoiner(", ", "{", "}");
		for (Object vars : variables)
			for (Field field : vars.getClass().getFields())
				if (!Modifier.isStatic(field.getModifiers())) {
					try {
						out.add(field.getName() + "=" + field.get(vars));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
		return out.toString();
	}
}
