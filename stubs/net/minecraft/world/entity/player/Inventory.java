// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = Arrays.asList(new ItemStack[36]);
    public ItemStack offhand = ItemStack.f_41583_;
    public int f_35977_;

    public Inventory() {
        f_35974_.replaceAll(slot -> ItemStack.f_41583_);
    }

    public ItemStack m_8020_(int slot) {
        return f_35974_.get(slot);
    }

    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }

    /** Nothing here watches the inventory, so there is no one to tell. */
    public void m_6596_() {
    }
}
