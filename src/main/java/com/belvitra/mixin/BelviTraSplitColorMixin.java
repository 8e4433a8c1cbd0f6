package com.belvitra.mixin;

import com.belvitra.BelviTraColor;
import com.belvitra.BelviTraColorTransfer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Hands a dyed cube's color to the smaller cubes its split creates. */
@Mixin(AbstractCubeMob.class)
public class BelviTraSplitColorMixin {

    /**
     * The split runs inside remove, so the color is stashed before any smaller cube defines its
     * synced data. An undyed cube stashes null, which reads as no color.
     */
    @Inject(method = "remove(Lnet/minecraft/world/entity/Entity$RemovalReason;)V", at = @At("HEAD"))
    private void chaoscubed$stashSplitColor(Entity.RemovalReason reason, CallbackInfo ci) {
        if ((Object) this instanceof SulfurCube cube) {
            BelviTraColorTransfer.setSplitColor(
                    BelviTraColor.fromByte(cube.getEntityData().get(BelviTraColor.getColorData())));
        }
    }

    /** Cleared after the split, so the color never reaches a cube created later on this thread. */
    @Inject(method = "remove(Lnet/minecraft/world/entity/Entity$RemovalReason;)V", at = @At("RETURN"))
    private void chaoscubed$clearSplitColor(Entity.RemovalReason reason, CallbackInfo ci) {
        BelviTraColorTransfer.clearSplitColor();
    }
}
