// Stand-in for Minecraft: the sounds of a block.
package net.minecraft.world.level.block;

/**
 * Names only; Minecraft's hold volume, pitch and sounds.
 */
public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType DEEPSLATE = new SoundType("deepslate");
    public static final SoundType SLIME_BLOCK = new SoundType("slime_block");
    public static final SoundType SULFUR = new SoundType("sulfur");
    public static final SoundType CINNABAR = new SoundType("cinnabar");
}
