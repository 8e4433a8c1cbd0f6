/*
 * Swaps a sulfur cube's textures by its dye color in three stages. When the renderer fills the
 * render state, the cube's synced color byte is decoded and stored on the state through the
 * extension interface. For the length of render, that color and the baby flag sit in
 * BelviTraColorTransfer's current slots, which both texture lookups read; render's return calls
 * clear, and ClientTest checks that the current color is null afterwards. A lookup that finds no
 * color sets no return value, so the vanilla code picks the texture.
 */
package com.belvitra.mixin;

import com.belvitra.BelviTraColor;
import com.belvitra.BelviTraColorTransfer;
import com.belvitra.BelviTraMod;
import com.belvitra.BelviTraRenderStateExtension;

import net.minecraft.client.renderer.entity.SulfurCubeRenderer;
import net.minecraft.client.renderer.entity.state.SulfurCubeRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.item.DyeColor;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Draws a dyed sulfur cube with its color's textures; undyed cubes keep the vanilla ones. */
@Mixin(SulfurCubeRenderer.class)
public class SulfurCubeRendererMixin {

    /** Copies the synced color into the render state. */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/monster/cubemob/SulfurCube;Lnet/minecraft/client/renderer/entity/state/SulfurCubeRenderState;F)V",
            at = @At("RETURN"))
    private void chaoscubed$extractColor(SulfurCube cube, SulfurCubeRenderState state, float partialTick, CallbackInfo ci) {
        ((BelviTraRenderStateExtension) state).chaoscubed$setColor(
                BelviTraColor.fromByte(cube.getEntityData().get(BelviTraColor.getColorData())));
    }

    /** Color and baby flag are handed to the texture lookups through the current slots while the cube is drawn. */
    @Inject(method = "render(Lnet/minecraft/client/renderer/entity/state/SulfurCubeRenderState;)Ljava/util/List;", at = @At("HEAD"))
    private void chaoscubed$beginDraw(SulfurCubeRenderState state, CallbackInfoReturnable<List<Identifier>> cir) {
        // The color comes from the render state filled by extractRenderState, not from the live
        // entity; an undyed cube passes null through here.
        BelviTraColorTransfer.setCurrentColor(((BelviTraRenderStateExtension) state).chaoscubed$getColor());
        // The baby flag is handed to the texture path builders; in ClientTest a baby cube maps to
        // the small folder and an adult to the normal one.
        BelviTraColorTransfer.setCurrentBaby(state.isBaby);
    }

    /**
     * Runs at RETURN, after render has produced its texture list, so the slots hold this cube's
     * values only while it is being drawn.
     */
    @Inject(method = "render(Lnet/minecraft/client/renderer/entity/state/SulfurCubeRenderState;)Ljava/util/List;", at = @At("RETURN"))
    private void chaoscubed$endDraw(SulfurCubeRenderState state, CallbackInfoReturnable<List<Identifier>> cir) {
        // Without this step, any lookup made later outside render would still see this cube's
        // color.
        BelviTraColorTransfer.clear();
    }

    /**
     * Cancellable at HEAD: setting a return value skips the vanilla lookup, while leaving it unset
     * lets vanilla run unchanged.
     */
    @Inject(method = "getTextureLocation(Lnet/minecraft/client/renderer/entity/state/SulfurCubeRenderState;)Lnet/minecraft/resources/Identifier;",
            at = @At("HEAD"), cancellable = true)
    private void chaoscubed$innerTexture(SulfurCubeRenderState state, CallbackInfoReturnable<Identifier> cir) {
        // The color is read from the transfer slot rather than from the state parameter, so it is
        // set only while render is running.
        DyeColor color = BelviTraColorTransfer.getCurrentColor();
        if (color != null) {
            // Example: a LIGHT_BLUE baby gives
            // belvitra:textures/entity/sulfur_cube/small/light_blue_inner.png, as ClientTest
            // checks.
            cir.setReturnValue(BelviTraMod.id(BelviTraColor.getInnerTexturePath(color, BelviTraColorTransfer.isCurrentBaby())));
        }
    }

    @Inject(method = "getOuterTextureLocation", at = @At("HEAD"), cancellable = true)
    private void chaoscubed$outerTexture(SulfurCubeRenderState state, CallbackInfoReturnable<Identifier> cir) {
        DyeColor color = BelviTraColorTransfer.getCurrentColor();
        if (color != null) {
            // Same pattern as the inner lookup; a red adult gives
            // belvitra:textures/entity/sulfur_cube/normal/red_outer.png.
            cir.setReturnValue(BelviTraMod.id(BelviTraColor.getOuterTexturePath(color, BelviTraColorTransfer.isCurrentBaby())));
        }
    }
}
