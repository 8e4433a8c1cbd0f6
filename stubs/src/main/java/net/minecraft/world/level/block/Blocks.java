// Stand-in for Minecraft: the vanilla blocks the world and the ore features here use.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public final class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block DEEPSLATE = register("deepslate");
    public static final Block SULFUR = register("sulfur");
    public static final Block CINNABAR = register("cinnabar");
    public static final Block SPAWNER = register("spawner");

    private Blocks() {
    }

    /**
     * Every block gets bare properties here (no destroy time, stone sound, no map colour), unlike
     * Minecraft's own settings for each block.
     */
    private static Block register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return BuiltInRegistries.BLOCK.register(id, new Block(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id))));
    }
}
