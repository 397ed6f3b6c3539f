package com.example.jaymedical;

import com.example.jaymedical.network.NetworkHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. The items, effects and the creative tab exist only once their holders are
 * registered to the mod bus here; the network channel gets its message ids here too.
 */
@Mod("jaymedical")
public class JayMedical {

    public JayMedical() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        NetworkHandler.register();
    }
}
