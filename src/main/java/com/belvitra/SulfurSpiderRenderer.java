/*
 * Draws SulfurSpider with the stock spider renderer, changing only the texture to one in the
 * belvitra namespace.
 */
package com.belvitra;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class SulfurSpiderRenderer extends SpiderRenderer<SulfurSpider> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "belvitra", "textures/entity/spider/spider.png");

    public SulfurSpiderRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Ignores the render state and returns one fixed texture, so every instance looks the same.
     */
    @Override
    public Identifier getTextureLocation(LivingEntityRenderState renderState) {
        return TEXTURE;
    }
}
