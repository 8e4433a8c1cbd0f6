// Stand-in for Minecraft: draws an entity from its extracted render state; here drawing names the textures used.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity, S extends LivingEntityRenderState> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTick) {
    }

    public abstract List<Identifier> render(S state);

    public final List<Identifier> draw(T entity) {
        S state = createRenderState();
        extractRenderState(entity, state, 0.0F);
        return render(state);
    }
}
