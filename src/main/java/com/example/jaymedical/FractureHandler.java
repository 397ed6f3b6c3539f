package com.example.jaymedical;

import java.util.Random;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Reacts to every player damage event. A fracture is never re-applied while one is active, so
 * later hits do not refresh its duration.
 */
@Mod.EventBusSubscriber(modid = "jaymedical")
public class FractureHandler {
    
    /**
     * A fall dealing exactly 4.0 passes the check below, since only amounts under this are
     * ignored.
     */
    private static final float FALL_DAMAGE_THRESHOLD = 4.0f; // минимальный урон от падения
    private static final float FRACTURE_CHANCE = 0.75f; // 75% шанс перелома
    private static final Random RANDOM = new Random();
    
    @SubscribeEvent
    public static void onDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        
        if (player.m_9236_().m_5776_()) return;
        
        // Рандомный низкий шанс перелома при получении любого урона, кроме падения
        // Только если игрок ещё не имеет перелома
        if (!event.getSource().m_276093_(DamageTypes.f_268671_)) {
            if (!player.m_21023_(ModEffects.FRACTURE.get())) {
                // The any-hit roll uses the player's own random source, while the fall roll below
                // uses the shared RANDOM.
                float randomChance = player.m_217043_().m_188501_();
                // Низкий шанс получить перелом (8% при любом ударе)
                if (randomChance < 0.08f) {
                    player.m_7292_(new MobEffectInstance(
                        ModEffects.FRACTURE.get(),
                        6000 // 5 минут
                    ));
                }
            }
        }
        
        // Проверяем тип урона (падение)
        if (!event.getSource().m_276093_(DamageTypes.f_268671_)) return;
        
        // Reached only for the damage type excluded from the 8% roll above, so one hit never gets
        // both rolls.
        float damage = event.getAmount();
        
        // Проверяем порог урона
        if (damage < FALL_DAMAGE_THRESHOLD) return;
        
        // Проверяем, есть ли уже перелом
        if (player.m_21023_(ModEffects.FRACTURE.get())) {
            // Если уже есть перелом, не даём его снова
            return;
        }
        
        // Шанс получить перелом (75% при достижении порога)
        if (RANDOM.nextFloat() < FRACTURE_CHANCE) {
            // Накладываем перелом на 5 минут (6000 тиков)
            player.m_7292_(new MobEffectInstance(
                ModEffects.FRACTURE.get(),
                6000 // 5 минут
            ));
        }
    }
}
