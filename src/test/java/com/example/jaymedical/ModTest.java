package com.example.jaymedical;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** Loads the mod on the client side once, and starts a server for each test. */
abstract class ModTest {
    private static int players;

    final Minecraft client = Minecraft.m_91087_();
    MinecraftServer server;

    @BeforeEach
    void startServer() throws Exception {
        ModLoader.load(Dist.CLIENT);
        server = new MinecraftServer();
        client.server = server;
    }

    /** A new name each time, since the mod keeps downed state by UUID across servers; its rolls never hit. */
    ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(server.level, "Player" + players++);
        player.random = () -> 0.5F;
        server.m_6846_().join(player);
        return player;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            client.tick();
            server.tick();
        }
    }

    /** Another player revives the downed one with an adrenaline syringe, which takes 100 ticks. */
    void revive(Player target) {
        ServerPlayer medic = join();
        hold(medic, ModItems.ADRENALINE_SYRINGE, 1);
        medic.rightClick(target);
        tick(100);
    }

    static ItemStack hold(Player player, RegistryObject<Item> item, int count) {
        ItemStack stack = new ItemStack(item.get(), count);
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, stack);
        return stack;
    }

    static void hurt(Player player, float amount) {
        player.m_6469_(new DamageSource(DamageTypes.GENERIC, null), amount);
    }

    static List<String> said(List<Component> messages) {
        return messages.stream().map(Component::getString).toList();
    }

    static String last(List<Component> messages) {
        return messages.get(messages.size() - 1).getString();
    }
}
