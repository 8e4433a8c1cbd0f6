/*
 * On the client only, binds the sulfur spider entity type to SulfurSpiderRenderer's constructor
 * when renderers are registered. Any failure, including an unbound entity type, is logged as an
 * error and swallowed, so loading goes on but the spider is left without a renderer.
 */
package com.belvitra;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the sulfur spider renderer on EntityRenderersEvent.RegisterRenderers.
 */
@EventBusSubscriber(modid = "belvitra", value = Dist.CLIENT)
public final class SulfurWeaponsClient {

    public static final Logger LOGGER = LoggerFactory.getLogger("Chaos Cubed");

    private SulfurWeaponsClient() {
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        LOGGER.info("[Chaos Cubed] Registering sulfur spider renderer...");
        try {
            // The constructor reference is used as the renderer factory, so one renderer is built
            // from the context the event supplies.
            event.registerEntityRenderer(
                    SulfurWeapons.SULFUR_SPIDER.get(),
                    SulfurSpiderRenderer::new
            );
            LOGGER.info("[Chaos Cubed] Sulfur spider renderer registered successfully!");
        } catch (Throwable t) {
            LOGGER.error("[Chaos Cubed] Failed to register sulfur spider renderer!", t);
        }
    }
}
