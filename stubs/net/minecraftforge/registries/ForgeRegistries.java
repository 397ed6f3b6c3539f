// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ResourceKey<Item> ITEMS = new ResourceKey<>(new ResourceLocation("minecraft", "item"));
    public static final ResourceKey<MobEffect> MOB_EFFECTS = new ResourceKey<>(new ResourceLocation("minecraft", "mob_effect"));

    /** What the registry events filled, by registry. */
    public static final Map<ResourceKey<?>, Map<ResourceLocation, Object>> VALUES = new HashMap<>();
}
