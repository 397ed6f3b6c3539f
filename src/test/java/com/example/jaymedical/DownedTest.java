/*
 * Checks the downed state on the test host. In setup a fresh player holding three bandages takes
 * 30 damage and goes down instead of dying. Each test then drives the downed timer, the pool that
 * other players' damage drains, revives, dragging, the give-up key, logging out and what a downed
 * player is refused. Messages and action bar texts are compared exactly as produced, and time
 * moves through tick, which runs one client tick and one server tick per count.
 */
package com.example.jaymedical;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.example.jaymedical.client.GiveUpKeyHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

class DownedTest extends ModTest {
    ServerPlayer target;

    @BeforeEach
    void downTarget() {
        target = join();
        hold(target, ModItems.BANDAGE, 3);
        hurt(target, 30.0F);
    }

    String name(ServerPlayer player) {
        return player.m_7755_().getString();
    }

    @Test
    void firstLethalHitDownsUntilTheTimerKills() {
        // Going down leaves 1 health, the swimming pose, max health 16, two messages and five
        // effects. The hand is empty and slot 1 holds the 3 bandages.
        assertEquals(1.0F, target.m_21223_());
        assertEquals(Pose.SWIMMING, target.pose);
        assertEquals(16.0F, target.m_21233_());
        assertEquals(List.of("8", "9"), said(target.messages));
        assertTrue(target.m_21205_().m_41619_());
        assertEquals(3, target.m_150109_().m_8020_(1).count);
        for (var effect : List.of(MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19599_, MobEffects.f_19612_, MobEffects.f_216964_)) {
            assertTrue(target.m_21023_(effect));
        }

        // The timer runs 2400 ticks. After 2399 there has been one action bar update per tick and
        // health is still 1; the 2400th tick takes it to 0.
        tick(2399);
        assertEquals(2399, target.actionBar.size());
        assertTrue(last(target.actionBar).startsWith("19 "));
        assertEquals(1.0F, target.m_21223_());
        tick(1);
        assertEquals(0.0F, target.m_21223_());
    }

    @Test
    void onlyOtherPlayersDrainTheDownedPool() {
        ServerPlayer attacker = join();
        // Neither this 50-point non-player hit nor the target's own player hit below touches the
        // pool. Only the attacker's hits count: 20 less two 7-point hits leaves 6, and a third 7
        // empties it.
        hurt(target, 50.0F);
        target.m_6469_(new DamageSource(DamageTypes.PLAYER_ATTACK, target), 50.0F);
        DamageSource hit = new DamageSource(DamageTypes.PLAYER_ATTACK, attacker);
        target.m_6469_(hit, 7.0F);
        target.m_6469_(hit, 7.0F);
        tick(1);
        assertTrue(last(target.actionBar).endsWith(" 6 20"));
        target.m_6469_(hit, 7.0F);
        assertEquals(0.0F, target.m_21223_());
    }

    @Test
    void reviveTakesFiveSecondsAndTheNextLethalHitKills() {
        ServerPlayer medic = join();
        ItemStack syringes = hold(medic, ModItems.ADRENALINE_SYRINGE, 2);
        medic.position = new Vec3(2.0D, 0.0D, 0.0D);
        // At 2 blocks the medic is in range. The use takes 100 ticks, so health is 1 after 99 and
        // 8 after the 100th, one syringe of two is spent and f_19613_ is gone.
        medic.rightClick(target);
        assertEquals("12 " + name(target), last(medic.messages));
        assertEquals("13 " + name(medic), last(target.messages));
        tick(99);
        assertEquals(1.0F, target.m_21223_());
        tick(1);
        assertEquals(8.0F, target.m_21223_());
        assertFalse(target.m_21023_(MobEffects.f_19613_));
        assertEquals(1, syringes.count);
        assertEquals("25", last(medic.messages));
        assertEquals("26 " + name(medic), last(target.messages));

        // A revived player is not downed again: the next 30-point hit kills outright.
        hurt(target, 30.0F);
        assertEquals(0.0F, target.m_21223_());
    }

    @Test
    void reviveIsCancelledByDistanceOrLettingGo() {
        ServerPlayer medic = join();
        hold(medic, ModItems.ADRENALINE_SYRINGE, 1);
        medic.rightClick(target);
        tick(10);
        // At 3.5 blocks the revive is cancelled on the next tick, with a message to each side.
        medic.position = new Vec3(3.5D, 0.0D, 0.0D);
        tick(1);
        assertEquals("6 21", last(medic.messages));
        assertEquals("7", last(target.messages));

        medic.position = Vec3.f_82478_;
        medic.rightClick(target);
        tick(10);
        // Letting go after 10 ticks cancels the use, so 100 more ticks bring no revive and health
        // stays 1.
        medic.m_21253_();
        tick(100);
        assertEquals("6 22", last(medic.messages));
        assertEquals(1.0F, target.m_21223_());
    }

