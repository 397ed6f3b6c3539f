/*
 * Checks each medical item by holding it, right-clicking and running ticks, then reading health,
 * effects, stack count, damage and the player's messages. A use finishes only on the tick that
 * reaches the item's use time. So a test can tick one short, add an effect, and let the last tick
 * apply the item, as the bandage and kit tests do with bleeding.
 */
package com.example.jaymedical;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

class ItemsTest extends ModTest {
    ServerPlayer player;

    @BeforeEach
    void joinPlayer() {
        player = join();
    }

    /** Holds the item, right-clicks and keeps using it for the given ticks. */
    ItemStack use(RegistryObject<Item> item, int count, int ticks) {
        ItemStack stack = hold(player, item, count);
        player.rightClick();
        tick(ticks);
        return stack;
    }

    /** Bleeding that deals no damage in the next 39 ticks. */
    void bleed() {
        // Starting at 1799 rather than a fresh roll's 1800 keeps bleeding from dealing damage
        // during the one tick these tests run it.
        player.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 1799));
    }

    void assertEffect(MobEffect effect, int amplifier, int duration) {
        MobEffectInstance instance = player.getEffect(effect);
        // Both values are compared as one list so a failure shows them together. A missing effect
        // fails with a NullPointerException instead.
        assertEquals(List.of(amplifier, duration), List.of(instance.amplifier, instance.duration));
    }

    @Test
    void bandageStopsBleedingOrRefuses() {
        // 10 damage leaves 10 health. The bandage finishes on tick 60, so bleeding added after 59
        // is removed by the last tick, leaving 14 health and one bandage.
        hurt(player, 10.0F);
        ItemStack bandages = use(ModItems.BANDAGE, 2, 59);
        bleed();
        tick(1);
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));
        assertEquals(14.0F, player.m_21223_());
        assertEquals(1, bandages.count);

        // Used again with no bleeding, the bandage refuses with message 4 and is not spent.
        player.rightClick();
        tick(60);
        assertEquals(List.of("4"), said(player.messages));
        assertEquals(1, bandages.count);
    }

    @Test
    void splintSetsFractureOrRefuses() {
        // Without a fracture the splint refuses after its 60-tick use and both stay. With one, it
        // removes the fracture and uses one splint.
        ItemStack splints = use(ModItems.SPLINT, 2, 60);
        assertEquals(List.of("3"), said(player.messages));
        assertEquals(2, splints.count);

        player.m_7292_(new MobEffectInstance(ModEffects.FRACTURE.get(), 6000));
        player.rightClick();
        tick(60);
        assertFalse(player.m_21023_(ModEffects.FRACTURE.get()));
        assertEquals(1, splints.count);
    }

    @Test
    void carKitHealsCappedStopsBleedingAndBreaksAfterFourUses() {
        // From 5 health the first use reaches 17 and the kit takes 1 damage. The second use would
        // go past 20 and is clamped there, while also removing the bleeding added before its last
        // tick.
        hurt(player, 15.0F);
        ItemStack kit = use(ModItems.CARFIRSTAID, 1, 60);
        assertEquals(17.0F, player.m_21223_());
        assertEquals(1, kit.damage);

        player.rightClick();
        tick(59);
        bleed();
        tick(1);
        assertEquals(20.0F, player.m_21223_());
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));

        // The third use leaves the kit whole and the fourth uses it up.
        player.rightClick();
        tick(60);
        assertFalse(kit.m_41619_());
        player.rightClick();
        tick(60);
        assertTrue(kit.m_41619_());
    }

    @Test
    void ai2KitHealsCappedStopsBleedingAndOneIsUsed() {
        // 3 damage leaves 17. The AI-2's 6-point heal would reach 23 and is clamped to 20, and one
        // kit of two is used.
        hurt(player, 3.0F);
        ItemStack kits = use(ModItems.AI2, 2, 39);
        bleed();
        tick(1);
        assertEquals(20.0F, player.m_21223_());
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));
        assertEquals(1, kits.count);
    }

    @Test
    void analginKillsPainThenCrashesAndTheFourthDoseBreaksThePack() {
        // The painkiller lasts 1200 ticks from the tick the use finishes. The crash lands 1199
        // ticks later, dropping food level from 20 to 16 and adding f_19604_ for 200 ticks.
        ItemStack pack = use(ModItems.ANALGIN, 1, 40);
        assertEffect(ModEffects.PAINKILLER.get(), 0, 1200);
        tick(1198);
        assertEquals(20, player.m_36324_().foodLevel);
        tick(1);
        assertEquals(16, player.m_36324_().foodLevel);
        assertEffect(MobEffects.f_19604_, 0, 200);

        // Doses 2 to 4 each cost one durability point, and the pack lasts until the fourth.
        for (int dose = 2; dose <= 4; dose++) {
            assertFalse(pack.m_41619_());
            player.rightClick();
            tick(40);
        }
        assertTrue(pack.m_41619_());
    }

    @Test
    void augmentinKillsPainThenCrashes() {
        // Augmentin is counted by stack: one of two is used. Its crash takes food from 20 to 17
        // and gives f_19604_ for 100 ticks.
        ItemStack doses = use(ModItems.AUGMENTIN, 2, 40);
        assertEffect(ModEffects.PAINKILLER.get(), 0, 1200);
        assertEquals(1, doses.count);
        tick(1198);
        assertEquals(20, player.m_36324_().foodLevel);
        tick(1);
        assertEquals(17, player.m_36324_().foodLevel);
        assertEffect(MobEffects.f_19604_, 0, 100);
    }

    @Test
    void adrenalineBoostsThenCrashesAndLettingGoLeavesNoTag() {
        // Self use finishes in 20 ticks and spends one syringe, adding f_19605_ and f_19596_ at
        // amplifier 1 for 300 ticks and f_19606_ for 200. The crash comes 299 ticks later with
        // f_19597_ and f_19599_ at amplifier 1 for 400.
        ItemStack syringes = use(ModItems.ADRENALINE_SYRINGE, 2, 20);
        assertEffect(MobEffects.f_19605_, 1, 300);
        assertEffect(MobEffects.f_19596_, 1, 300);
        assertEffect(MobEffects.f_19606_, 0, 200);
        assertEquals(1, syringes.count);
        tick(298);
        assertNull(player.getEffect(MobEffects.f_19597_));
        tick(1);
        assertEffect(MobEffects.f_19597_, 1, 400);
        assertEffect(MobEffects.f_19599_, 1, 400);

        // Letting go after 10 ticks of a second use spends nothing and leaves adrenaline_self_use
        // reading false.
        player.rightClick();
        tick(10);
        player.m_21253_();
        assertFalse(syringes.m_41784_().m_128471_("adrenaline_self_use"));
        assertEquals(1, syringes.count);
    }

    @Test
    void surv12SlowsWhileUsedAndUndoesTheDownedPenaltyOnce() {
        // While SURV12 is in use, f_19597_ is at amplifier 10 with 230 ticks left after 10, and
        // m_21253_ removes it at once. A full 240-tick use by a player who was never revived gives
        // message 2 and no damage.
        ItemStack surv12 = use(ModItems.SURV12, 1, 10);
        assertEffect(MobEffects.f_19597_, 10, 230);
        player.m_21253_();
        assertNull(player.getEffect(MobEffects.f_19597_));
        player.rightClick();
        tick(240);
        assertNull(player.getEffect(MobEffects.f_19597_));
        assertEquals(List.of("2"), said(player.messages));
        assertEquals(0, surv12.damage);

        // Once revived, max health is 16 and health 8. SURV12 then brings them to 20 and 12, says
        // 1 and costs one durability point.
        hurt(player, 30.0F);
        revive(player);
        assertEquals(List.of(16.0F, 8.0F), List.of(player.m_21233_(), player.m_21223_()));
        surv12 = use(ModItems.SURV12, 1, 240);
        assertEquals(List.of(20.0F, 12.0F), List.of(player.m_21233_(), player.m_21223_()));
        assertEquals("1", last(player.messages));
        assertEquals(1, surv12.damage);
    }
}
