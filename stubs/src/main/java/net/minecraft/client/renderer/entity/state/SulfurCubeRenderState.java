// Stand-in for Minecraft: the render state of a sulfur cube.
package net.minecraft.client.renderer.entity.state;

public class SulfurCubeRenderState extends LivingEntityRenderState {
    public int size = 1;
}
