/*
 * Registers the mod's eight items in a deferred register, and each supplier builds its item lazily
 * with its own Item.Properties. The creative tab and the items' own code reach these entries
 * through get(), which works only after ITEMS is registered.
 */
package com.example.jaymedical;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "jaymedical");

    /**
     * SURV12 passes 1 to the first setter here, and Surv12Item's constructor then adds a second
     * properties call with 3.
     */
    public static final RegistryObject<Item> SURV12 = ITEMS.register("surv12", () ->
            new Surv12Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BANDAGE = ITEMS.register("bandage", () ->
            new BandageItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ADRENALINE_SYRINGE = ITEMS.register("adrenaline_syringe", () ->
            new AdrenalineSyringeItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> SPLINT = ITEMS.register("splint", () ->
            new SplintItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> AI2 = ITEMS.register("ai2", () ->
            new AI2Item(new Item.Properties().m_41487_(16)));
    /**
     * CARFIRSTAID and ANALGIN are the two entries that pass 1 to the first setter and also 4 to
     * the second setter, the same setter Surv12Item calls with 3.
     */
    public static final RegistryObject<Item> CARFIRSTAID = ITEMS.register("carfirstaid", () ->
            new CarFirstAidItem(new Item.Properties().m_41487_(1).m_41503_(4)));
    public static final RegistryObject<Item> ANALGIN = ITEMS.register("analgin", () ->
            new AnalginItem(new Item.Properties().m_41487_(1).m_41503_(4)));
    public static final RegistryObject<Item> AUGMENTIN = ITEMS.register("augmentin", () ->
            new AugmentinItem(new Item.Properties().m_41487_(16)));
}
