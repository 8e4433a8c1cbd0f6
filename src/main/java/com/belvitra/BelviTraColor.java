/*
 * Stores a sulfur cube's dye color as one byte in synced entity data and turns colors into texture
 * paths. The byte is the color's ordinal, and any byte outside the ordinal range, including
 * NO_COLOR, reads back as no color.
 */
package com.belvitra;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.item.DyeColor;

public final class BelviTraColor {
    private static EntityDataAccessor<Byte> colorData;
    public static final byte NO_COLOR = -1;
    private BelviTraColor() {
    }
    /**
     * Defines the SulfurCube data id on the first call and then returns the cached one. The method
     * is synchronized so that two concurrent first calls cannot each define an id.
     */
    public static synchronized EntityDataAccessor<Byte> getColorData() {
        if (colorData == null) {
            colorData = SynchedEntityData.defineId(SulfurCube.class, EntityDataSerializers.BYTE);
        }
        return colorData;
    }
    public static DyeColor fromByte(byte value) {
        // Both NO_COLOR (-1) and any byte past the last ordinal return null, which callers treat
        // as uncolored.
        if (value < 0 || value >= DyeColor.values().length) {
            return null;
        }
        return DyeColor.values()[value];
    }
    public static byte toByte(DyeColor color) {
        return (byte) color.ordinal();
    }
    public static String getOuterTexturePath(DyeColor color, boolean small) {
        // An uncolored cube falls back to the flat default textures, which sit outside the size
        // folders.
        if (color == null) {
            return small ? "textures/entity/sulfur_cube/sulfur_cube_outer_small.png"
                         : "textures/entity/sulfur_cube/sulfur_cube_outer.png";
        }
        String size = small ? "small" : "normal";
        // For example, red with small set to false gives
        // "textures/entity/sulfur_cube/normal/red_outer.png".
        return "textures/entity/sulfur_cube/" + size + "/" + color.getName() + "_outer.png";
    }
    public static String getInnerTexturePath(DyeColor color, boolean small) {
        if (color == null) {
            return small ? "textures/entity/sulfur_cube/sulfur_cube_inner_small.png"
                         : "textures/entity/sulfur_cube/sulfur_cube_inner.png";
        }
        String size = small ? "small" : "normal";
        return "textures/entity/sulfur_cube/" + size + "/" + color.getName() + "_inner.png";
    }
}
