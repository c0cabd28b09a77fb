// Stand-in for Minecraft's RegistryFriendlyByteBuf: a byte buffer that knows the game's registries.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;

/**
 * Reads see only the bytes written before the first read, unlike a Netty buffer, whose reads
 * follow every write.
 */
public class RegistryFriendlyByteBuf {
	private final RegistryAccess registryAccess;
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private DataInputStream reader;

	public RegistryFriendlyByteBuf(RegistryAccess registryAccess) {
		this.registryAccess = registryAccess;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public RegistryFriendlyByteBuf writeNbt(CompoundTag tag) {
		try {
			tag.write(new DataOutputStream(written));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public CompoundTag readNbt() {
		try {
			if (reader == null)
				reader = new DataInputStream(new ByteArrayInputStream(written.toByteArray()));
			return CompoundTag.read(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
