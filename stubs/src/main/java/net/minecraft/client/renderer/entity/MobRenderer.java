// Stand-in for Minecraft: draws a mob.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;

public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState> extends LivingEntityRenderer<T, S> {
    protected MobRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
