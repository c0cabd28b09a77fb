// Stand-in for Minecraft's LivingEntity: health, attributes, equipment, effects that run down per
// tick, and the hand in use.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	/**
	 * Only max health and scale exist here, while a game entity carries many more; getAttribute on
	 * any other gives null.
	 */
	private final AttributeMap attributes = new AttributeMap(Attributes.MAX_HEALTH, Attributes.SCALE);
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private float health;
	protected InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

	protected LivingEntity(Level level) {
		super(level);
		this.health = getMaxHealth();
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public float getMaxHealth() {
		return (float) getAttribute(Attributes.MAX_HEALTH).getValue();
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public InteractionHand getUsedItemHand() {
		return usedItemHand;
	}

	public boolean addEffect(MobEffectInstance effect) {
		MobEffectInstance active = activeEffects.get(effect.getEffect());
		if (active == null) {
			activeEffects.put(effect.getEffect(), effect);
			return true;
		}
		return active.update(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public void tickEffects() {
		activeEffects.values().removeIf(effect -> !effect.tick());
	}

	@Override
	public CompoundTag saveWithoutId(CompoundTag tag) {
		super.saveWithoutId(tag);
		// Health goes in as a double and the two base values under keys of their own, where the
		// game writes a float Health and one attributes list.
		tag.putDouble("Health", health);
		tag.putDouble("max_health", getAttribute(Attributes.MAX_HEALTH).getBaseValue());
		tag.putDouble("scale", getAttribute(Attributes.SCALE).getBaseValue());
		return tag;
	}

	@Override
	public void load(CompoundTag tag) {
		super.load(tag);
		getAttribute(Attributes.MAX_HEALTH).setBaseValue(tag.getDouble("max_health"));
		getAttribute(Attributes.SCALE).setBaseValue(tag.getDouble("scale"));
		setHealth((float) tag.getDouble("Health"));
	}
}
