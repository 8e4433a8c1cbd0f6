// Stand-in for Minecraft: each entity type's spawn placement and the predicate its natural spawns must pass.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.levelgen.*;
import net.neoforged.neoforge.event.entity.*;

public final class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    private SpawnPlacements() {
    }

    public record Data(SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevel level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
            SpawnPredicate<T> predicate, RegisterSpawnPlacementsEvent.Operation operation) {
        Data old = DATA.get(type);
        SpawnPredicate<T> merged = predicate;
        if (old != null && operation != RegisterSpawnPlacementsEvent.Operation.REPLACE) {
            SpawnPredicate<T> first = (SpawnPredicate) old.predicate();
            merged = operation == RegisterSpawnPlacementsEvent.Operation.OR
                    ? (t, l, r, p, rand) -> first.test(t, l, r, p, rand) || predicate.test(t, l, r, p, rand)
                    : (t, l, r, p, rand) -> first.test(t, l, r, p, rand) && predicate.test(t, l, r, p, rand);
        }
        DATA.put(type, new Data(placement, heightmap, merged));
    }

    public static Data get(EntityType<?> type) {
        return DATA.get(type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevel level, EntitySpawnReason reason,
            BlockPos pos, RandomSource random) {
        Data data = DATA.get(type);
        // Here the placement type must also accept the position, whereas Minecraft's
        // checkSpawnRules tests only the predicate and leaves placement to a separate
        // isSpawnPositionOk check.
        return data == null || data.placement().isSpawnPositionOk(level, pos, type)
                && ((SpawnPredicate) data.predicate()).test(type, level, reason, pos, random);
    }
}
