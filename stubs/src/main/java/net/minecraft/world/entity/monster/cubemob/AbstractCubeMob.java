// Stand-in for Minecraft: a cube mob of size 1 and up; a bigger one that is killed splits into smaller ones.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public abstract class AbstractCubeMob extends Mob {
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.defineId(AbstractCubeMob.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.defineId(AbstractCubeMob.class, EntityDataSerializers.BOOLEAN);

    protected AbstractCubeMob(EntityType<? extends AbstractCubeMob> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ID_SIZE, 1);
        builder.define(DATA_BABY, false);
    }

    public int getSize() {
        return entityData.get(ID_SIZE);
    }

    public void setSize(int size, boolean resetHealth) {
        int clamped = Math.max(1, Math.min(size, 127));
        entityData.set(ID_SIZE, clamped);
        if (resetHealth) {
            setHealth(clamped * clamped);
        }
    }

    @Override
    public boolean isBaby() {
        return entityData.get(DATA_BABY);
    }

    public void setBaby(boolean baby) {
        entityData.set(DATA_BABY, baby);
    }

    @Override
    protected float getScale() {
        return getSize();
    }

    @Override
    public void remove(RemovalReason reason) {
        int size = getSize();
        if (reason == RemovalReason.KILLED && size > 1 && level() instanceof ServerLevel serverLevel) {
            int count = 2 + random.nextInt(3);
            for (int i = 0; i < count; i++) {
                AbstractCubeMob child = (AbstractCubeMob) getType().create(serverLevel, EntitySpawnReason.TRIGGERED);
                child.setSize(size / 2, true);
                child.setPos(getX() + (i % 2 - 0.5) * size / 4.0, getY() + 0.5, getZ() + (i / 2 - 0.5) * size / 4.0);
                serverLevel.addFreshEntity(child);
            }
        }
        super.remove(reason);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Size", getSize() - 1);
        output.putBoolean("Baby", isBaby());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setSize(input.getIntOr("Size", 0) + 1, false);
        setBaby(input.getBooleanOr("Baby", false));
    }
}
