// Stand-in for Minecraft's BlockBehaviour: what every block has, and the properties it is built from.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
	protected final SoundType soundType;
	protected final float destroyTime;

	protected BlockBehaviour(Properties properties) {
		this.soundType = properties.soundType;
		this.destroyTime = properties.destroyTime;
	}

	public static class Properties {
		private SoundType soundType = SoundType.STONE;
		private float destroyTime;

		public static Properties of() {
			return new Properties();
		}

		public Properties sound(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public Properties strength(float strength) {
			// Only the destroy time is set here; Minecraft's strength(float) also sets the
			// explosion resistance to the same value.
			this.destroyTime = strength;
			return this;
		}
	}
}
