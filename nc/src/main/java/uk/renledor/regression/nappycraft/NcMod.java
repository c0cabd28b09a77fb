/*
 * Bootstraps the mod: the constructor hooks each deferred register and a payload listener onto the
 * mod event bus. addNetworkMessage queues payloads in a shared map, and registerNetworking passes
 * them all on when NeoForge fires the payload registration event, then closes the map. Messages
 * must therefore be added before that event, because later calls throw.
 */
package uk.renledor.regression.nappycraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import uk.renledor.regression.nappycraft.init.NcModBlocks;
import uk.renledor.regression.nappycraft.init.NcModItems;
import uk.renledor.regression.nappycraft.init.NcModTabs;
import uk.renledor.regression.nappycraft.init.NcModVillagerProfessions;
import uk.renledor.regression.nappycraft.network.NcModVariables;

@Mod("nc")
public class NcMod {
	public static final String MODID = "nc";
	/**
	 * Insertion-ordered, so payloads register in the order they were added; re-adding a type
	 * replaces its codec and handler but keeps its first slot.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new LinkedHashMap<>();
	/**
	 * Flips once, after the payload event, and from then on makes addNetworkMessage throw.
	 */
	private static boolean networkingRegistered = false;

	public NcMod(IEventBus modEventBus) {
		NcModBlocks.REGISTRY.register(modEventBus);
		NcModItems.REGISTRY.register(modEventBus);
		NcModTabs.REGISTRY.register(modEventBus);
		NcModVariables.ATTACHMENT_TYPES.register(modEventBus);
		NcModVillagerProfessions.PROFESSIONS.register(modEventBus);
		modEventBus.addListener(this::registerNetworking);
	}

	/**
	 * Ties a codec and a handler to one type parameter, so the two always match for a payload.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	/**
	 * Payloads are collected here during common setup and registered together when the payload
	 * registration event comes.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	/**
	 * Raw casts let the reader and handler share the map's wildcard type, which the compiler
	 * cannot capture across two calls.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		MESSAGES.forEach((id, message) -> registrar.playBidirectional(id, ((NetworkMessage) message).reader(), ((NetworkMessage) message).handler()));
		// Set only after every queued payload has been handed to the registrar.
		networkingRegistered = true;
	}
}
