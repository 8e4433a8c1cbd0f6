// Stand-in for Minecraft: the spawn placement types used here.
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = (level, pos, type) ->
            level.getBlockState(pos).isAir() && !level.getBlockState(pos.below()).isAir();

    private SpawnPlacementTypes() {
    }
}
