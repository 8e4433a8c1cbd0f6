package com.belvitra;

import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point for Chaos Cubed.
 *
 * <p>Registers items, blocks and weapons on the mod event bus and sets up the
 * event handlers.</p>
 */
@Mod(BelviTraMod.MOD_ID)
public final class BelviTraMod {

    /** Mod ID — must match {@code modId} in {@code neoforge.mods.toml}. */
    public static final String MOD_ID = "belvitra";

    /** Shared SLF4J logger; all log lines are prefixed {@code [Chaos Cubed]}. */
    public static final Logger LOGGER =
            LoggerFactory.getLogger(MOD_ID);

    /**
     * Constructs the mod entry point.
     *
     * <p>Registration order:</p>
     * <ol>
     *   <li>{@link ModItems}           — items</li>
     *   <li>{@link ModBlocks}          — blocks</li>
     *   <li>{@link SulfurWeapons}      — weapons</li>
     *   <li>{@link BelviTraLootModifier} — baby cube death drop</li>
     *   <li>{@link BelviTraInteractHandler} — right-click grow/dye/swallow handler</li>
     *   <li>{@link BelviTraGrowthHandler}</li>
     *   <li>{@link SulfurOreGenHandler}</li>
     *   <li>{@link SulfurSpiderSpawns}</li>
     *   <li>client-only listeners</li>
     * </ol>
     *
     * @param modBus mod event bus injected by FML
     */
    public BelviTraMod(IEventBus modBus) {
        LOGGER.info("[Chaos Cubed] Initializing…");

        // Items, blocks and weapons go onto the mod bus before the handlers below, which only log.
        ModItems.register(modBus);
        ModBlocks.register(modBus);
        SulfurWeapons.register(modBus);

        // Register events + handlers
        BelviTraLootModifier.register();
        // Like the loot modifier, this only logs; its listener is attached through the class's
        // @EventBusSubscriber annotation.
        BelviTraInteractHandler.register();
        BelviTraGrowthHandler.register();
        SulfurOreGenHandler.register();

        // SulfurSpider spawn placement — registered via event in SulfurSpiderSpawns
        SulfurSpiderSpawns.register();

        // Client-only: client setup and renderer listeners
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            // Client-only method references stay behind the dist check, so a dedicated server
            // never adds these listeners.
            modBus.addListener(BelviTraModClient::onClientSetup);
            modBus.addListener(SulfurWeaponsClient::onRegisterRenderers);
        }

        LOGGER.info("[Chaos Cubed] Ready.");
    }

    // -------------------------------------------------------------------------
    // Convenience helper
    // -------------------------------------------------------------------------

    /**
     * Creates an {@link Identifier} in the {@code belvitra} namespace.
     *
     * @param path resource path relative to the namespace root
     * @return new {@link Identifier}
     */
    public static Identifier id(String path) {
        // For example, id("sulfur_goo") gives belvitra:sulfur_goo.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
