/*
 * Item whose use must be held for USE_TIME ticks to remove the fracture effect. The use call only
 * starts the hold and hands back the held stack. The game then reads the duration and the bow
 * animation, and on completion m_5922_ does the work.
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

public class SplintItem extends Item {
    private static final int USE_TIME = 60; // 3 seconds

    public SplintItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Starting use here is what makes the completion method run after USE_TIME ticks. Nothing
        // is changed until then.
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
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        // The body runs only on the server side (f_46443_ false) and only for players, so other
        // entities finish with no effect.
        if (!world.f_46443_ && entity instanceof Player player) {
            // Снимаем перелом
            if (player.m_21023_(ModEffects.FRACTURE.get())) {
                player.m_21195_(ModEffects.FRACTURE.get());
                
                // A splint is spent only when a fracture was actually removed and the abilities
                // flag f_35937_ is unset. With no fracture, message key "3" is sent and nothing is
                // consumed.
                if (!player.m_150110_().f_35937_) {
                    // Удаляем использованный сплинт
                    stack.m_41774_(1);
                }
            } else {
                // Если нет перелома, показываем сообщение
                player.m_213846_(Component.m_237115_("3"));
            }
        }
        // Returns the same stack instance, which has been shrunk in place when a splint was used.
        return stack;
    }
}
