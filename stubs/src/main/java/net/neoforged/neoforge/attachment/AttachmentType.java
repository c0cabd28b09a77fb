// Stand-in for NeoForge's AttachmentType: data attached to an entity, made from a default and,
// when serializable, saved and loaded with it.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
	private final Supplier<T> defaultValueSupplier;
	private final boolean serializable;

	private AttachmentType(Builder<T> builder) {
		this.defaultValueSupplier = builder.defaultValueSupplier;
		this.serializable = builder.serializable;
	}

	public static <S extends INBTSerializable<?>> Builder<S> serializable(Supplier<S> defaultValueSupplier) {
		Builder<S> builder = new Builder<>(defaultValueSupplier);
		builder.serializable = true;
		return builder;
	}

	public T createDefault() {
		return defaultValueSupplier.get();
	}

	public boolean isSerializable() {
		return serializable;
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValueSupplier;
		private boolean serializable;

		private Builder(Supplier<T> defaultValueSupplier) {
			this.defaultValueSupplier = defaultValueSupplier;
		}

		/**
		 * This builder offers no copyOnDeath, so an attachment here can't be marked to survive
		 * death as NeoForge's builder allows.
		 */
		public AttachmentType<T> build() {
			return new AttachmentType<>(this);
		}
	}
}
