/*
 * Implements a bandage that, after a 60-tick use, removes ModEffects.BLEEDING and heals 4.0
 * health. It does this only for a Player who currently has that effect, and only when
 * level.f_46443_ is false. Without bleeding it sends a message and leaves the stack untouched, so
 * the item is spent only when it treats something.
 */
package com.example.jaymedical;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class BandageItem extends Item {

    private static final int USE_TIME = 60; // 3 seconds

    public BandageItem(Properties properties) {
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
            if (player.m_21023_(ModEffects.BLEEDING.get())) {
                player.m_21195_(ModEffects.BLEEDING.get());
                player.m_5634_(4.0F); // 2 hearts
                // When f_35937_ is set the count stays the same, and the same stack object is
                // returned either way.
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            } else {
                // No bleeding: only a message, the bandage is not used up
                player.m_213846_(Component.m_237115_("4"));
            }
        }
        return stack;
    }
}
