/*
 * Defines a per-player record of NappyCraft state, stores it on each player as a saved data
 * attachment, and mirrors it to that player's client. The server reads the attachment with
 * getData(PLAYER_VARIABLES) and calls syncPlayerVariables, which sends a
 * PlayerVariablesSyncMessage holding a full NBT snapshot. The client decodes that snapshot and
 * copies it into its own attachment. Syncs happen on login, respawn and dimension change. When a
 * player entity is replaced, clonePlayer carries fields over to the new entity, dropping the
 * wetness and mess counters on death.
 */
package uk.renledor.regression.nappycraft.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import uk.renledor.regression.nappycraft.NcMod;

/**
 * Subscribed on the mod bus so that init receives the lifecycle FMLCommonSetupEvent; the player
 * events go through the nested class on the game bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NcModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "nc");
	/**
	 * getData creates a fresh PlayerVariables from this supplier the first time a player has no
	 * value, and serializable() saves and loads it through serializeNBT and deserializeNBT.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables",
			() -> AttachmentType.serializable(() -> new PlayerVariables()).build());
	public static boolean ismessenabled = false;
    /**
     * The § pairs are Minecraft text formatting codes, so only the rest of the string is displayed
     * as text.
     */
    public static String nc_version = "§eNappyCraft§f - 1.1.1.2";
	public static String nc_number = "1.1.1.2";
	public static String mtnc = "§e[§dNappyCarft§e]§f: §r"; 
	
	// Scale Filtering
	public static double nc_scale_baby = 0.6;
	/**
	 * Scale values used for filtering player size categories.
	 */
	public static double nc_scale_toddler = 0.7;
	/**
	 * The size thresholds rise in steps of 0.1 from 0.6 to 1.1, and the adult value 1 matches the
	 * default PlayerScale.
	 */
	public static double nc_scale_kid = 0.8;
	public static double nc_scale_teen = 0.9;
	public static double nc_scale_adult = 1;
	public static double nc_scale_tall = 1.1;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Hands NcMod.addNetworkMessage the payload's type id, codec and client handler; a sync
		// message cannot be sent or received until this has run.
		NcMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * No bus is given here, so these handlers receive the in-game player events rather than mod
	 * lifecycle events.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The instanceof check limits syncing to the server side, because client-side players
			// have nothing to send.
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old entity's attachment is read before the new entity gets its own.
			PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			// A new object is built so that the old and new entities never share one mutable
			// PlayerVariables.
			PlayerVariables clone = new PlayerVariables();
			clone.isbaby = original.isbaby;
			clone.iscare = original.iscare;
			clone.playerid = original.playerid;
			clone.MaxWetDefault = original.MaxWetDefault;
			clone.ClickRight = original.ClickRight;
			clone.trigger_one = original.trigger_one;
			clone.night = original.night;
			clone.fire = original.fire;
			clone.NappyType = original.NappyType;
			clone.FirstJoined = original.FirstJoined;
			clone.MaxMessDefault = original.MaxMessDefault;
			clone.NappyOn = original.NappyOn; 
			clone.NappyDry = original.NappyDry;
			clone.NappyLevel = original.NappyLevel;
			clone.NappyMess = original.NappyMess;
			clone.resetScale = original.resetScale;
			clone.threeheart = original.threeheart;
			clone.littlescale = original.littlescale;
			clone.wasset= original.wasset;
			clone.PlayerScale = original.PlayerScale;
			clone.PlayerMax = original.PlayerMax;
			clone.overlayReset = original.overlayReset;
			clone.nc_remote_nappy = original.nc_remote_nappy;
			// isWasDeath is false when the entity is replaced without dying, for example on
			// leaving the End, so only then are the wetness, mess and diaper fields kept; after a
			// death they keep the defaults from PlayerVariables.
			if (!event.isWasDeath()) {
				clone.wetcount = original.wetcount;
				clone.iswet = original.iswet;
				clone.indiaper = original.indiaper;
				clone.plaerusedit = original.plaerusedit;
				clone.newMaxWet = original.newMaxWet;
				clone.ismessy = original.ismessy;
				clone.newMaxMess= original.newMaxMess;
				clone.messcount= original.messcount;
			}
			// This replaces whatever attachment the new entity already had.
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	/**
	 * Every field is public and changed directly by other code, so a new field must be added in
	 * four places to persist and sync: the NBT write, the NBT read, and clonePlayer.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double wetcount = 0.0;   
		public boolean iswet = false;
		public boolean indiaper = false;
		public String plaerusedit = "DiaperNappyDiaper";
		public boolean isbaby = false;
		public boolean iscare = false;
		public String playerid = "UserName";
		public double MaxWetDefault = 6.0;
		public boolean ClickRight = false;
		public double newMaxWet = 0.0;
		public boolean ismessy = false;
		public boolean trigger_one = false;
		public boolean night = false;
		public boolean fire = false;
		/**
		 * ItemStack.EMPTY stands for no stack, and it round-trips through saveOptional and
		 * parseOptional as an empty compound.
		 */
		public ItemStack NappyType = ItemStack.EMPTY;
		public double FirstJoined = 0.0;
		public double MaxMessDefault = 12; 
		public double newMaxMess = 0.0;
		public double messcount = 0.0;
		
		public boolean NappyOn = false; 
		public boolean NappyDry = true;
		public double NappyLevel = -1;
		public boolean NappyMess = false;
		
		public boolean resetScale = false; 
		public boolean threeheart = false;
		public boolean littlescale = false;
		public boolean wasset = false;
		
		public double PlayerScale = 1; 
		public double PlayerMax = 0;
		public boolean overlayReset = false;
		
		// Mod data
		public String nc_remote_nappy = "\"\"";
		
		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("wetcount", this.wetcount);
			nbt.putBoolean("iswet", this.iswet);
			nbt.putBoolean("indiaper", this.indiaper);
			nbt.putString("plaerusedit", this.plaerusedit);
			nbt.putBoolean("isbaby", this.isbaby);
			nbt.putBoolean("iscare", this.iscare);
			nbt.putString("playerid", this.playerid);
			nbt.putDouble("MaxWetDefault", this.MaxWetDefault);
			nbt.putBoolean("ClickRight", this.ClickRight);
			nbt.putDouble("newMaxWet", this.newMaxWet);
			nbt.putBoolean("ismessy", this.ismessy);
			nbt.putBoolean("trigger_one", this.trigger_one);
			nbt.putBoolean("night", this.night);
			nbt.putBoolean("fire", this.fire);
			// The lookup provider is needed because item stacks encode registry references such as
			// item ids and components.
			nbt.put("NappyType", this.NappyType.saveOptional(lookupProvider));
			nbt.putDouble("FirstJoined", this.FirstJoined);
			nbt.putDouble("MaxMessDefault", this.MaxMessDefault);
			nbt.putDouble("newMaxMess", this.newMaxMess);
			nbt.putDouble("messcount", this.messcount);
			nbt.putBoolean("NappyOn", this.NappyOn);
			nbt.putBoolean("NappyDry", this.NappyDry);
			nbt.putDouble("NappyLevel", this.NappyLevel);
			nbt.putBoolean("NappyMess", this.NappyMess);
			nbt.putBoolean("resetScale", this.resetScale);
			nbt.putBoolean("threeheart", this.threeheart);
			nbt.putBoolean("littlescale", this.littlescale);
			nbt.putBoolean("wasset", this.wasset);
			nbt.putDouble("PlayerScale", this.PlayerScale);
			nbt.putDouble("PlayerMax", this.PlayerMax);
			nbt.putBoolean("overlayReset", this.overlayReset);
			nbt.putString("nc_remote_nappy", this.nc_remote_nappy);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			this.wetcount = nbt.getDouble("wetcount");
			this.iswet = nbt.getBoolean("iswet");
			this.indiaper = nbt.getBoolean("indiaper");
			this.plaerusedit = nbt.getString("plaerusedit");
			this.isbaby = nbt.getBoolean("isbaby");
			this.iscare = nbt.getBoolean("iscare");
			this.playerid = nbt.getString("playerid");
			this.MaxWetDefault = nbt.getDouble("MaxWetDefault");
			this.ClickRight = nbt.getBoolean("ClickRight");
			this.newMaxWet = nbt.getDouble("newMaxWet");
			this.ismessy = nbt.getBoolean("ismessy");
			this.trigger_one = nbt.getBoolean("trigger_one");
			this.night = nbt.getBoolean("night");
			this.fire = nbt.getBoolean("fire");
			// getCompound yields an empty compound when the key is absent, which parseOptional
			// turns into ItemStack.EMPTY.
			this.NappyType = ItemStack.parseOptional(lookupProvider, nbt.getCompound("NappyType")); 
			this.FirstJoined = nbt.getDouble("FirstJoined");
			this.MaxMessDefault = nbt.getDouble("MaxMessDefault");
			this.newMaxMess = nbt.getDouble("newMaxMess");
			this.messcount = nbt.getDouble("messcount");
			this.NappyOn = nbt.getBoolean("NappyOn"); 
			this.NappyDry = nbt.getBoolean("NappyDry");
			this.NappyLevel = nbt.getDouble("NappyLevel");
			this.NappyMess = nbt.getBoolean("NappyMess");
			this.resetScale = nbt.getBoolean("resetScale");
			this.threeheart = nbt.getBoolean("threeheart");
			this.littlescale = nbt.getBoolean("littlescale");
			this.wasset = nbt.getBoolean("wasset");
			this.PlayerScale = nbt.getDouble("PlayerScale");
			this.PlayerMax = nbt.getDouble("PlayerMax");
			this.overlayReset = nbt.getBoolean("overlayReset");
			this.nc_remote_nappy = nbt.getString("nc_remote_nappy");
		}

		/**
		 * Sends a full snapshot of this object to that one player; for any other entity it does
		 * nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {

		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("nc", "player_variables_sync"));
		/**
		 * The encoder writes the whole record as one NBT compound. The decoder builds a fresh
		 * PlayerVariables and fills it, so every decoded message owns its own data. Both sides
		 * need the buffer's registry access for the item stack.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data.serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Serverbound copies are ignored, so a client cannot overwrite its own attachment on
			// the server through this payload.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// enqueueWork runs the copy on the main game thread. The
				// serialize-then-deserialize round trip copies the values into the client player's
				// existing attachment instead of storing the message's object.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess())))
						.exceptionally(e -> {
							// If the queued copy throws, the connection is closed and the
							// exception message is shown as the reason.
							context.connection().disconnect(Component.literal(e.getMessage()));
							return null;
						});
			}
		}
	}
}
