// Stand-in for Minecraft: saved data by key; it is what ValueOutput writes and ValueInput reads here.
package net.minecraft.nbt;

import java.util.*;
import net.minecraft.world.level.storage.*;

public class CompoundTag implements ValueOutput, ValueInput {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public void putByte(String key, byte value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public byte getByteOr(String key, byte fallback) {
        // Getters here read only values put with the same type; Minecraft's CompoundTag converts
        // between numeric tags.
        return values.get(key) instanceof Byte b ? b : fallback;
    }

    @Override
    public int getIntOr(String key, int fallback) {
        return values.get(key) instanceof Integer i ? i : fallback;
    }

    @Override
    public boolean getBooleanOr(String key, boolean fallback) {
        return values.get(key) instanceof Boolean b ? b : fallback;
    }
}
