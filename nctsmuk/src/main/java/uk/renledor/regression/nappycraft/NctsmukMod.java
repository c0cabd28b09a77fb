/*
 * Entry point for the "nctsmuk" mod: the constructor attaches the item and attachment-type
 * registers to the mod event bus and subscribes the payload step. Other code queues messages
 * through addNetworkMessage into a static map; when the payload registration event fires, each
 * queued entry is registered as a play-phase message in both directions, after which new additions
 * are refused.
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

import uk.renledor.regression.nappycraft.init.NctsmukModItems;
import uk.renledor.regression.nappycraft.network.NctsmukModVariables;

@Mod("nctsmuk")
public class NctsmukMod {
	public static final String MODID = "nctsmuk";
	/**
	 * Insertion order is kept, and a repeated type replaces the earlier entry.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new LinkedHashMap<>();
	/**
	 * Set once the payload event has run; from then on addNetworkMessage throws.
	 */
	private static boolean networkingRegistered = false;

	public NctsmukMod(IEventBus modEventBus) {
		NctsmukModItems.REGISTRY.register(modEventBus);
		NctsmukModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modEventBus.addListener(this::registerNetworking);
	}

	/**
	 * Holds a payload's codec and handler until registration.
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

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The raw casts let one lambda register entries whose payload type differs per key.
		MESSAGES.forEach((id, message) -> registrar.playBidirectional(id, ((NetworkMessage) message).reader(), ((NetworkMessage) message).handler()));
		networkingRegistered = true;
	}
}
