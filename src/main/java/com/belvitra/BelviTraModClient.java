package com.belvitra;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-side mod initialization for Chaos Cubed.
 *
 * <p>Loaded only on the client.  Currently handles:</p>
 * <ul>
 *   <li>{@link FMLClientSetupEvent} — logs readiness.</li>
 * </ul>
 */
@Mod(value = "belvitra", dist = Dist.CLIENT)
public final class BelviTraModClient {

    /**
     * Logger name is "belvitra/client".
     */
    private static final Logger LOGGER =
            LoggerFactory.getLogger(BelviTraMod.MOD_ID + "/client");

    /**
     * Constructor called by FML when the mod is loaded on the client.
     *
     * @param modBus mod event bus injected by FML
     */
    public BelviTraModClient(IEventBus modBus) {
        // FML constructs this only on the client because of dist = CLIENT. It adds no listeners;
        // BelviTraMod adds onClientSetup.
        LOGGER.info("[Chaos Cubed] Client init.");
    }

    /**
     * {@link FMLClientSetupEvent} listener.
     *
     * @param event client setup event
     */
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Logs through the main mod logger, not this class's own.
        BelviTraMod.LOGGER.info("[Chaos Cubed] Client setup complete.");
    }
}
