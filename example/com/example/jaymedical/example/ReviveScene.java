/*
 * Runs one revive as a plain program rather than a test. It loads the mod for the client side and
 * starts a server with two players. Alex takes a 30-point fall and Sam, 1 block away with two
 * adrenaline syringes in slot 0, right-clicks Alex. The server then ticks 100 times, and the
 * program prints each player's messages, last action bar text and health.
 */
package com.example.jaymedical.example;

import java.util.List;

import com.example.jaymedical.ModItems;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays one scene through the stand-in host: Alex falls and goes down, and Sam revives Alex with
 * an adrenaline syringe, holding the use for the 5 seconds it takes.
 */
public final class ReviveScene {

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer();
        ServerPlayer alex = new ServerPlayer(server.level, "Alex");
        ServerPlayer sam = new ServerPlayer(server.level, "Sam");
        server.m_6846_().join(alex);
        server.m_6846_().join(sam);
        sam.position = new Vec3(1.0D, 0.0D, 0.0D);
        sam.m_150109_().m_6836_(0, new ItemStack(ModItems.ADRENALINE_SYRINGE.get(), 2));

        alex.m_6469_(new DamageSource(DamageTypes.f_268671_, null), 30.0F);
        sam.rightClick(alex);
        // The 100 server ticks match the 5-second use at 20 ticks a second. Only the server ticks
        // here, so no client tick events are posted.
        for (int tick = 0; tick < 100; tick++) {
            server.tick();
        }

        for (ServerPlayer player : List.of(alex, sam)) {
            System.out.println(player.m_7755_() + " was told: " + player.messages);
            // actionBar keeps every action bar text sent. Only the last one is shown, or none when
            // the list is empty.
            System.out.println("  last action bar: " + (player.actionBar.isEmpty() ? "none" : player.actionBar.get(player.actionBar.size() - 1)));
            System.out.println("  health " + player.m_21223_() + " of " + player.m_21233_());
        }
    }
}
