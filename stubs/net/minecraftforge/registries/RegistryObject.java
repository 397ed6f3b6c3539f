// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Reads its value from the registry, so it has one only once the registry event has run. */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<?> registryKey;
    private final ResourceLocation id;

    RegistryObject(ResourceKey<?> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = ForgeRegistries.VALUES.getOrDefault(registryKey, Map.of()).get(id);
        return (T) Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
    }
}
