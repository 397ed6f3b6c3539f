// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * A player keeps every message it is sent. tick, rightClick and the public fields are what the
 * host turns a person's input into.
 */
public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    public final List<Component> messages = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();

    /** The UUID follows from the name, as on an offline server. */
    protected Player(Level level, String name) {
        // Hashes the bare name, while an offline server hashes it with an OfflinePlayer: prefix,
        // so the UUIDs differ.
        super(level, UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    public Component m_7755_() {
        return Component.literal(name);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    public void m_5661_(Component message, boolean overlay) {
        (overlay ? actionBar : messages).add(message);
    }

    public void m_36176_(ItemStack stack, boolean traceItem) {
        // Only lists the stack in the level's drops; the game spawns an item entity near the
        // player.
        m_9236_().drops.add(stack);
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : inventory.offhand;
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.m_6836_(inventory.f_35977_, stack);
        } else {
            inventory.offhand = stack;
        }
    }

    /**
     * No food exhaustion, natural regeneration or hurt cooldown is ticked here, unlike the game.
     */
    public void tick() {
        if (m_21223_() <= 0.0F) return;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        tickEffects();
        tickUsingItem();
        move();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Right-click with the held item; a cancelled event keeps the item from being used. */
    public void rightClick() {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, InteractionHand.MAIN_HAND))) return;
        ItemStack stack = m_21205_();
        if (!stack.m_41619_()) {
            setItemInHand(InteractionHand.MAIN_HAND, stack.m_41720_().m_7203_(m_9236_(), this, InteractionHand.MAIN_HAND).object());
        }
    }

    /** Right-click on another entity. */
    public void rightClick(Entity target) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, InteractionHand.MAIN_HAND, target));
    }
}
