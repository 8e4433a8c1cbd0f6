// Stand-in for Minecraft: draws a sulfur cube, an inner body inside an outer shell, with smaller textures for babies.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.cubemob.*;

public class SulfurCubeRenderer extends LivingEntityRenderer<SulfurCube, SulfurCubeRenderState> {
    public SulfurCubeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public SulfurCubeRenderState createRenderState() {
        return new SulfurCubeRenderState();
    }

    @Override
    public void extractRenderState(SulfurCube cube, SulfurCubeRenderState state, float partialTick) {
        super.extractRenderState(cube, state, partialTick);
        state.size = cube.getSize();
    }

    @Override
    public Identifier getTextureLocation(SulfurCubeRenderState state) {
        return texture("inner", state.isBaby);
    }

    public Identifier getOuterTextureLocation(SulfurCubeRenderState state) {
        return texture("outer", state.isBaby);
    }

    private static Identifier texture(String part, boolean small) {
        return Identifier.withDefaultNamespace("textures/entity/sulfur_cube/sulfur_cube_" + part + (small ? "_small" : "") + ".png");
    }

    @Override
    public List<Identifier> render(SulfurCubeRenderState state) {
        return List.of(getTextureLocation(state), getOuterTextureLocation(state));
    }
}
