// Stand-in for Minecraft: where a spawn placement allows a mob to appear.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.server.level.*;

public interface SpawnPlacementType {
    boolean isSpawnPositionOk(ServerLevel level, BlockPos pos, EntityType<?> type);
}
