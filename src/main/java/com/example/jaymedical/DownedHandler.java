/*
 * Runs a server-side downed state for players: the first damage in a life that would bring health
 * to zero is cancelled, and the player crawls at 1 health instead of dying. The downed state ends
 * in one of three ways: m_6074_ when a timer runs out, when the player holds give-up long enough,
 * or when damage from other players empties a separate pool; or a medic holding an adrenaline
 * syringe revives them. Static maps and sets keyed by player UUID hold all state, and onTick
 * advances every countdown once per END phase. Persistent-data tags outlive disconnects and are
 * cleared by onClone after death. The FORCE_DEATH set wraps each m_6074_ call so onDamage ignores
 * damage raised inside it.
 */
package com.example.jaymedical;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "jaymedical")
public class DownedHandler {

    /**
     * Players currently downed; every handler checks membership here before touching the other
     * downed maps.
     */
    private static final Set<UUID> DOWNED = new HashSet<>();
    /**
     * Holds an id only for the length of an m_6074_ call, so onDamage returns early for that
     * player instead of downing them again.
     */
    private static final Set<UUID> FORCE_DEATH = new HashSet<>();
    /**
     * Ticks left before a downed player dies. The timer starts at DOWNED_TIME, which is 2400
     * ticks, or 120 seconds at 20 ticks per second.
     */
    private static final Map<UUID, Integer> TIMER = new HashMap<>();
    /**
     * A second health pool of 20, reduced only by hits from other players while downed; the real
     * health stays pinned at 1.
     */
    private static final Map<UUID, Float> DOWNED_HP = new HashMap<>();

    /**
     * Maps medic id to target id. Keying by medic lets each medic revive one target at a time, but
     * several medics may point at the same target.
     */
    private static final Map<UUID, UUID> REVIVING = new HashMap<>();
    /**
     * Ticks left on each medic's revive, starting at REVIVE_TIME (100 ticks).
     */
    private static final Map<UUID, Integer> REVIVE_TIMER = new HashMap<>();
    /**
     * Counts down only while the id is in GIVE_UP_HOLDING; setGiveUpHolding and onTick drop it on
     * release, so a later hold starts from the full 100 ticks.
     */
    private static final Map<UUID, Integer> GIVE_UP_TIMER = new HashMap<>();
    private static final Set<UUID> GIVE_UP_HOLDING = new HashSet<>();
    /**
     * Maps dragger id to the id of the downed player being dragged.
     */
    private static final Map<UUID, UUID> DRAGGING = new HashMap<>();

    /**
     * Durations are in ticks at 20 per second: 120 s downed, a 5 s revive and 5 s of holding
     * give-up.
     */
    private static final int DOWNED_TIME = 20 * 120;
    private static final int REVIVE_TIME = 20 * 5;
    private static final int GIVE_UP_TIME = 20 * 5;
    private static final float MAX_DOWNED_HP = 20.0F;

    /**
     * Each tick, onTick multiplies a crawler's horizontal velocity by 0.2. A dragged player is
     * pulled toward a point 1.2 blocks ahead of the dragger, closing 55% of the gap per tick,
     * capped at 0.85 per tick. The drag breaks beyond 9 blocks.
     */
    private static final double CRAWL_FACTOR = 0.2D;
    private static final double DRAG_FRONT_DISTANCE = 1.2D;
    private static final double DRAG_FOLLOW_SPEED = 0.55D;
    private static final double DRAG_MAX_SPEED = 0.85D;
    private static final double DRAG_BREAK_DISTANCE = 9.0D;

    /**
     * These are stored in the player's persistent data, so they outlive logout; the maps above do
     * not.
     */
    private static final String LOGOUT_DEATH_TAG = "metro_downed_logout_death";
    private static final String DOWNED_ONCE_TAG = "metro_downed_once";
    private static final String MAX_HEALTH_REDUCED_TAG = "metro_max_health_reduced";

