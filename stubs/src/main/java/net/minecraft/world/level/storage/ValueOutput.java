// Stand-in for Minecraft: where an entity writes its saved data.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putByte(String key, byte value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);
}
