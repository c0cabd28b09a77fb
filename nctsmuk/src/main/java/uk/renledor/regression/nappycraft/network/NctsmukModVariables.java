/*
 * Registers a per-player data attachment holding nappy, wet, mess and scale state, carries it
 * across respawns, and mirrors it to that player's client. PlayerVariables is saved through
 * serializeNBT and deserializeNBT, and the same NBT compound is the body of
 * PlayerVariablesSyncMessage, whose codec and handler are registered at common setup. Server-side
 * login, respawn and dimension-change handlers call syncPlayerVariables, which sends the whole
 * attachment to one player; the client handler copies it into its own player's attachment on the
 * main thread. When a player entity is cloned, most fields are copied, but wet and mess state is
 * dropped after a death. Static fields at the end hold shared text and scale presets.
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

import uk.renledor.regression.nappycraft.NctsmukMod;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NctsmukModVariables {

    /**
     * Attachment entries live under the "nctsmuk" namespace, the same one used for the sync
     * payload id below.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "nctsmuk");
    /**
     * A serializable attachment is saved with the player through PlayerVariables' NBT methods; the
     * supplier builds a default instance the first time getData is called for a player that has
     * none.
     */
    public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = NctsmukModVariables.ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

    /**
     * Runs during common setup on the mod bus; the payload type must be tied to its codec and
     * handler before syncPlayerVariables can send it.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        NctsmukMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
    }

    /**
     * With no bus given, these handlers listen on the game event bus, unlike the outer class,
     * which is on the mod bus.
     */
    @EventBusSubscriber
    public static class EventBusVariableHandlers {
        @SubscribeEvent
        public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
            // The type check restricts syncing to server-side players; client-side player
            // instances are skipped.
            if (event.getEntity() instanceof ServerPlayer player) {
                player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
            }
        }

        /**
         * After a respawn the entity already carries the data built by clonePlayer, so the reduced
         * post-death state is what the client receives.
         */
        @SubscribeEvent
        public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
            if (event.getEntity() instanceof ServerPlayer player) {
                player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
            }
        }

        @SubscribeEvent
        public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
            if (event.getEntity() instanceof ServerPlayer player) {
                player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
            }
        }

        /**
         * Fires when a new player entity replaces the old one, such as after death; the new entity
         * gets its own PlayerVariables instead of sharing the original's object.
         */
        @SubscribeEvent
        public static void clonePlayer(PlayerEvent.Clone event) {
            PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
            // Any field not assigned below keeps the default declared in PlayerVariables.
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
            clone.overlayReset = original.overlayReset;
            // wet/mess state only carries over when the player did not die
            if (!event.isWasDeath()) {
                // For example, after a death wetcount returns to 0, iswet to false, newMaxWet to
                // 0.0 and plaerusedit to "DiaperNappyDiaper".
                clone.wetcount = original.wetcount;
                clone.iswet = original.iswet;
                clone.indiaper = original.indiaper;
                clone.plaerusedit = original.plaerusedit;
                clone.newMaxWet = original.newMaxWet;
                clone.ismessy = original.ismessy;
                clone.newMaxMess = original.newMaxMess;
                clone.messcount = original.messcount;
            }
            // Replaces the attachment on the new entity outright, so whatever data it held before
            // is discarded.
            event.getEntity().setData(PLAYER_VARIABLES, clone);
        }
    }

    /**
     * Each field must appear in both serializeNBT and deserializeNBT to survive a save or reach
     * the client, and in clonePlayer to survive respawn; a field left out of one of these is
     * silently reset.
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
        public double newMaxWet = 0.0;
        public boolean ismessy = false;
        public boolean trigger_one = false;
        public boolean night = false;
        public boolean fire = false;
        /**
         * Starts as the empty stack; saveOptional and parseOptional round-trip an empty stack as
         * an empty compound.
         */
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
        public double PlayerScale = 1.0;
        public double PlayerMax = 0;
        public boolean overlayReset = false;

        /**
         * Each key matches its field name, and deserializeNBT must read exactly the same keys and
         * types, because the network codec reuses this compound.
         */
        @Override
        public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
            CompoundTag nbt = new CompoundTag();
            nbt.putDouble("wetcount", wetcount);
            nbt.putBoolean("iswet", iswet);
            nbt.putBoolean("indiaper", indiaper);
            nbt.putString("plaerusedit", plaerusedit);
            nbt.putBoolean("isbaby", isbaby);
            nbt.putBoolean("iscare", iscare);
            nbt.putString("playerid", playerid);
            nbt.putDouble("MaxWetDefault", MaxWetDefault);
            nbt.putBoolean("ClickRight", ClickRight);
            nbt.putDouble("newMaxWet", newMaxWet);
            nbt.putBoolean("ismessy", ismessy);
            nbt.putBoolean("trigger_one", trigger_one);
            nbt.putBoolean("night", night);
            nbt.putBoolean("fire", fire);
            // The registry lookup is needed because item stacks encode their components through
            // registries.
            nbt.put("NappyType", NappyType.saveOptional(lookupProvider));
            nbt.putDouble("FirstJoined", FirstJoined);
            nbt.putDouble("MaxMessDefault", MaxMessDefault);
            nbt.putDouble("newMaxMess", newMaxMess);
            nbt.putDouble("messcount", messcount);
            nbt.putBoolean("NappyOn", NappyOn);
            nbt.putBoolean("NappyDry", NappyDry);
            nbt.putDouble("NappyLevel", NappyLevel);
            nbt.putBoolean("NappyMess", NappyMess);
            nbt.putBoolean("resetScale", resetScale);
            nbt.putBoolean("threeheart", threeheart);
            nbt.putBoolean("littlescale", littlescale);
            nbt.putBoolean("wasset", wasset);
            nbt.putDouble("PlayerScale", PlayerScale);
            nbt.putDouble("PlayerMax", PlayerMax);
            nbt.putBoolean("overlayReset", overlayReset);
            return nbt;
        }

        /**
         * Missing keys read back as 0, false or an empty string rather than the declared defaults,
         * so an old compound lacking, say, "NappyDry" yields false and "MaxWetDefault" yields 0
         * instead of 6.
         */
        @Override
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
            // A missing "NappyType" key gives an empty compound, which parses back to the empty
            // stack.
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
            overlayReset = nbt.getBoolean("overlayReset");
        }

        /**
         * Sends the complete state every time, never a difference; the Entity parameter lets
         * callers pass any entity, and anything other than a server player is ignored.
         */
        public void syncPlayerVariables(Entity entity) {
            if (entity instanceof ServerPlayer serverPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
            }
        }
    }

    /**
     * Carries a full PlayerVariables snapshot rather than individual changed values.
     */
    public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("nctsmuk", "player_variables_sync"));
        /**
         * Encoding writes the serialized compound; decoding builds a fresh PlayerVariables and
         * fills it from the read compound, using the buffer's registry access so NappyType's item
         * data can be resolved.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data.serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
            PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
            message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
            return message;
        });
        @Override
        public CustomPacketPayload.Type<PlayerVariablesSyncMessage> type() {
            return TYPE;
        }

        /**
         * Only client-bound messages are applied, so a client sending this payload to the server
         * changes nothing.
         */
        public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
            if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
                // The copy is queued onto the main thread because the network thread must not
                // touch the player's data directly.
                context.enqueueWork(() -> {
                            // Round-tripping through NBT copies the values into the client
                            // player's existing attachment instead of replacing the attachment
                            // object.
                            context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()));
                        }
                ).exceptionally(e -> {
                    context.connection().disconnect(Component.literal(e.getMessage()));
                    return null;
                });
            }
        }
    }
    /**
     * These static fields are shared by every player and are not part of the attachment, so this
     * class never saves or syncs them.
     */
    public static boolean ismessenabled = false;
    public static String nc_version = "§eNappyCraft§f - 1.1.0.0";
    public static String nc_number = "1.1.0.0";
    public static String mtnc = "\u00A7e[\u00A7dNappyCarft\u00A7e]\u00A7f: \u00A7r";
    /**
     * The scale presets rise in steps of 0.1, from 0.6 for baby to 1.1 for tall, with adult at 1.0
     * matching PlayerScale's default.
     */
    public static double nc_scale_baby = 0.6;
    public static double nc_scale_toddler = 0.7;
    public static double nc_scale_kid = 0.8;
    public static double nc_scale_teen = 0.9;
    public static double nc_scale_adult = 1.0;
    public static double nc_scale_tall = 1.1;


}
