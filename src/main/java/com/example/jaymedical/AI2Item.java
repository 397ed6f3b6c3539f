package com.example.jaymedical;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * AI-2 individual first aid kit, a smaller kin of the car kit.
 *
 * Heals 3 hearts and removes bleeding.
 * 2-second use time. One kit is used per use.
 */
public class AI2Item extends Item {

    private static final int USE_TIME   = 40; // 2 s
    private static final float HEAL_AMOUNT = 6.0F; // 3 hearts

    public AI2Item(Properties properties) {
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
        return UseAnim.BOW;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            // Clamped to max health, as with the car kit.
            player.m_21153_(Math.min(player.m_21223_() + HEAL_AMOUNT, player.m_21233_()));
            player.m_21195_(ModEffects.BLEEDING.get());
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return stack;
    }
}
