// Stand-in for Minecraft's Registry: ids to values and back; a registry with a default id answers
// that entry for an unknown id, as the item registry answers air.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
	private final ResourceKey<? extends Registry<T>> key;
	@Nullable
	private final ResourceLocation defaultId;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultId) {
		this.key = key;
		this.defaultId = defaultId;
		BuiltInRegistries.REGISTRY.put(key, this);
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	/**
	 * Nothing ever freezes this registry, so late registration never throws here, unlike
	 * Minecraft, which rejects registration into a frozen registry.
	 */
	public static <T> Holder.Reference<T> register(Registry<T> registry, ResourceLocation id, T value) {
		if (registry.byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.location());
		Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
		registry.byId.put(id, holder);
		registry.byValue.put(value, holder);
		return holder;
	}

	@Nullable
	public T get(@Nullable ResourceLocation id) {
		Holder.Reference<T> holder = id == null ? null : byId.get(id);
		if (holder == null && defaultId != null)
			holder = byId.get(defaultId);
		return holder == null ? null : holder.value();
	}

	@Nullable
	public T getValue(@Nullable ResourceLocation id) {
		return get(id);
	}

	public ResourceLocation getKey(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder != null ? holder.key().location() : defaultId;
	}

	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public Set<ResourceLocation> keySet() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	/**
	 * An unregistered value gives null here, unlike Minecraft, which wraps it in a direct holder.
	 */
	public Holder<T> wrapAsHolder(T value) {
		return byValue.get(value);
	}

	@Override
	public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		Holder.Reference<T> holder = byId.get(key.location());
		if (holder == null)
			throw new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location());
		return holder;
	}
}
