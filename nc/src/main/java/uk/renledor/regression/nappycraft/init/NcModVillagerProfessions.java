/*
 * Declares a deferred villager profession register in the "nc" namespace, holding one profession
 * that is built lazily from the medical chest block holder.
 */
package uk.renledor.regression.nappycraft.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NcModVillagerProfessions {
	/**
	 * Entries reach the game registry only after NcMod hooks this register onto the mod event bus.
	 */
	public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(Registries.VILLAGER_PROFESSION, "nc");
	/**
	 * A villager takes this profession from the medical chest.
	 */
	public static final DeferredHolder<VillagerProfession, VillagerProfession> INFIRMARY_MERCHANT = PROFESSIONS.register("infirmary_merchant", () -> new VillagerProfession("infirmary_merchant", NcModBlocks.MEDICAL_CHEST));
}
