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
 * Analgin (metamizole), a pack of 4 doses.
 *
 * Applies the painkiller effect for 1 minute and starts a 1-minute crash timer. Each dose costs
 * one durability point, so the fourth dose uses up the pack.
 */
public class AnalginItem extends Item {

    private static final int USE_TIME    = 40; // ~2 s
    private static final int EFFECT_TIME = 1200; // 1 minute

    public AnalginItem(Properties properties) {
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
            player.m_7292_(new MobEffectInstance(ModEffects.PAINKILLER.get(), EFFECT_TIME, 0));
            // 1-minute crash timer, handled by AnalginHandler
            player.getPersistentData().m_128405_("analgin_crash", EFFECT_TIME);
            if (!player.m_150110_().f_35937_) {
                // One dose per durability point; the callback runs when the last dose breaks the pack.
                stack.m_41622_(1, player, e -> e.m_21190_(player.m_7655_()));
            }
        }
        return stack;
    }
}
