package com.belvitra;

import net.minecraft.world.item.DyeColor;

/**
 * Extra render state for a sulfur cube: the dye colour captured during extraction.
 */
public interface BelviTraRenderStateExtension {

    /** Returns the custom dye colour for this cube. */
    DyeColor chaoscubed$getColor();

    /** Sets the custom dye colour. */
    void chaoscubed$setColor(DyeColor color);
}
