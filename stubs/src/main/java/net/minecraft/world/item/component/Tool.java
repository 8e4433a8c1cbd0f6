// Stand-in for Minecraft: what a tool may mine with drops.
package net.minecraft.world.item.component;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record Tool(TagKey<Block> incorrectForDrops, TagKey<Block> mineable, float speed) {
    public boolean isCorrectForDrops(BlockState state) {
        return mineable != null && !state.is(incorrectForDrops) && state.is(mineable);
    }
}
