/*
 * Lets a server-side sulfur cube grow by picking up dropped sulfur slime blocks. On each level
 * tick, before the world updates, every cube below size 4 scans a box 1.5 blocks wider than its
 * own bounding box for item entities holding that block. It takes one block from the first stack
 * it finds, grows by one size and plays the absorb sound. Client levels are ignored.
 */
package com.belvitra;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventBusSubscriber(modid = "belvitra")
public final class BelviTraGrowthHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger("belvitra/GrowthHandler");
    private static final int MAX_GROW_SIZE = 4;
    private static final double PICKUP_RADIUS = 1.5;

    private BelviTraGrowthHandler() {
    }

    /**
     * Only logs a message, because the tick listener is attached through the class annotation.
     */
    public static void register() {
        LOGGER.info("[Chaos Cubed] Sulfur cube growth handler registered (slime block pickup only).");
    }

    @SubscribeEvent
    public static void onLevelTickPre(LevelTickEvent.Pre event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }
        // Walks a copy of every entity in the level on every tick, so an item discarded below
        // does not change the collection being walked.
        List<Entity> entities = new ArrayList<>();
        serverLevel.getAllEntities().forEach(entities::add);
        for (Entity entity : entities) {
            if (!(entity instanceof SulfurCube cube)) {
                continue;
            }
            int size = cube.getSize();
            // A size-3 cube can grow once more to reach 4, and after that it never absorbs again.
            if (size >= MAX_GROW_SIZE) {
                continue;
            }

            AABB scanBox = cube.getBoundingBox().inflate(PICKUP_RADIUS);
            List<ItemEntity> items = serverLevel.getEntitiesOfClass(ItemEntity.class, scanBox);
            for (ItemEntity itemEntity : items) {
                ItemStack stack = itemEntity.getItem();
                // Stacks that still have a pickup delay, such as ones just dropped, are left until
                // the delay ends.
                if (stack.getItem() == ModBlocks.SULFUR_SLIME_BLOCK.asItem() && !itemEntity.hasPickUpDelay()) {
                    stack.shrink(1);
                    // Removing the last block empties the stack, so the item entity is discarded;
                    // otherwise the reduced stack is written back.
                    if (stack.isEmpty()) {
                        itemEntity.discard();
                    } else {
                        itemEntity.setItem(stack);
                    }
                    // The new size comes from the value read before the scan, and the break limits
                    // each cube to one block per tick, so a size-1 cube needs at least three ticks
                    // to reach 4.
                    cube.setSize(size + 1, true);
                    cube.playSound(SoundEvents.SULFUR_CUBE_ABSORB, 1.0F, 1.0F);
                    LOGGER.info("[Chaos Cubed] Sulfur cube picked up a sulfur_slime_block from the ground and grew to size {}.", cube.getSize());
                    break;
                }
            }
        }
    }
}
