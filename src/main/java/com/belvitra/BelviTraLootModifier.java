package com.belvitra;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * When a cube mob of size 1 dies it drops 1 – 2 {@code sulfur_goo} items.
 *
 * <p>Handled at {@link LivingDeathEvent}.</p>
 */
@EventBusSubscriber(modid = BelviTraMod.MOD_ID)
public final class BelviTraLootModifier {

    private static final Logger LOGGER = LoggerFactory.getLogger("belvitra/LootModifier");

    private BelviTraLootModifier() {}

    /**
     * Called from {@link BelviTraMod} during construction to log registration.
     */
    public static void register() {
        LOGGER.info("[Chaos Cubed] Loot modifier registered (baby sulfur cube death drop).");
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity instanceof AbstractCubeMob cube)) return;
        // Applies to any AbstractCubeMob, not just SulfurCube; 1 is the smallest size.
        if (cube.getSize() != 1) return; // only baby (smallest) cubes drop goo

        // Drops spawn only on the server, so clients never create phantom items.
        if (!(entity.level() instanceof ServerLevel level)) return;

        // Drop 1–2 sulfur_goo
        int amount = 1 + entity.getRandom().nextInt(2); // 1 or 2
        cube.spawnAtLocation(level,
                new ItemStack(ModItems.SULFUR_GOO.get(), amount));

        LOGGER.info("[Chaos Cubed] Dropped {} sulfur_goo at baby sulfur cube death.", amount);
    }
}
