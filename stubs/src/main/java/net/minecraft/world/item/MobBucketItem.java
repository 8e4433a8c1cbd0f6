// Stand-in for Minecraft: a bucket holding a mob; emptying it spawns the mob with the bucket's data.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.cubemob.*;
import net.minecraft.world.item.context.*;

/**
 * Emptying this bucket only spawns its mob above the clicked block and gives back an empty bucket,
 * whereas Minecraft's MobBucketItem is a BucketItem that also pours its fluid.
 */
public class MobBucketItem extends Item {
    private final EntityType<? extends SulfurCube> type;

    public MobBucketItem(EntityType<? extends SulfurCube> type, Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.getLevel() instanceof ServerLevel level) {
            spawn(level, context.getItemInHand(), context.clickedPos().above());
            if (!context.player().getAbilities().instabuild) {
                context.player().setItemInHand(context.hand(), new ItemStack(Items.BUCKET));
            }
        }
        return InteractionResult.SUCCESS;
    }

    private void spawn(ServerLevel level, ItemStack bucket, BlockPos pos) {
        SulfurCube cube = type.create(level, EntitySpawnReason.BUCKET);
        CompoundTag data = bucket.get(DataComponents.BUCKET_ENTITY_DATA);
        if (data != null) {
            cube.loadFromBucketTag(data);
        }
        cube.setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        level.addFreshEntity(cube);
    }
}
