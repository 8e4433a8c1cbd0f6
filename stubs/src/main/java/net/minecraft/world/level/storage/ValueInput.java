// Stand-in for Minecraft: where an entity reads its saved data back.
package net.minecraft.world.level.storage;

public interface ValueInput {
    byte getByteOr(String key, byte fallback);

    int getIntOr(String key, int fallback);

    boolean getBooleanOr(String key, boolean fallback);
}
