package com.belvitra.broken;

import org.spongepowered.asm.mixin.Mixin;

/** Targets a class that does not exist: the start must fail rather than drop it. */
@Mixin(targets = "net.minecraft.world.NoSuchClass")
public class MissingTargetMixin {
}
