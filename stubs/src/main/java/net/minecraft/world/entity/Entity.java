// Stand-in for Minecraft: an entity with synced data, position, motion and saved data.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    protected final RandomSource random = RandomSource.create();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean shiftKeyDown;
    private boolean removed;
    public boolean hurtMarked;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    public void saveWithoutId(ValueOutput output) {
        // Only subclass data is written here; Minecraft's saveWithoutId also writes position,
        // motion, UUID and other base fields first.
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        // Likewise only subclass data is read; base fields such as position are not restored here
        // as they are in Minecraft.
        readAdditionalSaveData(input);
    }

    public void tick() {
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public RandomSource getRandom() {
        return random;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    protected float getScale() {
        return 1.0F;
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() * getScale() / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight() * getScale(), z + half);
    }

    public boolean isPassenger() {
        // isPassenger and isVehicle are fixed at false here; in Minecraft they follow the entity's
        // vehicle and passengers.
        return false;
    }

    public boolean isVehicle() {
        return false;
    }

    public void setShiftKeyDown(boolean sneaking) {
        this.shiftKeyDown = sneaking;
    }

    public boolean isSteppingCarefully() {
        return shiftKeyDown;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Nothing is heard here.
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void remove(RemovalReason reason) {
        removed = true;
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.removeEntity(this);
        }
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
