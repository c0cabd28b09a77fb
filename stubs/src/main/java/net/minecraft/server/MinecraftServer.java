// Stand-in for Minecraft's integrated server: one world (overworld and End) with one player and
// that player's client copy. It runs ticks, right-clicks, eating, death and respawn, changes of
// dimension and logging out and in, posting the events the game posts; after each it brings the
// client copy's equipment in step with the server player's.
package net.minecraft.server;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class MinecraftServer {
	public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
	private final LevelData levelData = new LevelData();
	private final ServerLevel overworld = new ServerLevel(this, levelData, Level.OVERWORLD);
	private final ServerLevel end = new ServerLevel(this, levelData, Level.END);
	private final Commands commands = new Commands(this);
	private ServerPlayer player;

	public Commands getCommands() {
		return commands;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public LevelData getWorldData() {
		return levelData;
	}

	public ServerPlayer getPlayer() {
		return player;
	}

	@Nullable
	public Entity findEntity(String uuid) {
		return player != null && player.getStringUUID().equals(uuid) ? player : null;
	}

	/** A player joins, loaded from its saved tag if it has one. */
	public ServerPlayer login(String name, UUID uuid, @Nullable CompoundTag saved) {
		player = new ServerPlayer(this, overworld, uuid, name);
		if (saved != null)
			player.load(saved);
		attachClient(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		syncClient();
		return player;
	}

	/** The player leaves, saved, and joins again as a new player object. */
	public ServerPlayer relog() {
		CompoundTag saved = player.saveWithoutId(new CompoundTag());
		return login(player.getName().getString(), player.getUUID(), saved);
	}

	public void tick() {
		for (Player side : new Player[] { player.clientPlayer, player }) {
			side.tickEffects();
			side.getCooldowns().tick();
			// Only PlayerTickEvent.Post is posted here; NeoForge also posts PlayerTickEvent.Pre
			// before each player's tick.
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(side));
			syncClient();
		}
	}

	/** A right-click with each hand that holds an item not cooling down, on the client, then the server. */
	public boolean use() {
		boolean used = false;
		for (InteractionHand hand : InteractionHand.values()) {
			for (Player side : new Player[] { player.clientPlayer, player }) {
				ItemStack stack = side.getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
				if (stack.isEmpty() || side.getCooldowns().isOnCooldown(stack.getItem()))
					continue;
				NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(side, hand));
				used = true;
			}
			syncClient();
		}
		return used;
	}

	/** Finishes eating or drinking the main hand item, on both sides; false when it is neither food nor drink. */
	public boolean consume() {
		if (player.getMainHandItem().getFoodProperties(player) == null)
			return false;
		for (Player side : new Player[] { player.clientPlayer, player }) {
			ItemStack stack = side.getMainHandItem();
			ItemStack used = stack.copy();
			stack.shrink(1);
			NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(side, used, 0, stack));
		}
		syncClient();
		return true;
	}

	public void kill() {
		player.setHealth(0);
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(player));
		respawn(true);
	}

	/** From the overworld the player goes to the End; from the End it returns through the exit portal. */
	public void changeDimension() {
		if (player.level() == end) {
			respawn(false);
			return;
		}
		player.setLevel(end);
		attachClient(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, Level.OVERWORLD, Level.END));
		syncClient();
	}

	/** A new player replaces the old one; only a return from the End keeps inventory, attributes and health. */
	private void respawn(boolean wasDeath) {
		ServerPlayer old = player;
		player = new ServerPlayer(this, overworld, old.getUUID(), old.getName().getString());
		if (!wasDeath) {
			player.getInventory().replaceWith(old.getInventory());
			player.getAttributes().assignBaseValues(old.getAttributes());
			player.setHealth(old.getHealth());
		}
		if (old.getPersistentData().contains(PERSISTED_NBT_TAG))
			player.getPersistentData().put(PERSISTED_NBT_TAG, old.getPersistentData().getCompound(PERSISTED_NBT_TAG).copy());
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
		attachClient(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, !wasDeath));
		syncClient();
	}

	private void attachClient(ServerPlayer serverPlayer) {
		LocalPlayer client = new LocalPlayer(new ClientLevel(levelData, serverPlayer.level().dimension()), serverPlayer.getUUID(), serverPlayer.getName().getString());
		serverPlayer.clientPlayer = client;
		Minecraft.getInstance().player = client;
		syncClient();
	}

	/** The game keeps the client copy's equipment in step with the server's; persistent data is not sent. */
	public void syncClient() {
		player.clientPlayer.getInventory().replaceWith(player.getInventory());
	}
}
