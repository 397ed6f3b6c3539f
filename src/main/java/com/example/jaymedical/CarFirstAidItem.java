/*
 * Implements a reusable kit. After a 60-tick use, for a Player when level.f_46443_ is false, it
 * raises health by 12.0, capped at m_21233_, and removes ModEffects.BLEEDING. Unless f_35937_ is
 * set, it takes 1 durability from the stack instead of shrinking it.
 */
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
 * Car First Aid Kit.
 *
 * Heals 6 hearts and removes bleeding.
 * 3-second use time. Loses 1 durability per use.
 */
public class CarFirstAidItem extends Item {

    private static final int USE_TIME   = 60; // 3 s
    private static final float HEAL_AMOUNT = 12.0F; // 6 hearts

    public CarFirstAidItem(Properties properties) {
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
            // For example, at 15.0 of 20.0 health, 15 + 12 = 27 is capped to 20.0.
            player.m_21153_(Math.min(player.m_21223_() + HEAL_AMOUNT, player.m_21233_()));
            // Removal runs even when no bleeding is present; unlike BandageItem, the kit is spent
            // either way.
            player.m_21195_(ModEffects.BLEEDING.get());
            if (!player.m_150110_().f_35937_) {
                // m_41622_ runs the lambda when the last durability is used up, and m_21190_ then
                // signals the break for the hand returned by m_7655_.
                stack.m_41622_(1, player, e -> e.m_21190_(player.m_7655_()));
            }
        }
        return stack;
    }
}
