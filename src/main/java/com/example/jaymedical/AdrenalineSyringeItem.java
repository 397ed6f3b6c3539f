/*
 * Implements a syringe whose use length depends on a boolean flag in the stack's tag. m_7203_ sets
 * the flag and starts using the hand, and m_8105_ reads it to choose 20 ticks instead of 72000.
 * m_5922_ clears the flag; for a Player, when level.f_46443_ is false, it grants three effects,
 * writes 300 under adrenaline_crash in the player's persistent data and uses up one item. m_5551_
 * clears the flag when use stops early, so it does not outlive an interrupted use.
 */
package com.example.jaymedical;

import com.example.jaymedical.client.SyringeItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Adrenaline (epinephrine) auto-injector.
 *
 * <ul>
 *   <li>Self-use (right-click): applies Regeneration II + Speed II for 15s and
 *       Resistance I for 10s, then starts a 15s "adrenaline_crash" timer.</li>
 *   <li>Without the self-use tag the use time is effectively unlimited.</li>
 * </ul>
 */
public class AdrenalineSyringeItem extends Item {

    private static final String SELF_USE_TAG = "adrenaline_self_use";
    private static final int SELF_USE_TIME = 20;
    private static final int RESCUE_USE_TIME = 72000; // ~1 hour

    public AdrenalineSyringeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The flag must be written before m_6672_ starts the use, because m_8105_ decides how long
        // the use lasts and only returns 20 while the flag is present.
        stack.m_41784_().m_128379_(SELF_USE_TAG, true);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // m_41782_ is checked first so that a stack without a tag falls through to 72000 rather
        // than having a tag created by m_41784_.
        if (stack.m_41782_() && stack.m_41784_().m_128471_(SELF_USE_TAG)) {
            return SELF_USE_TIME;
        }
        return RESCUE_USE_TIME;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The flag is read into selfUse before it is removed, so the effect block below still
        // knows the choice while the stack starts its next use clean.
        boolean selfUse = stack.m_41782_() && stack.m_41784_().m_128471_(SELF_USE_TAG);
        if (selfUse) {
            stack.m_41749_(SELF_USE_TAG);
        }

        if (!level.f_46443_ && entity instanceof Player player) {
            if (selfUse) {
                // At 20 ticks per second, 300 ticks is 15 s and 200 ticks is 10 s; amplifier 1 is
                // level II and amplifier 0 is level I.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 300, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 300, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0));
                player.getPersistentData().m_128405_("adrenaline_crash", 300);
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            }
        }
        return stack;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (stack.m_41782_()) {
            stack.m_41749_(SELF_USE_TAG);
        }
        super.m_5551_(stack, level, entity, timeLeft);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private final SyringeItemRenderer renderer = new SyringeItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }
}
