// Stand-in for Minecraft: draws a spider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.spider.*;

public class SpiderRenderer<T extends Spider> extends LivingEntityRenderer<T, LivingEntityRenderState> {
    private static final Identifier SPIDER_LOCATION = Identifier.withDefaultNamespace("textures/entity/spider/spider.png");

    public SpiderRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        // Only the body texture is used here; Minecraft's spider renderer also draws a glowing
        // eyes layer.
        return SPIDER_LOCATION;
    }
}
