/*
 * Lets dungeon spawners sometimes hold a sulfur spider. When the spawner mob is being chosen, this
 * hook rolls once; on a hit it returns the spider and skips the vanilla choice.
 */
package com.belvitra.mixin;

import com.belvitra.SulfurWeapons;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.levelgen.feature.MonsterRoomFeature;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds a chance for the spawner mob to be a sulfur spider instead.
 */
@Mixin(MonsterRoomFeature.class)
public class MonsterRoomFeatureMixin {

    @Inject(method = "randomEntityId(Lnet/minecraft/util/RandomSource;)Lnet/minecraft/world/entity/EntityType;", at = @At("HEAD"), cancellable = true)
    private void chaoscubed$maybeSulfurSpider(RandomSource random,
            CallbackInfoReturnable<EntityType<?>> cir) {
        // If the spider type is not yet available, the vanilla choice runs unchanged.
        EntityType<?> sulfurSpider = SulfurWeapons.SULFUR_SPIDER.get();
        if (sulfurSpider == null) return; // not registered yet
        // nextInt(5) gives 0 to 4, so one value in five wins, which is 20 percent; on a miss, the
        // vanilla pick draws from the same random source.
        if (random.nextInt(5) == 0) { // 1-in-5 chance
            cir.setReturnValue(sulfurSpider);
        }
    }
}
