// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

/** Health, damage, effects and the item in use. At 0 health the entity is dead. */
public abstract class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(Attributes.f_22276_);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
        health = m_21233_();
    }

    public abstract ItemStack m_21120_(InteractionHand hand);

    public abstract void setItemInHand(InteractionHand hand, ItemStack stack);

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        // Only max health has an instance here, unlike the game, which also gives players movement
        // speed, attack damage and others.
        return attribute == Attributes.f_22276_ ? maxHealth : null;
    }

    public float m_21233_() {
        return (float) maxHealth.m_22115_();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        if (health > 0.0F) {
            m_21153_(health + amount);
        }
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    /** Posts LivingDamageEvent; unless a listener cancels it, health drops by the event's amount. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0.0F) return false;
        // Only LivingDamageEvent is posted here, and no armor, resistance effect or hurt cooldown
        // lowers the amount, unlike the game.
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Reaching 0 health posts no LivingDeathEvent here, unlike Forge.
        m_21153_(health - event.getAmount());
        return true;
    }

    public void m_6074_() {
        m_6469_(new DamageSource(DamageTypes.GENERIC_KILL, null), Float.MAX_VALUE);
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    /** Keeps the stronger instance, or of two equally strong ones the longer. */
    public boolean m_7292_(MobEffectInstance instance) {
        // No MobEffectEvent is posted here, and a weaker but longer instance is dropped, not kept
        // hidden to return later as in the game.
        MobEffectInstance old = effects.get(instance.effect);
        if (old != null && (old.amplifier > instance.amplifier
                || old.amplifier == instance.amplifier && old.duration >= instance.duration)) {
            return false;
        }
        effects.put(instance.effect, instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    protected void tickEffects() {
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            // An instance that an earlier effect removed or replaced this tick is skipped.
            if (effects.get(instance.effect) != instance) continue;
            if (instance.effect.m_6584_(instance.duration, instance.amplifier)) {
                instance.effect.m_6742_(this, instance.amplifier);
            }
            // Expiry posts no MobEffectEvent.Expired here, unlike Forge.
            if (--instance.duration <= 0) {
                effects.remove(instance.effect, instance);
            }
        }
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        usedHand = hand;
        // No LivingEntityUseItemEvent is posted at start, tick, stop or finish in this stub,
        // unlike Forge.
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    /** Lets go of the item in use before it finishes. */
    public void m_21253_() {
        if (m_6117_()) {
            useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        }
        useItem = ItemStack.f_41583_;
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
    }

    /** The broken item's animation, which nothing here shows. */
    public void m_21190_(InteractionHand hand) {
    }

    /** A use stops when its stack leaves the hand; when its time runs out the result goes back into the hand. */
    protected void tickUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(usedHand) != useItem) {
            useItem = ItemStack.f_41583_;
        } else if (--useItemRemaining <= 0) {
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            useItem = ItemStack.f_41583_;
            setItemInHand(usedHand, result);
        }
    }
}