    // Max health lost the first time a player goes down.

    private static final double MAX_HEALTH_PENALTY = 4.0D;

    /**
     * Sets whether a downed player holds give-up. It ignores null players and levels whose m_5776_
     * is true, the same guard the event handlers use. For a player who is not downed it clears any
     * hold and timer, so a stale hold cannot start a countdown after a later downing.
     */
    public static void setGiveUpHolding(Player player, boolean holding) {
        if (player == null || player.m_9236_().m_5776_()) return;

        UUID id = player.m_20148_();

        if (!DOWNED.contains(id)) {
            GIVE_UP_HOLDING.remove(id);
            GIVE_UP_TIMER.remove(id);
            return;
        }

        if (holding) {
            GIVE_UP_HOLDING.add(id);
        } else {
            GIVE_UP_HOLDING.remove(id);
            GIVE_UP_TIMER.remove(id);
        }
    }

    /**
     * Compares item identity against the registered ADRENALINE_SYRINGE; stack count and data are
     * not checked.
     */
    private static boolean isAdrenaline(ItemStack stack) {
        return stack.m_41720_() == ModItems.ADRENALINE_SYRINGE.get();
    }

    /**
     * Builds a text bar. current is clamped into 0..max, and round(current / max * length) cells
     * are filled. Example: current 1200, max 2400, length 24 gives 12 filled cells after color and
     * 12 empty cells after emptyColor.
     */
    private static String makeBar(int current, int max, int length, String color, String emptyColor) {
        if (current < 0) current = 0;
        if (current > max) current = max;

        int filled = Math.round(((float) current / max) * length);

        StringBuilder sb = new StringBuilder();
        sb.append(color);

        for (int i = 0; i < filled; i++) {
            sb.append("█");
        }

        sb.append(emptyColor);

        for (int i = filled; i < length; i++) {
            sb.append("░");
        }

        return sb.toString();
    }

    /**
     * Passes true to m_5661_, the same flag used for every per-tick progress bar in onTick.
     */
    private static void sendActionBar(Player player, Component message) {
        player.m_5661_(message, true);
    }

    /**
     * Moves the selected-slot item elsewhere so the hand stays empty; onTick calls it every tick
     * for downed and dragged players. A copy is taken before the slot is set to the empty stack,
     * and that copy is stored in the first other empty slot of f_35974_ or, if none is free,
     * handed to m_36176_.
     */
    private static void forceEmptyHand(Player player) {
        ItemStack held = player.m_21205_();
        if (held.m_41619_()) return;

        int selected = player.m_150109_().f_35977_;
        ItemStack copy = held.m_41777_();

        player.m_150109_().m_6836_(selected, ItemStack.f_41583_);

        boolean stored = false;

        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            // The selected slot was just emptied, so it is skipped; otherwise the item would go
            // straight back into the hand.
            if (i == selected) continue;

            if (player.m_150109_().m_8020_(i).m_41619_()) {
                player.m_150109_().m_6836_(i, copy);
                stored = true;
                break;
            }
        }

        if (!stored) {
            player.m_36176_(copy, false);
        }

