/*
 * Declares three mob effects in a deferred register for the jaymedical namespace. Each
 * RegistryObject resolves only after EFFECTS is registered, and the splint and fracture code read
 * FRACTURE through get().
 */
package com.example.jaymedical;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jaymedical");

    public static final RegistryObject<MobEffect> BLEEDING = EFFECTS.register("bleeding", BleedingEffect::new);
    public static final RegistryObject<MobEffect> FRACTURE = EFFECTS.register("fracture", FractureEffect::new);
    public static final RegistryObject<MobEffect> PAINKILLER = EFFECTS.register("painkiller", PainkillerEffect::new);
}
