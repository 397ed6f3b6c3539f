/*
 * Registers five standalone models with the model loader during the client-only RegisterAdditional
 * event, so they are baked and can later be fetched by these locations, as the syringe renderer
 * does with SYRINGE_MODEL.
 */
package com.example.jaymedical.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaymedical", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModelHandler {
    /**
     * Each location is both the registration key below and the lookup key at render time, so the
     * two uses must name exactly the same path.
     */
    public static final ResourceLocation SYRINGE_MODEL = new ResourceLocation("jaymedical", "custom/adrenaline_syringe_model");
    public static final ResourceLocation SPLINT_MODEL = new ResourceLocation("jaymedical", "custom/splint_model");
    public static final ResourceLocation AI2_MODEL = new ResourceLocation("jaymedical", "custom/ai2_model");
    public static final ResourceLocation CARFIRSTAID_MODEL = new ResourceLocation("jaymedical", "custom/carfirstaid_model");
    public static final ResourceLocation ANALGIN_MODEL = new ResourceLocation("jaymedical", "custom/analgin_model");

    /**
     * Runs during model loading on the mod bus; a constant added above but not registered here
     * would not be baked.
     */
    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        event.register(SYRINGE_MODEL);
        event.register(SPLINT_MODEL);
        event.register(AI2_MODEL);
        event.register(CARFIRSTAID_MODEL);
        event.register(ANALGIN_MODEL);
    }
}
