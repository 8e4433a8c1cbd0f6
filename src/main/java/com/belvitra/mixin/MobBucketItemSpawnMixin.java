package com.belvitra.mixin;

import com.belvitra.BelviTraColor;
import com.belvitra.BelviTraColorTransfer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Transfers dye color from bucket to cube when spawning. */
@Mixin(MobBucketItem.class)
public class MobBucketItemSpawnMixin {

    /**
     * Runs before the bucket spawns its cube, so the dye is stashed while the new cube defines and
     * loads its synced data.
     */
    @Inject(method = "spawn(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/core/BlockPos;)V",
            at = @At("HEAD"))
    private void chaoscubed$stashBucketColor(ServerLevel level, ItemStack bucketStack, BlockPos pos, CallbackInfo ci) {
        // Clear first, so a color left by an earlier spawn never reaches this one, even when the
        // bucket has no dye.
        BelviTraColorTransfer.clearBucketSpawnColor();
        if (BelviTraColor.getColorData() == null) return;
        DyeColor color = bucketStack.get(DataComponents.DYE);
        if (color != null) {
            BelviTraColorTransfer.setBucketSpawnColor(color);
        }
    }

    @Inject(method = "spawn(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/core/BlockPos;)V",
            at = @At("RETURN"))
    private void chaoscubed$clearBucketColor(ServerLevel level, ItemStack bucketStack, BlockPos pos, CallbackInfo ci) {
        // Update cubes at the spawn position that missed the bucket color
        if (BelviTraColor.getColorData() != null) {
            DyeColor color = bucketStack.get(DataComponents.DYE);
            if (color != null) {
                byte colorByte = BelviTraColor.toByte(color);
                // Covers only the one block at pos, and only the cube just spawned there, which
                // has not ticked yet, is recolored; a cube already standing there keeps its own.
                AABB area = new AABB(pos);
                for (SulfurCube cube : level.getEntitiesOfClass(SulfurCube.class, area)) {
                    if (cube.tickCount > 0) continue;
                    // Force update by setting to different value first, then correct value.
                    // This ensures clients receive the dirty entity data update.
                    cube.getEntityData().set(BelviTraColor.getColorData(), BelviTraColor.NO_COLOR);
                    cube.getEntityData().set(BelviTraColor.getColorData(), colorByte);
                }
            }
        }
        // Cleared even when no color was set, so the stash never outlives this spawn call.
        BelviTraColorTransfer.clearBucketSpawnColor();
    }
}
