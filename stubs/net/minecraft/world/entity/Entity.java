// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** The host moves, turns and crouches an entity through its public fields. */
public abstract class Entity {
    private final Level level;
    private final UUID uuid;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean sprinting;
    public Vec3 position = Vec3.f_82478_;
    public Vec3 look = new Vec3(0.0D, 0.0D, 1.0D);
    public boolean sneaking;
    public Pose pose = Pose.STANDING;
    /**
     * Each entity gets its own java.util.Random here, not the game's random source.
     */
    public RandomSource random = new Random()::nextFloat;
    public boolean f_19864_;

    protected Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public void m_20124_(Pose pose) {
        this.pose = pose;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public Vec3 m_20154_() {
        return look;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public float m_20270_(Entity other) {
        return (float) position.m_82546_(other.position).m_82553_();
    }

    public boolean m_6144_() {
        return sneaking;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** Moves by the delta movement over a flat floor at y = 0, which stops a fall. */
    protected void move() {
        // Unlike the game's move, no block collides except this floor, and landing deals no fall
        // damage.
        position = position.m_82549_(deltaMovement);
        if (position.f_82480_ < 0.0D) {
            position = new Vec3(position.f_82479_, 0.0D, position.f_82481_);
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0D, deltaMovement.f_82481_);
        }
    }
}
