// Stand-in for Minecraft's ItemStack: an item, a count, data components and enchantments; saved to
// and parsed from a tag; tag membership read through the item tag files.
package net.minecraft.world.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	@Nullable
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();
	private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void shrink(int amount) {
		count -= amount;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(TagKey<Item> tag) {
		return TagLoader.itemTag(tag.location()).contains(BuiltInRegistries.ITEM.getKey(getItem()));
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	public <T> void set(DataComponentType<T> type, T value) {
		components.put(type, value);
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		return (T) components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}

	/** Keeps the higher level where the enchantment is already there; any level is taken. */
	public void enchant(Holder<Enchantment> enchantment, int level) {
		enchantments.merge(enchantment, level, Math::max);
	}

	public Map<Holder<Enchantment>, Integer> getEnchantments() {
		return Collections.unmodifiableMap(enchantments);
	}

	@Nullable
	public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
		return getItem().getFoodProperties();
	}

	public Component getHoverName() {
		Component custom = get(DataComponents.CUSTOM_NAME);
		return custom != null ? custom : getItem().getName(this);
	}

	/**
	 * Flattens the name to plain text in brackets, without the rarity colour and hover text that
	 * the game adds.
	 */
	public Component getDisplayName() {
		return Component.literal("[" + getHoverName().getString() + "]");
	}

	/**
	 * Writes flat keys of its own and the custom name as plain text, where the game encodes the
	 * components through a codec, so these tags do not match the game's.
	 */
	public Tag saveOptional(HolderLookup.Provider provider) {
		CompoundTag tag = new CompoundTag();
		if (isEmpty())
			return tag;
		tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
		tag.putInt("count", count);
		Component name = get(DataComponents.CUSTOM_NAME);
		if (name != null)
			tag.putString("custom_name", name.getString());
		CustomData data = get(DataComponents.CUSTOM_DATA);
		if (data != null)
			tag.put("custom_data", data.copyTag());
		CompoundTag enchants = new CompoundTag();
		enchantments.forEach((holder, level) -> enchants.putInt(((Holder.Reference<Enchantment>) holder).key().location().toString(), level));
		tag.put("enchantments", enchants);
		return tag;
	}

	public static ItemStack parseOptional(HolderLookup.Provider provider, CompoundTag tag) {
		if (tag.getString("id").isEmpty())
			return EMPTY;
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
		if (tag.contains("custom_name"))
			stack.set(DataComponents.CUSTOM_NAME, Component.literal(tag.getString("custom_name")));
		if (tag.contains("custom_data"))
			stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag.getCompound("custom_data")));
		CompoundTag enchants = tag.getCompound("enchantments");
		for (String id : enchants.getAllKeys())
			stack.enchant(provider.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id))), enchants.getInt(id));
		return stack;
	}

	/**
	 * Adds the display name and any enchantments after the count and item id, which are all that
	 * the game prints.
	 */
	@Override
	public String toString() {
		if (isEmpty())
			return "empty";
		String text = getCount() + " " + BuiltInRegistries.ITEM.getKey(item) + " " + getDisplayName().getString();
		return enchantments.isEmpty() ? text : text + " enchanted " + enchantments;
	}
}
