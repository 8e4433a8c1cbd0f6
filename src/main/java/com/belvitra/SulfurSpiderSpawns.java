package com.belvitra;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the sulfur spider spawn placement through
 * {@link RegisterSpawnPlacementsEvent}.
 */
@EventBusSubscriber(modid = "belvitra")
public final class SulfurSpiderSpawns {

    /**
     * Logger name is "Chaos Cubed", not the "belvitra/..." form the other classes use.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("Chaos Cubed");

    /** Biome tag for the sulfur caves. */
    public static final TagKey<Biome> SULFUR_CAVES = TagKey.create(
            Registries.BIOME,
            Identifier.fromNamespaceAndPath("belvitra", "sulfur_caves"));

    private SulfurSpiderSpawns() {}

    /**
     * Only logs; the placement itself is added by onSpawnPlacementRegister.
     */
    public static void register() {
        LOGGER.info("[Chaos Cubed] Sulfur Spider spawn placement + biome spawn list will be registered via NeoForge events/JSON.");
    }

    /**
     * Registers the spider's placement with {@code Operation.OR}.
     * Any failure is logged and ignored.
     */
    @SubscribeEvent
    public static void onSpawnPlacementRegister(RegisterSpawnPlacementsEvent event) {
        // Catching Throwable keeps any failure here from stopping the event; the spider then
        // spawns without this placement.
        try {
            EntityType<SulfurSpider> spiderType = SulfurWeapons.SULFUR_SPIDER.get();
            // A null type is logged and skipped rather than passed to event.register.
            if (spiderType == null) {
                LOGGER.warn("[Chaos Cubed] SULFUR_SPIDER entity type is null — skipping spawn placement.");
                return;
            }

            // Ground placement with the standard monster spawn rules.
            event.register(
                    spiderType,
                    SpawnPlacementTypes.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Monster::checkMonsterSpawnRules,
                    RegisterSpawnPlacementsEvent.Operation.OR
            );

            // OR merges this check with any other predicate for the type, so a spawn is allowed if
            // either one passes.
            LOGGER.info("[Chaos Cubed] Sulfur Spider spawn placement registered (ON_GROUND + MOTION_BLOCKING_NO_LEAVES + Monster.checkMonsterSpawnRules).");
        } catch (Throwable t) {
            LOGGER.warn("[Chaos Cubed] Failed to register Sulfur Spider spawn placement.", t);
        }
    }
}
