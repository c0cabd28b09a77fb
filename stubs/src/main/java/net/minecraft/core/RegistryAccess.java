// Stand-in for Minecraft's RegistryAccess: every registry of the running game, by registry key.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
	/**
	 * All servers share this one static instance, unlike Minecraft's per-server access.
	 */
	public static final RegistryAccess INSTANCE = new RegistryAccess();

	@Override
	@SuppressWarnings("unchecked")
	public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
		Registry<?> registry = BuiltInRegistries.REGISTRY.get(registryKey);
		if (registry == null)
			throw new IllegalStateException("Missing registry: " + registryKey);
		return (HolderLookup.RegistryLookup<T>) registry;
	}
}
