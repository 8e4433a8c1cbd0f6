package com.belvitra;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sulfur ore generation is done by JSON biome modifiers under
 * {@code data/neoforge/biome_modifier/}; this class only logs that fact.
 */
public final class SulfurOreGenHandler {

    private static final Logger LOGGER =
            LoggerFactory.getLogger("belvitra/OreGenHandler");

    /**
     * No instances; the class has no listeners and only logs.
     */
    private SulfurOreGenHandler() {}

    /**
     * Called from {@link BelviTraMod} during construction.
     *
     * <p>Logs that world gen is handled by the JSON biome modifiers.</p>
     */
    public static void register() {
        LOGGER.info("[Chaos Cubed] Ore generation handled via JSON biome modifiers (data/neoforge/biome_modifier/*.json).");
    }
}
