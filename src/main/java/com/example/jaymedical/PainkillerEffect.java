/*
 * Beneficial mob effect with a fixed colour and no custom behaviour.
 */
package com.example.jaymedical;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PainkillerEffect extends MobEffect {
    public PainkillerEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xC9CDD2);
    }
}
