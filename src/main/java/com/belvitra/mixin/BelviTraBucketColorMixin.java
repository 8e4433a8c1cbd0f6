package com.belvitra.mixin;

import com.belvitra.BelviTraColor;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Saves cube dye color to the bucket item when bucketed. */
@Mixin(SulfurCube.class)
public class BelviTraBucketColorMixin {

    /**
     * Runs after the vanilla bucket data is written, so the DYE set or removed here is final.
     */
    @Inject(method = "saveToBucketTag(Lnet/minecraft/world/item/ItemStack;)V", at = @At("RETURN"))
    private void chaoscubed$saveColorToBucket(ItemStack bucket, CallbackInfo ci) {
        if (BelviTraColor.getColorData() == null) return;
        // Cast through Object because the mixin class is not a SulfurCube at compile time.
        SulfurCube cube = (SulfurCube) (Object) this;
        byte colorByte = cube.getEntityData().get(BelviTraColor.getColorData());
        DyeColor color = BelviTraColor.fromByte(colorByte);
        // A null color, such as -1, removes DYE so a reused bucket stack keeps no stale dye.
        if (color != null) {
            // Store the dye in the bucket's DYE component
            bucket.set(DataComponents.DYE, color);
        } else {
            // Remove dye if cube has no color
            bucket.remove(DataComponents.DYE);
        }
    }
}
