// Stand-in for Minecraft: the dungeon feature; it places a spawner of a random dungeon mob.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;

public class MonsterRoomFeature {
    private static final EntityType<?>[] MOBS = {EntityType.SKELETON, EntityType.ZOMBIE, EntityType.ZOMBIE, EntityType.SPIDER};

    /**
     * Only sets the spawner; Minecraft also builds the room and its chests.
     */
    public boolean place(ServerLevel level, RandomSource random, BlockPos origin) {
        level.setBlock(origin, Blocks.SPAWNER.defaultBlockState());
        level.getSpawner(origin).setEntityId(randomEntityId(random), random);
        return true;
    }

    private EntityType<?> randomEntityId(RandomSource random) {
        return MOBS[random.nextInt(MOBS.length)];
    }
}
