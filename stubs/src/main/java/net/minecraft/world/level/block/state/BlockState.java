// Stand-in for Minecraft: a block as placed in the world (blocks here have one state).
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.*;
import net.minecraft.server.packs.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
    public boolean isAir() {
        return getBlock == Blocks.AIR;
    }

    public boolean is(Block block) {
        return getBlock == block;
    }

    public boolean is(TagKey<Block> tag) {
        return DataPack.tag(tag).contains(BuiltInRegistries.BLOCK.getKey(getBlock));
    }

    public boolean requiresCorrectToolForDrops() {
        return getBlock.requiresCorrectToolForDrops();
    }
}
