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

import uk.renledor.regression.nappycraft.NctsmukMod;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NctsmukModVariables {
	/**
	 * The "nctsmuk" namespace here must match the one in the sync payload type below.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "nctsmuk");
	/**
	 * Registered as serializable, so the attachment is saved with the player data through
	 * PlayerVariables' NBT methods; a new player starts from the field defaults.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());
	public static boolean ismessenabled = false;
	
	//Text string for NappyCraft Version
	public static String nc_version = "§eNappyCraft§f - 1.0.9.6";

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// The payload is registered during common setup so that both sides know the type and codec
		// before any player can log in.
		NctsmukMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * Without a bus argument this nested class listens on the game event bus, while the outer
	 * class only receives mod-bus events such as common setup.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The same events fire on the client, where the entity is not a ServerPlayer, so only
			// the server sends the sync.
			if (event.getEntity() instanceof ServerPlayer player) {
				player.getData(NctsmukModVariables.PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				player.getData(NctsmukModVariables.PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				player.getData(NctsmukModVariables.PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The clone is rebuilt field by field, so a field added to PlayerVariables must also
			// be copied here or it resets on respawn.
			PlayerVariables original = event.getOriginal().getData(NctsmukModVariables.PLAYER_VARIABLES);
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
			clone.wasset = original.wasset;
			clone.PlayerScale = original.PlayerScale;
			clone.PlayerMax = original.PlayerMax;
			// On death the wet and mess counters, their maximums, the diaper flags and plaerusedit
			// are left at the defaults of a new PlayerVariables; on a return from the End every
			// field is carried over.
			if (!event.isWasDeath()) {
				clone.wetcount = original.wetcount;
				clone.iswet = original.iswet;
				clone.indiaper = original.indiaper;
				clone.plaerusedit = original.plaerusedit;
				clone.newMaxWet = original.newMaxWet;
				clone.ismessy = original.ismessy;
				clone.newMaxMess = original.newMaxMess;
				clone.messcount = original.messcount;
			}
			event.getEntity().setData(NctsmukModVariables.PLAYER_VARIABLES, clone);
		}
	}

	/**
	 * Per-player state stored as an entity attachment. It is saved with the player through
	 * INBTSerializable and copied to the owning client by syncPlayerVariables.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		
		public double wetcount = 0;
		public boolean iswet = false;
		public boolean indiaper = false;
		public String plaerusedit = "DiaperNappyDiaper";
		public boolean isbaby = false;
		public boolean iscare = false;
		public String playerid = "UserName";
		public double MaxWetDefault = 6;
		public boolean ClickRight = false;
		public double newMaxWet = 0;
		public boolean ismessy = false;
		public boolean trigger_one = false;
		public boolean night = false;
		public boolean fire = false;
		public ItemStack NappyType = ItemStack.EMPTY;
		public double FirstJoined = 0;
		public double MaxMessDefault = 12;
		public double newMaxMess = 0;
		public double messcount = 0;
		public boolean NappyOn = false;
		public boolean NappyDry = true;
		public double NappyLevel = -1;
		public boolean NappyMess = false;
		public boolean resetScale = false;
		public boolean threeheart = false;
		public boolean littlescale = false;
		public boolean wasset = false;
		public double PlayerScale = 1;
		public double PlayerMax = 20;
		/**
		 * Every field gets its own key here; a new field needs a matching put here and get in
		 * deserializeNBT, or it is neither saved nor sent to the client.
		 */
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
			return nbt;
		}

		/**
		 * Missing keys read as 0, false or the empty string, not the defaults declared above. For
		 * example, a tag without NappyDry gives false where a new object has true, and one without
		 * PlayerMax gives 0 instead of 20.
		 */
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			wetcount = nbt.getDouble("wetcount");
			iswet = nbt.getBoolean("iswet");
			indiaper = nbt.getBoolean("indiaper");
			plaerusedit = nbt.getString("plaerusedit");
			isbaby = nbt.getBoolean("isbaby");
			iscare = nbt.getBoolean("iscare");
			playerid = nbt.getString("playerid");
			MaxWetDefault = nbt.getDouble("MaxWetDefault");
			ClickRight = nbt.getBoolean("ClickRight");
			newMaxWet = nbt.getDouble("newMaxWet");
			ismessy = nbt.getBoolean("ismessy");
			trigger_one = nbt.getBoolean("trigger_one");
			night = nbt.getBoolean("night");
			fire = nbt.getBoolean("fire");
			// An empty or missing compound parses to ItemStack.EMPTY, matching the field's initial
			// value.
			NappyType = ItemStack.parseOptional(lookupProvider, nbt.getCompound("NappyType"));
			FirstJoined = nbt.getDouble("FirstJoined");
			MaxMessDefault = nbt.getDouble("MaxMessDefault");
			newMaxMess = nbt.getDouble("newMaxMess");
			messcount = nbt.getDouble("messcount");
			NappyOn = nbt.getBoolean("NappyOn");
			NappyDry = nbt.getBoolean("NappyDry");
			NappyLevel = nbt.getDouble("NappyLevel");
			NappyMess = nbt.getBoolean("NappyMess");
			resetScale = nbt.getBoolean("resetScale");
			threeheart = nbt.getBoolean("threeheart");
			littlescale = nbt.getBoolean("littlescale");
			wasset = nbt.getBoolean("wasset");
			PlayerScale = nbt.getDouble("PlayerScale");
			PlayerMax = nbt.getDouble("PlayerMax");
		}

		/**
		 * Only acts on the server side; a client-side player is not a ServerPlayer, so the call
		 * does nothing there.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this), new CustomPacketPayload[0]);
		}
	}

	public static record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type(ResourceLocation.fromNamespaceAndPath("nctsmuk", "player_variables_sync"));
		/**
		 * The payload is the whole attachment written as one NBT compound, so the packet and the
		 * saved data always share the same key names and field set.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> {
			buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> {
			// The decoder fills a fresh PlayerVariables; keys missing from the received tag take
			// the NBT getter defaults rather than the field initialisers.
			PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
			message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
			return message;
		});

		@Override
		public CustomPacketPayload.Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Only clientbound packets are applied; a copy of this payload arriving from a client
			// is ignored.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// Copies the received values into the client player's own attachment by a
				// serialize/deserialize round trip, so the existing attachment object is kept and
				// only its fields change. It runs through enqueueWork so it executes on the main
				// thread, not the network thread; any exception there disconnects the client with
				// the exception message.
				context.enqueueWork(() -> context.player().getData(NctsmukModVariables.PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