    @Test
    void sneakingEmptyHandedPlayerDragsUntilStandingOrTooFar() {
        ServerPlayer dragger = join();
        target.position = new Vec3(3.0D, 0.0D, 0.0D);
        dragger.sneaking = true;
        dragger.rightClick(target);
        assertEquals("14 " + name(target), last(dragger.messages));
        assertEquals("15 " + name(dragger), last(target.messages));
        // The target starts 3 blocks out on x. After 40 ticks of dragging it sits at x 0 and z
        // 1.2.
        tick(40);
        assertEquals(0.0D, target.position.f_82479_, 0.01D);
        assertEquals(1.2D, target.position.f_82481_, 0.01D);

        dragger.sneaking = false;
        tick(1);
        assertEquals("18", last(dragger.messages));

        dragger.sneaking = true;
        dragger.rightClick(target);
        // A drag also ends once the dragger is 20 blocks away, with a message to each side.
        dragger.position = new Vec3(20.0D, 0.0D, 0.0D);
        tick(1);
        assertEquals("27", last(dragger.messages));
        assertEquals("28", last(target.messages));
    }

    @Test
    void holdingTheGiveUpKeyForFiveSecondsEnds() {
        ServerPlayer player = join();
        client.f_91074_ = player;
        // A hold that began before going down does not end the player: 200 ticks after the hit,
        // health is still 1.
        GiveUpKeyHandler.GIVE_UP_KEY.m_7249_(true);
        tick(1);
        hurt(player, 30.0F);
        tick(200);
        assertEquals(1.0F, player.m_21223_());

        GiveUpKeyHandler.GIVE_UP_KEY.m_7249_(false);
        tick(1);
        // A 40-tick hold shows progress text starting with 20, and letting go resets it. A fresh
        // hold needs the full 100 ticks: health is 1 after 99 and 0 after 100.
        GiveUpKeyHandler.GIVE_UP_KEY.m_7249_(true);
        tick(40);
        assertTrue(last(player.actionBar).startsWith("20 "));
        GiveUpKeyHandler.GIVE_UP_KEY.m_7249_(false);
        tick(1);
        GiveUpKeyHandler.GIVE_UP_KEY.m_7249_(true);
        tick(99);
        assertEquals(1.0F, player.m_21223_());
        tick(1);
        assertEquals(0.0F, player.m_21223_());
        // lastSent in GiveUpKeyHandler is static and outlives the test, so the release is sent
        // with one more tick to leave it false.
        GiveUpKeyHandler.GIVE_UP_KEY.m_7249_(false);
        tick(1);
    }

    @Test
    void loggingOutWhileDownedMeansDeathOnReturnUntilRespawn() {
        // The target quits while holding the give-up key and comes back on a fresh client.
        client.f_91074_ = target;
        GiveUpKeyHandler.GIVE_UP_KEY.m_7249_(true);
        tick(1);
        // With f_91074_ null the client tick returns early, so the release is never sent and the
        // server still sees the key held when the target leaves. Rejoining while downed then kills
        // at once with message 10.
        client.f_91074_ = null;
        GiveUpKeyHandler.GIVE_UP_KEY.m_7249_(false);
        server.m_6846_().leave(target);
        server.m_6846_().join(target);
        assertEquals("10", last(target.messages));
        assertEquals(0.0F, target.m_21223_());

        // The respawned player can go down again: a 30-point hit plus 100 ticks leaves health at
        // 1.
        ServerPlayer respawned = server.m_6846_().respawn(target);
        hurt(respawned, 30.0F);
        tick(100);
        assertEquals(1.0F, respawned.m_21223_());
        // One tick with a local player sends the pending release and puts lastSent back to false.
        client.f_91074_ = respawned;
        tick(1);
    }

    @Test
    void downedPlayersRefuseInteractionsAndItemUse() {
        ServerPlayer other = join();
        hurt(other, 30.0F);
        other.rightClick(target);
        assertEquals("11", last(other.messages));

        ServerPlayer helper = join();
        helper.rightClick(target);
        assertEquals("16", last(helper.messages));
        hold(helper, ModItems.BANDAGE, 1);
        helper.rightClick(target);
        assertEquals("17", last(helper.messages));

        ItemStack syringe = hold(target, ModItems.ADRENALINE_SYRINGE, 1);
        target.rightClick();
        assertFalse(syringe.m_41782_());
    }
}
