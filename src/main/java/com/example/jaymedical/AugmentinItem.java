/*
 * Defines a drinkable item that takes 40 ticks to use. When it finishes on a Player with
 * level.f_46443_ false, it grants ModEffects.PAINKILLER for 1200 ticks and stores the same 1200
 * under augmentin_crash in the player's persistent data. AugmentinHandler lowers that value by one
 * each player tick, and at zero it drains up to 3 food and applies a 100-tick effect.
 */
package com.example.jaymedical;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Augmentin (Amoxicillin + Clavulanic Acid).
 *
 * Applies the painkiller effect for 1 minute and starts a 1-minute crash timer.
 */
public class AugmentinItem extends Item {

    private static final int USE_TIME    = 40; // ~2 s
    /**
     * One value sets both durations, so the crash starts as the painkiller runs out: 1200 ticks is
     * 60 s.
     */
    private static final int EFFECT_TIME = 1200; // 1-minute course

    public AugmentinItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_TIME;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            // The crash counter below is overwritten rather than added to, so a second dose resets
            // it to a full 1200 ticks.
            player.m_7292_(new MobEffectInstance(ModEffects.PAINKILLER.get(), EFFECT_TIME, 0));
            // 1-minute crash timer, handled by AugmentinHandler
            player.getPersistentData().m_128405_("augmentin_crash", EFFECT_TIME);
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return stack;
    }
}
