// Stand-in for Minecraft: the sulfur cube; it holds a block in its body slot, can be sheared and caught in a bucket.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class SulfurCube extends AbstractCubeMob {
    public SulfurCube(EntityType<? extends SulfurCube> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
    }

    public void shear(ServerLevel level, SoundSource source, ItemStack shears) {
        playSound(SoundEvents.SULFUR_CUBE_SHEAR, 1.0F, 1.0F);
        ItemStack body = getItemBySlot(EquipmentSlot.BODY);
        setItemSlot(EquipmentSlot.BODY, ItemStack.EMPTY);
        spawnAtLocation(level, body);
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!player.getItemInHand(hand).is(Items.BUCKET)) {
            return InteractionResult.PASS;
        }
        ItemStack bucket = new ItemStack(Items.SULFUR_CUBE_BUCKET);
        saveToBucketTag(bucket);
        player.setItemInHand(hand, bucket);
        discard();
        return InteractionResult.SUCCESS;
    }

    public void saveToBucketTag(ItemStack bucket) {
        CompoundTag data = new CompoundTag();
        data.putInt("Size", getSize());
        data.putBoolean("Baby", isBaby());
        bucket.set(DataComponents.BUCKET_ENTITY_DATA, data);
    }

    public void loadFromBucketTag(CompoundTag data) {
        setSize(data.getIntOr("Size", 1), true);
        setBaby(data.getBooleanOr("Baby", false));
    }
}
