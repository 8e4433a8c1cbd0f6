/*
 * Gives each sulfur cube a synced byte that holds its dye color, where NO_COLOR means no dye. The
 * first value comes from a color stashed during a bucket spawn, or else from the split color. The
 * byte is written under COLOR_KEY on save and read back on load, where a pending bucket color
 * overrides the saved one. MobBucketItemSpawnMixin fills the stash at the start of spawn and
 * clears it at return, so the bucket path only affects cubes built inside that call.
 */
package com.belvitra.mixin;

import com.belvitra.BelviTraColor;
import com.belvitra.BelviTraColorTransfer;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Stores dye color on sulfur cubes; -1 means no color. */
@Mixin(SulfurCube.class)
public class BelviTraColorMixin {

    /**
     * The save and load hooks must both use this one key, or loaded cubes lose their color.
     */
    private static final String COLOR_KEY = "chaoscubed_color";

    @Inject(method = "defineSynchedData", at = @At("RETURN"))
    private void chaoscubed$defineColor(SynchedEntityData.Builder builder, CallbackInfo ci) {
        // Check for bucket color first, then split color
        DyeColor stored = BelviTraColorTransfer.getBucketSpawnColor();
        // The split color is only checked when no bucket spawn is in progress.
        if (stored == null) {
            stored = BelviTraColorTransfer.getSplitColor();
        }
        byte initialColor = stored != null ? BelviTraColor.toByte(stored) : BelviTraColor.NO_COLOR;
        // Every cube defines the entry, so the later get and set calls always find it.
        builder.define(BelviTraColor.getColorData(), initialColor);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
    private void chaoscubed$saveColor(ValueOutput output, CallbackInfo ci) {
        SulfurCube cube = (SulfurCube) (Object) this;
        byte colorByte = cube.getEntityData().get(BelviTraColor.getColorData());
        output.putByte(COLOR_KEY, colorByte);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    private void chaoscubed$loadColor(ValueInput input, CallbackInfo ci) {
        SulfurCube cube = (SulfurCube) (Object) this;
        
        byte colorByte;
        // During a bucket spawn, the bucket's dye replaces whatever color the save data holds.
        DyeColor stored = BelviTraColorTransfer.getBucketSpawnColor();
        
        if (stored != null) {
            colorByte = BelviTraColor.toByte(stored);
        } else {
            // Saves without the key fall back to NO_COLOR.
            colorByte = input.getByteOr(COLOR_KEY, BelviTraColor.NO_COLOR);
        }

        // Force update by setting to different value first, then correct value.
        // This ensures clients receive the dirty entity data update.
        cube.getEntityData().set(BelviTraColor.getColorData(), BelviTraColor.NO_COLOR);
        cube.getEntityData().set(BelviTraColor.getColorData(), colorByte);
    }
}