        // Flags the inventory through m_6596_ and sets f_19864_, as the other state changes in
        // this class do after editing the player.
        player.m_150109_().m_6596_();
        player.f_19864_ = true;
    }

    private static void removeDragSlow(Player player) {
        player.m_21195_(MobEffects.f_19597_);
    }

    /**
     * Removes f_19597_ only when the player really was dragging, so a player who was not dragging
     * keeps any such effect.
     */
    private static void stopDraggingByDragger(Player dragger) {
        UUID draggerId = dragger.m_20148_();
        if (DRAGGING.containsKey(draggerId)) {
            DRAGGING.remove(draggerId);
            removeDragSlow(dragger);
        }
    }

    /**
     * Releases every dragger holding this target and messages them with key "5". Matching keys are
     * collected first and removed in a second loop, since removing from DRAGGING while iterating
     * its entry set would throw. It returns early when m_7654_ is null, because dragger lookup
     * goes through it.
     */
    private static void stopDraggingTarget(Player target) {
        UUID targetId = target.m_20148_();
        if (target.m_9236_().m_7654_() == null) return;

        List<UUID> draggersToRemove = new ArrayList<>();

        for (Map.Entry<UUID, UUID> entry : DRAGGING.entrySet()) {
            if (entry.getValue().equals(targetId)) {
                draggersToRemove.add(entry.getKey());
            }
        }

        for (UUID draggerId : draggersToRemove) {
            Player dragger = target.m_9236_().m_7654_().m_6846_().m_11259_(draggerId);
            if (dragger != null) {
                removeDragSlow(dragger);
                dragger.m_213846_(Component.m_237115_("5"));
            }
            DRAGGING.remove(draggerId);
        }
    }

    /**
     * Ends a medic's revive with a reason key nested inside message "6", and tells the target with
     * "7". It does nothing if the medic has no REVIVING entry.
     */
    private static void cancelRevive(Player medic, String messageKey) {
        UUID medicId = medic.m_20148_();

        if (!REVIVING.containsKey(medicId)) return;

        UUID targetId = REVIVING.get(medicId);
        Player target = Objects.requireNonNull(medic.m_9236_().m_7654_())
                .m_6846_()
                .m_11259_(targetId);

        REVIVING.remove(medicId);
        REVIVE_TIMER.remove(medicId);

        medic.m_21253_();
        medic.m_213846_(Component.m_237110_("6", Component.m_237115_(messageKey)));

        if (target != null) {
            target.m_213846_(Component.m_237115_("7"));
        }
    }

    /**
     * Lowers the base value of Attributes.f_22276_ by 4, at most once per life through
     * MAX_HEALTH_REDUCED_TAG, with a floor of 2. Examples: 20 becomes 16, and 5 becomes 2 rather
     * than 1. Current health is then clamped to the new maximum. The tag is set only when the
     * attribute exists.
     */
    private static void applyMaxHealthPenalty(Player player) {
        if (player.getPersistentData().m_128471_(MAX_HEALTH_REDUCED_TAG)) return;

        AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);

        if (maxHealth != null) {
            maxHealth.m_22100_(Math.max(2.0D, maxHealth.m_22115_() - MAX_HEALTH_PENALTY));
            player.getPersistentData().m_128379_(MAX_HEALTH_REDUCED_TAG, true);

            if (player.m_21223_() > player.m_21233_()) {
                player.m_21153_(player.m_21233_());
            }

            player.m_213846_(Component.m_237115_("8"));
        }
    }

    /**
     * Undoes the downed state: it clears every per-player downed entry, strips the six effects
     * that enterDowned and applyDyingVision add, stands the player up, zeroes velocity, releases
     * draggers and drops any REVIVING entries whose target is this player. revive and forceKill
     * both call it.
     */
    private static void clearDowned(Player player) {
        UUID id = player.m_20148_();

        DOWNED.remove(id);
        FORCE_DEATH.remove(id);
        TIMER.remove(id);
        DOWNED_HP.remove(id);
        GIVE_UP_TIMER.remove(id);
        GIVE_UP_HOLDING.remove(id);

        player.m_21195_(MobEffects.f_19597_);
        player.m_21195_(MobEffects.f_19613_);
        player.m_21195_(MobEffects.f_19610_);
        player.m_21195_(MobEffects.f_216964_);
        player.m_21195_(MobEffects.f_19599_);
        player.m_21195_(MobEffects.f_19612_);

        player.m_20124_(Pose.STANDING);
        player.m_20256_(Vec3.f_82478_);
        player.f_19864_ = true;

        stopDraggingTarget(player);

        REVIVING.entrySet().removeIf(entry -> entry.getValue().equals(id));
    }

    /**
     * Clearing comes first; health is then set to 8 rather than to the maximum.
     */
    private static void revive(Player target) {
        clearDowned(target);
        target.m_21153_(8.0F);
    }

    private static void enterDowned(Player player) {
        UUID id = player.m_20148_();

        // Set before anything else, so onDamage's next lethal check this life calls m_6074_
        // directly; only onClone clears it after a death.
        player.getPersistentData().m_128379_(DOWNED_ONCE_TAG, true);

        // Going down reduces maximum health (only once per life).

        applyMaxHealthPenalty(player);

        // Each downing starts with a full 2400-tick timer and a 20-point pool.
        DOWNED.add(id);
        TIMER.put(id, DOWNED_TIME);
        DOWNED_HP.put(id, MAX_DOWNED_HP);
        GIVE_UP_TIMER.remove(id);
        // Any drag this player was doing must end before the effects below are added, because
        // removeDragSlow strips f_19597_ and would remove the new downed instance.
        stopDraggingByDragger(player);

        player.m_21153_(1.0F);
        player.m_20124_(Pose.SWIMMING);
        forceEmptyHand(player);

        // With a duration of 999999 ticks, these last until clearDowned removes them; onTick also
        // re-adds any that go missing.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 999999, 3));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 999999, 10));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 999999, 2));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 999999, 0));

        // The arguments are ambient false, particles hidden and icon shown; applyDyingVision
        // refreshes this effect every tick afterwards.
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_216964_,
                80,
                0,
                false,
                false,
                true
        ));

        player.m_20256_(Vec3.f_82478_);
        player.f_19864_ = true;

        player.m_213846_(Component.m_237115_("9"));
    }

    /**
     * Picks a stronger effect as the timer runs down. progress is the remaining fraction of 2400
     * ticks. Above 0.5 (more than 1200 ticks) it applies 60 ticks of f_216964_; above 0.25 it
     * applies 80 ticks. Otherwise it applies 120 ticks plus 40 ticks of f_19610_. Example: 900
     * ticks left gives 0.375, so the 80-tick tier applies.
     */
    private static void applyDyingVision(Player player, int timeLeft) {
        float progress = timeLeft / (float) DOWNED_TIME;

        if (progress > 0.5F) {
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_216964_,
                    60,
                    0,
                    false,
                    false,
                    true
            ));
        } else if (progress > 0.25F) {
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_216964_,
                    80,
                    0,
                    false,
                    false,
                    true
            ));
        } else {
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_216964_,
                    120,
                    0,
                    false,
                    false,
                    true
            ));

            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19610_,
                    40,
                    0,
                    false,
                    false,
                    true
            ));
        }
    }

    /**
     * Clears the downed state first so later handlers no longer treat the player as downed. It
     * then calls m_6074_ inside FORCE_DEATH so onDamage lets the resulting damage through.
     */
    private static void forceKill(Player player) {
        UUID id = player.m_20148_();

        clearDowned(player);
        FORCE_DEATH.add(id);
        player.m_6074_();
        FORCE_DEATH.remove(id);
    }

    /**
     * Shrinks one syringe, checking the main hand first and the m_21211_ stack only when the main
     * hand holds none. Nothing is removed when ability flag f_35937_ is set.
     */
    private static void consumeOneAdrenaline(Player medic) {
        ItemStack main = medic.m_21205_();

        if (isAdrenaline(main)) {
            if (!medic.m_150110_().f_35937_) {
                main.m_41774_(1);
            }
            return;
        }

        ItemStack useItem = medic.m_21211_();
        if (isAdrenaline(useItem)) {
            if (!medic.m_150110_().f_35937_) {
                useItem.m_41774_(1);
            }
        }
    }

    // SERVER ONLY

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // A downed player who disconnects gets LOGOUT_DEATH_TAG and loses all in-memory downed
        // state, since UUID-keyed entries would otherwise stay behind. onPlayerLogin reads the tag
        // on the next join.
        Player player = event.getEntity();

        if (player.m_9236_().m_5776_()) return;

        UUID id = player.m_20148_();

        if (DOWNED.contains(id)) {
            player.getPersistentData().m_128379_(LOGOUT_DEATH_TAG, true);

            DOWNED.remove(id);
            TIMER.remove(id);
            DOWNED_HP.remove(id);
            GIVE_UP_TIMER.remove(id);
            GIVE_UP_HOLDING.remove(id);

            stopDraggingTarget(player);

            REVIVING.entrySet().removeIf(entry -> entry.getValue().equals(id));
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();

        if (player.m_9236_().m_5776_()) return;

        // The tag is removed before m_6074_, so the logout death happens only once per disconnect.
        if (player.getPersistentData().m_128471_(LOGOUT_DEATH_TAG)) {
            player.getPersistentData().m_128473_(LOGOUT_DEATH_TAG);

            player.m_213846_(Component.m_237115_("10"));

            FORCE_DEATH.add(player.m_20148_());
            player.m_6074_();
            FORCE_DEATH.remove(player.m_20148_());
        }
    }

    // Clear downed/logout flags when the player respawns after death.

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Only death clones reset the tags; for other clones (isWasDeath false) the downed-once
        // and penalty flags carry over.
        if (!event.isWasDeath()) return;

        Player newPlayer = event.getEntity();

        newPlayer.getPersistentData().m_128473_(DOWNED_ONCE_TAG);
        newPlayer.getPersistentData().m_128473_(LOGOUT_DEATH_TAG);

        // Lets the max health penalty apply again in the new life.
        newPlayer.getPersistentData().m_128473_(MAX_HEALTH_REDUCED_TAG);
    }

    @SubscribeEvent
    public static void onDamage(LivingDamageEvent event) {
        // Handles damage on the server. It skips players inside an m_6074_ call, absorbs damage
        // while a player is downed, and decides between downing and dying on lethal damage.
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        UUID id = player.m_20148_();

        if (FORCE_DEATH.contains(id)) return;

        float health = player.m_21223_();
        float damage = event.getAmount();

        // While downed, every damage event is cancelled and health is pinned at 1. Only a
        // different Player returned by m_7639_ drains DOWNED_HP; mobs, the environment and
        // self-damage do not. Example: from a pool of 20, hits of 7, 7 and 7 leave 13, 6 and then
        // -1, and the third hit ends in the same clear-then-m_6074_ sequence as forceKill.
        if (DOWNED.contains(id)) {
            event.setCanceled(true);

            player.m_21153_(1.0F);
            forceEmptyHand(player);

            if (event.getSource().m_7639_() instanceof Player attacker) {
                if (!attacker.m_20148_().equals(id)) {
                    float downedHp = DOWNED_HP.getOrDefault(id, MAX_DOWNED_HP);
                    downedHp -= damage;
                    DOWNED_HP.put(id, downedHp);

                    if (downedHp <= 0.0F) {
                        clearDowned(player);
                        FORCE_DEATH.add(id);
                        player.m_6074_();
                        FORCE_DEATH.remove(id);
                    }
                }
            }

            return;
        }

        // Counts as lethal when the damage is at least current health and health is above zero.
        // Example: health 5 and damage 5 qualifies. A player already downed this life goes
        // straight to m_6074_ and the event is not cancelled. Otherwise the event is cancelled and
        // the player goes down.
        if (damage >= health && health > 0.0F) {
            boolean downedBefore = player.getPersistentData().m_128471_(DOWNED_ONCE_TAG);

            if (downedBefore) {
                FORCE_DEATH.add(id);
                player.m_6074_();
                FORCE_DEATH.remove(id);
            } else {
                event.setCanceled(true);
                enterDowned(player);
            }
        }
    }

    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {
        // Only main-hand interactions continue, so a single click does not run this twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        if (!(event.getTarget() instanceof Player target)) return;

        Player player = event.getEntity();

        if (player.m_9236_().m_5776_()) return;

        UUID playerId = player.m_20148_();
        UUID targetId = target.m_20148_();

        if (!DOWNED.contains(targetId)) return;

        // Any interaction with a downed player is cancelled, including one that only produces a
        // message below.
        event.setCanceled(true);

        if (DOWNED.contains(playerId)) {
            player.m_213846_(Component.m_237115_("11"));
            return;
        }

        ItemStack stack = player.m_21205_();

        // Starts a 100-tick revive unless this medic is already reviving. It ends any drag by the
        // medic, then calls m_6672_ on the main hand. onTick cancels the revive whenever m_6117_
        // is false or the m_21211_ stack is not adrenaline.
        if (isAdrenaline(stack)) {
            if (REVIVING.containsKey(playerId)) return;

            stopDraggingByDragger(player);

            REVIVING.put(playerId, targetId);
            REVIVE_TIMER.put(playerId, REVIVE_TIME);

            player.m_6672_(InteractionHand.MAIN_HAND);

            player.m_213846_(Component.m_237110_("12", target.m_7755_()));
            target.m_213846_(Component.m_237110_("13", player.m_7755_()));

            return;
        }

        // Dragging needs an empty main hand and m_6144_. A repeated click only retargets, without
        // messages. The dragger gets f_19597_ at amplifier 2, one level below the downed one.
        if (stack.m_41619_() && player.m_6144_()) {
            if (!DRAGGING.containsKey(playerId)) {
                player.m_213846_(Component.m_237110_("14", target.m_7755_()));
                target.m_213846_(Component.m_237110_("15", player.m_7755_()));
            }

            DRAGGING.put(playerId, targetId);

            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19597_,
                    999999,
                    2
            ));

            return;
        }

        if (stack.m_41619_()) {
            player.m_213846_(Component.m_237115_("16"));
        } else {
            player.m_213846_(Component.m_237115_("17"));
        }
    }

    // Downed players cannot use items normally.

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();

        if (player.m_9236_().m_5776_()) return;

        UUID id = player.m_20148_();

        // Cancels item use for downed players and calls m_5810_ on them.
        if (DOWNED.contains(id)) {
            event.setCanceled(true);

            player.m_5810_();
        }

    }

    /**
     * Processes each server player once per tick, in END phase only, in this order: release drag,
     * downed upkeep, revive, drag, crash countdown. Any return inside a section skips every later
     * section for that tick.
     */
    @SubscribeEvent
    public static void onTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        if (player.m_9236_().m_5776_()) return;

        if (event.phase != TickEvent.Phase.END) return;

        UUID id = player.m_20148_();

        // A drag lasts only while the dragger keeps m_6144_ true; once it is false, the drag ends
        // with message "18".
        if (DRAGGING.containsKey(id) && !player.m_6144_()) {
            DRAGGING.remove(id);
            removeDragSlow(player);

            player.m_213846_(Component.m_237115_("18"));
        }

        // Downed state.

        if (DOWNED.contains(id)) {
            // Pose, health and empty hand are reapplied every tick, so changes made elsewhere
            // between ticks do not stick.
            player.m_21153_(1.0F);
            player.m_20124_(Pose.SWIMMING);
            forceEmptyHand(player);

            // Each effect is re-added only when missing, so an existing instance is not reset
            // every tick.
            if (!player.m_21023_(MobEffects.f_19597_)) {
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19597_,
                        999999,
                        3
                ));
            }

            if (!player.m_21023_(MobEffects.f_19613_)) {
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19613_,
                        999999,
                        10
                ));
            }

            if (!player.m_21023_(MobEffects.f_19599_)) {
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19599_,
                        999999,
                        2
                ));
            }

            if (!player.m_21023_(MobEffects.f_19612_)) {
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19612_,
                        999999,
                        0
                ));
            }

            // Slow horizontal movement down to a crawl.

            Vec3 motion = player.m_20184_();

            // Only horizontal speed is scaled, so falling works as normal. Example: an x speed of
            // 0.5 becomes 0.1.
            player.m_20334_(
                    motion.f_82479_ * CRAWL_FACTOR,
                    motion.f_82480_,
                    motion.f_82481_ * CRAWL_FACTOR
            );

            player.f_19864_ = true;

            // The timer is decremented before display, so the first downed tick shows 2399.
            int time = TIMER.getOrDefault(id, DOWNED_TIME);
            time--;
            TIMER.put(id, time);

            applyDyingVision(player, time);

            // Integer division: 2399 ticks shows 119 seconds, and 19 ticks shows 0.
            int seconds = Math.max(0, time / 20);
            int downedHp = Math.max(0, Math.round(DOWNED_HP.getOrDefault(id, MAX_DOWNED_HP)));
            String downedBar = makeBar(time, DOWNED_TIME, 24, "§c", "§8");

            sendActionBar(
                    player,
                    Component.m_237110_(
                            "19",
                            downedBar,
                            seconds,
                            downedHp,
                            Math.round(MAX_DOWNED_HP)
                    )
            );

            // Death at zero happens after the final bar has been sent.
            if (time <= 0) {
                forceKill(player);
                return;
            }

            if (GIVE_UP_HOLDING.contains(id)) {
                // Starts at 100 and drops one per held tick. Example: after 50 held ticks giveUp
                // is 50, done is 50 and the bar fills 12 of 24 cells. This bar is sent after the
                // downed bar in the same tick.
                int giveUp = GIVE_UP_TIMER.getOrDefault(id, GIVE_UP_TIME);
                giveUp--;
                GIVE_UP_TIMER.put(id, giveUp);

                int done = GIVE_UP_TIME - giveUp;
                String giveUpBar = makeBar(done, GIVE_UP_TIME, 24, "§4", "§8");

                sendActionBar(
                        player,
                        Component.m_237110_(
                                "20",
                                giveUpBar,
                                Math.max(0, giveUp / 20)
                        )
                );

                if (giveUp <= 0) {
                    GIVE_UP_TIMER.remove(id);
                    forceKill(player);
                    return;
                }
            } else {
                GIVE_UP_TIMER.remove(id);
            }
        }

        // Revive process.

        if (REVIVING.containsKey(id)) {
            // The checks run in order: the target is online and still downed, within distance 3,
            // and the medic is still using adrenaline (m_6117_ and m_21211_). Failing any one ends
            // the revive.
            UUID targetId = REVIVING.get(id);

            Player target = Objects.requireNonNull(player.m_9236_().m_7654_())
                    .m_6846_()
                    .m_11259_(targetId);

            if (target == null || !DOWNED.contains(targetId)) {
                REVIVING.remove(id);
                REVIVE_TIMER.remove(id);

                player.m_21253_();
                player.m_213846_(Component.m_237115_("7"));
                return;
            }

            if (player.m_20270_(target) > 3.0F) {
                cancelRevive(player, "21");
                return;
            }

            if (!player.m_6117_() || !isAdrenaline(player.m_21211_())) {
                cancelRevive(player, "22");
                return;
            }

            // Example: with 40 ticks left, reviveDone is 60, the bar fills round(60 / 100 * 24) =
            // 14 cells, and seconds shows 2. Medic and target see the same bar.
            int reviveTime = REVIVE_TIMER.getOrDefault(id, REVIVE_TIME);
            reviveTime--;
            REVIVE_TIMER.put(id, reviveTime);

            int reviveDone = REVIVE_TIME - reviveTime;
            int seconds = Math.max(0, reviveTime / 20);
            String reviveBar = makeBar(reviveDone, REVIVE_TIME, 24, "§a", "§8");

            sendActionBar(player, Component.m_237110_("23", reviveBar, seconds));

            sendActionBar(
                    target,
                    Component.m_237110_("24", reviveBar, seconds)
            );

            // The syringe is consumed before revive, and both maps are cleared afterwards, so the
            // medic can start another revive.
            if (reviveTime <= 0) {
                consumeOneAdrenaline(player);
                revive(target);

                REVIVING.remove(id);
                REVIVE_TIMER.remove(id);

                player.m_21253_();

                player.m_213846_(Component.m_237115_("25"));
                target.m_213846_(Component.m_237110_("26", player.m_7755_()));
            }
        }

        // Hold/crawl carry drag.

        if (DRAGGING.containsKey(id)) {
            UUID targetId = DRAGGING.get(id);

            Player target = Objects.requireNonNull(player.m_9236_().m_7654_())
                    .m_6846_()
                    .m_11259_(targetId);

            // A target who is offline or no longer downed ends the drag silently.
            if (target == null || !DOWNED.contains(targetId)) {
                DRAGGING.remove(id);
                removeDragSlow(player);
                return;
            }

            // The dragged player is held in the crawl pose with an empty hand even on ticks where
            // their own downed upkeep has not yet run.
            target.m_20124_(Pose.SWIMMING);
            forceEmptyHand(target);

            double distance = player.m_20270_(target);

            if (distance > DRAG_BREAK_DISTANCE) {
                DRAGGING.remove(id);
                removeDragSlow(player);

                player.m_213846_(Component.m_237115_("27"));
                target.m_213846_(Component.m_237115_("28"));
                return;
            }

            if (!player.m_21023_(MobEffects.f_19597_)) {
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19597_,
                        999999,
                        2
                ));
            }

            // The look vector is flattened to the horizontal plane. When the dragger looks almost
            // straight up or down (squared length under 0.0001), +z is used instead so normalizing
            // never divides by zero.
            Vec3 look = player.m_20154_();
            Vec3 flatLook = new Vec3(look.f_82479_, 0.0D, look.f_82481_);

            if (flatLook.m_82556_() < 0.0001D) {
                flatLook = new Vec3(0.0D, 0.0D, 1.0D);
            }

            flatLook = flatLook.m_82541_();

            Vec3 desiredPos = player.m_20182_().m_82549_(flatLook.m_82490_(DRAG_FRONT_DISTANCE));
            Vec3 toDesired = desiredPos.m_82546_(target.m_20182_());

            // The target closes 55% of the gap each tick, capped at 0.85. Example: a 1-block gap
            // gives 0.55, and a 2-block gap gives 1.1, which is capped to 0.85.
            Vec3 correction = toDesired.m_82490_(DRAG_FOLLOW_SPEED);

            if (correction.m_82553_() > DRAG_MAX_SPEED) {
                correction = correction.m_82541_().m_82490_(DRAG_MAX_SPEED);
            }

            // Vertical speed is never above -0.04, so the dragged player is always pushed downward
            // and cannot rise.
            target.m_20334_(
                    correction.f_82479_,
                    Math.min(target.m_20184_().f_82480_, -0.04D),
                    correction.f_82481_
            );

            target.f_19864_ = true;

            sendActionBar(target, Component.m_237115_("29"));
            sendActionBar(player, Component.m_237115_("30"));
        }

        // Counts down an "adrenaline_crash" value in persistent data once per tick while it is
        // positive. On the tick it reaches 0, it applies f_19597_ and f_19599_ at amplifier 1 for
        // 400 ticks.
        int crash = player.getPersistentData().m_128451_("adrenaline_crash");

        if (crash > 0) {
            crash--;
            player.getPersistentData().m_128405_("adrenaline_crash", crash);

            if (crash == 0) {
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19597_,
                        400,
                        1
                ));

                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19599_,
                        400,
                        1
                ));
            }
        }
    }
}
