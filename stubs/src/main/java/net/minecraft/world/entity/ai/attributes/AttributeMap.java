// Stand-in for Minecraft's AttributeMap: the attributes an entity has.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();

	/**
	 * Takes the attributes directly, where the game builds the map from an AttributeSupplier.
	 */
	@SafeVarargs
	public AttributeMap(Holder<Attribute>... attributes) {
		for (Holder<Attribute> attribute : attributes)
			instances.put(attribute, new AttributeInstance(attribute));
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return instances.containsKey(attribute);
	}

	@Nullable
	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return instances.get(attribute);
	}

	public void assignBaseValues(AttributeMap other) {
		other.instances.forEach((attribute, instance) -> {
			if (hasAttribute(attribute))
				getInstance(attribute).setBaseValue(instance.getBaseValue());
		});
	}
}
