// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent {
        public void register(ResourceLocation model) {
            // Loads the model at once, while Forge only adds it to a set baked later.
            Minecraft.m_91087_().m_91304_().load(model);
        }
    }
}
