/*
 * Registers one creative-mode tab for the jaymedical namespace through a deferred register, so the
 * tab is built only once CREATIVE_MODE_TABS has been registered with an event bus. The tab's title
 * comes from a translation key. Its icon is a fresh adrenaline syringe stack, and it lists eight
 * items taken from ModItems.
 */
package com.example.jaymedical;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "jaymedical");

    public static final RegistryObject<CreativeModeTab> JAY_MEDICAL_SUPPLIES = CREATIVE_MODE_TABS.register("jay_medical_supplies",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.jaymedical.jay_medical_supplies"))
                    .m_257737_(() -> ModItems.ADRENALINE_SYRINGE.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        // Items appear in the tab in this order. Each entry calls get() on a
                        // ModItems entry, so ModItems must already be registered when the tab's
                        // contents are built.
                        output.m_246326_(ModItems.ADRENALINE_SYRINGE.get());
                        output.m_246326_(ModItems.SURV12.get());
                        output.m_246326_(ModItems.BANDAGE.get());
                        output.m_246326_(ModItems.SPLINT.get());
                        output.m_246326_(ModItems.AI2.get());
                        output.m_246326_(ModItems.CARFIRSTAID.get());
                        output.m_246326_(ModItems.ANALGIN.get());
                        output.m_246326_(ModItems.AUGMENTIN.get());
                    })
                    .m_257652_());
}
