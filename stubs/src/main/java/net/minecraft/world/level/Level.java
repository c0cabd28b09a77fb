// Stand-in for Minecraft's Level: one dimension on the client or the server side, its rules,
// registries and the entities added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.<Level>createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")), ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> END = ResourceKey.create(ResourceKey.<Level>createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")), ResourceLocation.withDefaultNamespace("the_end"));
	private final boolean isClientSide;
	private final LevelData levelData;
	private final ResourceKey<Level> dimension;
	private final List<Entity> entities = new ArrayList<>();

	protected Level(boolean isClientSide, LevelData levelData, ResourceKey<Level> dimension) {
		this.isClientSide = isClientSide;
		this.levelData = levelData;
		this.dimension = dimension;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public LevelData getLevelData() {
		return levelData;
	}

	public GameRules getGameRules() {
		return levelData.getGameRules();
	}

	@Override
	public RegistryAccess registryAccess() {
		// Every level shares one RegistryAccess in this stub, unlike Minecraft, where each level
		// answers with its own registries.
		return RegistryAccess.INSTANCE;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public boolean addFreshEntity(Entity entity) {
		// Here adding only appends to a list and always returns true; a Minecraft server level
		// refuses an entity whose UUID is already in use.
		return entities.add(entity);
	}

	public List<Entity> getEntities() {
		return entities;
	}
}
