package com.belvitra;

import net.minecraft.world.item.DyeColor;

/**
 * Per-thread slots that pass a cube's color and baby flag between calls on the same thread. A
 * value left set carries over into the next use on that thread unless it is cleared.
 */
public final class BelviTraColorTransfer {
    private static final ThreadLocal<DyeColor> CURRENT_COLOR = new ThreadLocal<>();
    private static final ThreadLocal<Boolean> CURRENT_IS_BABY = new ThreadLocal<>();

    // Transfer slot: color handed over to a cube spawned from a bucket
    private static final ThreadLocal<DyeColor> BUCKET_SPAWN_COLOR = new ThreadLocal<>();
    // Transfer slot for split: color to apply to the cubes created by a split
    private static final ThreadLocal<DyeColor> SPLIT_COLOR = new ThreadLocal<>();

    private BelviTraColorTransfer() {
    }

    /**
     * Setting null reads back the same as never setting a value.
     */
    public static void setCurrentColor(DyeColor color) {
        CURRENT_COLOR.set(color);
    }

    public static DyeColor getCurrentColor() {
        return CURRENT_COLOR.get();
    }

    public static void setCurrentBaby(boolean isBaby) {
        CURRENT_IS_BABY.set(isBaby);
    }

    /**
     * An unset slot reads as false.
     */
    public static boolean isCurrentBaby() {
        Boolean b = CURRENT_IS_BABY.get();
        return b != null && b;
    }

    /**
     * Resets only the current color and baby slots. The bucket and split slots each need their own
     * clear call.
     */
    public static void clear() {
        CURRENT_COLOR.remove();
        CURRENT_IS_BABY.remove();
    }

    // -- Bucket spawn color handoff --
    public static void setBucketSpawnColor(DyeColor color) {
        BUCKET_SPAWN_COLOR.set(color);
    }

    public static DyeColor getBucketSpawnColor() {
        return BUCKET_SPAWN_COLOR.get();
    }

    public static void clearBucketSpawnColor() {
        BUCKET_SPAWN_COLOR.remove();
    }

    // -- Split color handoff --
    public static void setSplitColor(DyeColor color) {
        SPLIT_COLOR.set(color);
    }

    public static DyeColor getSplitColor() {
        return SPLIT_COLOR.get();
    }

    public static void clearSplitColor() {
        SPLIT_COLOR.remove();
    }
}
