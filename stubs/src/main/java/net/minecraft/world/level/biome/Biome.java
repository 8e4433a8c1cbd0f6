// Stand-in for Minecraft: a biome (biomes are named by tags here).
package net.minecraft.world.level.biome;

public final class Biome {
    private Biome() {
    }
}
