// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    BlockEntityWithoutLevelRenderer getCustomRenderer();

    /** What the stack's item handed to initializeClient, asked for once. */
    static IClientItemExtensions of(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item.clientExtensions == null) {
            item.initializeClient(extensions -> item.clientExtensions = extensions);
        }
        return item.clientExtensions;
    }
}
