// Stand-in for Minecraft: a mob spawner and the type it spawns.
package net.minecraft.world.level.block.entity;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;

public class SpawnerBlockEntity {
    private EntityType<?> entityType;

    public void setEntityId(EntityType<?> type, RandomSource random) {
        this.entityType = type;
    }

    public EntityType<?> getEntityType() {
        return entityType;
    }
}
