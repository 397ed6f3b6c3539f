/*
 * Checks what loading the mod for the client sets up: the registered items, effects and creative
 * tab, a channel that can send, and the downed handling. It also checks the tab's title, icon and
 * item order, the client models, the give-up key and the syringe's custom renderer.
 */
package com.example.jaymedical;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.example.jaymedical.client.ClientModelHandler;
import com.example.jaymedical.client.GiveUpKeyHandler;
import com.example.jaymedical.network.GiveUpHoldPacket;
import com.example.jaymedical.network.NetworkHandler;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest extends ModTest {

    @Test
    void loadingRegistersItemsEffectsTabChannelAndSubscribers() {
        assertEquals(8, ForgeRegistries.VALUES.get(ForgeRegistries.ITEMS).size());
        assertEquals(3, ForgeRegistries.VALUES.get(ForgeRegistries.MOB_EFFECTS).size());
        assertEquals(Set.of(new ResourceLocation("jaymedical", "jay_medical_supplies")),
                ForgeRegistries.VALUES.get(Registries.f_279569_).keySet());
        ServerPlayer player = join();
        client.f_91074_ = player;
        assertDoesNotThrow(() -> NetworkHandler.CHANNEL.sendToServer(new GiveUpHoldPacket(false)));

        // Downing at 1 health with the two usual messages shows the mod's event handlers are
        // listening after loading.
        hurt(player, 30.0F);
        assertEquals(1.0F, player.m_21223_());
        assertEquals(List.of("8", "9"), said(player.messages));
    }

    @Test
    void creativeTabListsTheItemsInOrderUnderTheSyringe() {
        CreativeModeTab tab = ModCreativeTabs.JAY_MEDICAL_SUPPLIES.get();
        assertEquals("itemGroup.jaymedical.jay_medical_supplies", tab.title().getString());
        assertSame(ModItems.ADRENALINE_SYRINGE.get(), tab.icon().m_41720_());
        // The list is compared in the order the tab displays it, so reordering the tab fails here.
        assertEquals(List.of(ModItems.ADRENALINE_SYRINGE.get(), ModItems.SURV12.get(), ModItems.BANDAGE.get(),
                        ModItems.SPLINT.get(), ModItems.AI2.get(), ModItems.CARFIRSTAID.get(), ModItems.ANALGIN.get(),
                        ModItems.AUGMENTIN.get()),
                tab.displayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void clientRegistersModelsAndKeyAndDrawsTheSyringeModel() {
        for (ResourceLocation model : List.of(ClientModelHandler.SYRINGE_MODEL, ClientModelHandler.SPLINT_MODEL,
                ClientModelHandler.AI2_MODEL, ClientModelHandler.CARFIRSTAID_MODEL, ClientModelHandler.ANALGIN_MODEL)) {
            // Each model must be registered with the model manager under its own location.
            assertEquals(model, client.m_91304_().getModel(model).location());
        }
        assertTrue(client.keyMappings.contains(GiveUpKeyHandler.GIVE_UP_KEY));

        ItemStack syringe = ModItems.ADRENALINE_SYRINGE.get().m_7968_();
        // Drawing the syringe in the GUI context must go through SYRINGE_MODEL, which the item
        // renderer records as its last model.
        IClientItemExtensions.of(syringe).getCustomRenderer()
                .m_108829_(syringe, ItemDisplayContext.GUI, new PoseStack(), null, 15728880, 0);
        assertEquals(ClientModelHandler.SYRINGE_MODEL, client.m_91291_().lastModel.location());
    }
}
