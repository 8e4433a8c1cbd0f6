/*
 * Adds a dye color field to each cube render state, reached by casting the state to
 * BelviTraRenderStateExtension. The field stays null until it is set, and the getter returns
 * whatever the last setter call stored.
 */
package com.belvitra.mixin;

import com.belvitra.BelviTraRenderStateExtension;

import net.minecraft.client.renderer.entity.state.SulfurCubeRenderState;
import net.minecraft.world.item.DyeColor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives each render state a dye color reachable through BelviTraRenderStateExtension.
 */
@Mixin(SulfurCubeRenderState.class)
public class BelviTraRenderStateMixin implements BelviTraRenderStateExtension {

    @Unique
    private DyeColor chaoscubed$color;

    @Override
    public DyeColor chaoscubed$getColor() {
        return chaoscubed$color;
    }

    @Override
    public void chaoscubed$setColor(DyeColor color) {
        this.chaoscubed$color = color;
    }
}
