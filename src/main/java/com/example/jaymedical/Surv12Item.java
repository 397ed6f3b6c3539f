/*
 * Item held for USE_TIME ticks that undoes a downed state kept as boolean flags in the player's
 * persistent data. Starting use applies an effect for the whole hold. Releasing early removes that
 * effect and changes nothing else, while finishing removes it and then checks both flags. When a
 * flag is set, finishing clears the downed flag and gives back any recorded max-health penalty. It
 * then sends message key "1" and wears the stack by 1.
 */
package com.example.jaymedical;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class Surv12Item extends Item {
    private static final int USE_TIME = 240;
    /**
     * A tag absent from persistent data reads as false, so a player with neither key counts as
     * having nothing to undo.
     */
    private static final String DOWNED_ONCE_TAG = "metro_downed_once";
    private static final String MAX_HEALTH_REDUCED_TAG = "metro_max_health_reduced";
    private static final double MAX_HEALTH_PENALTY = 4.0D;

    public Surv12Item(Properties properties) {
        super(properties.m_41503_(3));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        if (!world.f_46443_) {
            // The effect lasts exactly USE_TIME ticks at amplifier 10, with ambient and visible
            // both false, and is applied on the server only.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, USE_TIME, 10, false, false));
        }
        return InteractionResultHolder.m_19096_(stack);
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
    public void m_5551_(ItemStack stack, Level world, LivingEntity entity, int timeLeft) {
        // Early release undoes only the effect applied at the start of use. Flags, health and the
        // stack stay unchanged.
        if (!world.f_46443_ && entity instanceof Player player) {
            player.m_21195_(MobEffects.f_19597_);
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        if (!world.f_46443_ && entity instanceof Player player) {
            player.m_21195_(MobEffects.f_19597_);
            boolean hadDownedOnce = player.getPersistentData().m_128471_(DOWNED_ONCE_TAG);
            boolean hadHealthPenalty = player.getPersistentData().m_128471_(MAX_HEALTH_REDUCED_TAG);

            // With neither flag set, message key "2" is sent and the stack is returned without
            // wear.
            if (!hadDownedOnce && !hadHealthPenalty) {
                player.m_213846_(Component.m_237115_("2"));
                return stack;
            }

            // This point is reached when either flag is set. The downed flag is cleared even if
            // only the penalty flag was present.
            player.getPersistentData().m_128473_(DOWNED_ONCE_TAG);
            if (hadHealthPenalty) {
                AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);
                // If the attribute is missing, the penalty flag stays set and health is untouched.
                // The downed flag is still cleared and the stack still wears.
                if (maxHealth != null) {
                    maxHealth.m_22100_(maxHealth.m_22115_() + MAX_HEALTH_PENALTY);
                    player.getPersistentData().m_128473_(MAX_HEALTH_REDUCED_TAG);
                    // Heals by the same 4 points, capped at the raised maximum. At 10 of 20 health
                    // it becomes 14, and at 18 it stops at 20.
                    player.m_21153_(Math.min(player.m_21223_() + (float) MAX_HEALTH_PENALTY, player.m_21233_()));
                }
            }

            player.m_213846_(Component.m_237115_("1"));
            // Wears the stack by 1. The callback passes the player's used hand to m_21190_ if the
            // stack breaks.
            stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
        }
        return stack;
    }
}
