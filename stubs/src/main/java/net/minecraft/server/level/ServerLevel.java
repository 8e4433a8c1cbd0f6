// Stand-in for Minecraft: a server level holding blocks and entities; each tick posts LevelTickEvent.Pre, then ticks the entities.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, SpawnerBlockEntity> spawners = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    @Override
    public boolean isClientSide() {
        return false;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public SpawnerBlockEntity getSpawner(BlockPos pos) {
        return spawners.computeIfAbsent(pos, p -> new SpawnerBlockEntity());
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        blocks.remove(pos);
        ItemStack tool = breaker instanceof LivingEntity living ? living.getMainHandItem() : ItemStack.EMPTY;
        // Drops come from the block's own list here, not from loot tables as in Minecraft.
        if (dropBlock && (!state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state))) {
            for (ItemStack drop : state.getBlock().getDrops()) {
                ItemEntity item = new ItemEntity(this, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, drop);
                item.setDefaultPickUpDelay();
                addFreshEntity(item);
            }
        }
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        // This always adds the entity and returns true; Minecraft's addFreshEntity returns false
        // for an entity whose UUID is already in the level.
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getAllEntities() {
        return List.copyOf(entities);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.getBoundingBox().intersects(area)).toList();
    }

    public void tick() {
        // A player's own client moves it: a motion the server sets reaches it only when marked.
        Map<Entity, Vec3> clientMotion = new HashMap<>();
        entities.stream().filter(e -> e instanceof Player).forEach(p -> clientMotion.put(p, p.getDeltaMovement()));
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
        for (Entity entity : getAllEntities()) {
            if (!entity.isRemoved()) {
                entity.tickCount++;
                entity.tick();
            }
        }
        clientMotion.forEach((player, motion) -> {
            if (!player.hurtMarked) {
                player.setDeltaMovement(motion);
            }
            player.hurtMarked = false;
        });
    }
}
