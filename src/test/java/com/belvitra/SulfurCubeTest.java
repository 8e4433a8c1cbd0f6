/*
 * Checks how sulfur cubes react to player clicks, dropped items, death, ticking, saving, bucketing
 * and splitting. Each test spawns cubes into the fresh level through GameTest's helpers and drives
 * them with interactOn or level ticks, reading and setting colors through the synced byte. Tests
 * that loop over cases discard all entities between cases, so cubes and drops from one case are
 * not counted in the next.
 */
package com.belvitra;

import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.cubemob.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class SulfurCubeTest extends GameTest {

    private InteractionResult click(SulfurCube cube, Player player) {
        return player.interactOn(cube, InteractionHand.MAIN_HAND);
    }

    /**
     * Collects every item entity within 50 blocks of the origin, which covers where these tests
     * place everything.
     */
    private List<ItemEntity> drops() {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-50, -50, -50, 50, 50, 50));
    }

    @Test
    void slimeBlockGrowsTheCubeUpToFour() {
        SulfurCube cube = cube(2, false);
        Player player = player(level, new ItemStack(ModBlocks.SULFUR_SLIME_BLOCK, 2));
        // One slime block grows the cube from size 2 to 3 and one of the two blocks is used up.
        assertEquals(InteractionResult.SUCCESS, click(cube, player));
        assertEquals(3, cube.getSize());
        assertEquals(1, player.getMainHandItem().getCount());

        // With instabuild set, the cube still grows to 4 but the stack stays at 1.
        player.getAbilities().instabuild = true;
        click(cube, player);
        assertEquals(4, cube.getSize());
        assertEquals(1, player.getMainHandItem().getCount(), "creative keeps the block");

        player.getAbilities().instabuild = false;
        // At size 4 the click returns PASS and neither the size nor the stack changes.
        assertEquals(InteractionResult.PASS, click(cube, player), "a full-size cube leaves the click unhandled");
        assertEquals(4, cube.getSize());
        assertEquals(1, player.getMainHandItem().getCount());
    }

    @Test
    void clientLevelClickIsCancelledButChangesNothing() {
        // On a client-side level the click still reports SUCCESS, yet size and stack stay
        // unchanged.
        ClientLevel client = new ClientLevel();
        SulfurCube cube = EntityType.SULFUR_CUBE.create(client, EntitySpawnReason.NATURAL);
        Player player = player(client, new ItemStack(ModBlocks.SULFUR_SLIME_BLOCK));
        assertEquals(InteractionResult.SUCCESS, player.interactOn(cube, InteractionHand.MAIN_HAND));
        assertEquals(1, cube.getSize());
        assertEquals(1, player.getMainHandItem().getCount());
    }

    @Test
    void dyeColoursTheCubeButADyedMobBucketDoesNot() {
        SulfurCube cube = cube(1, false);
        Player player = player(level, new ItemStack(Items.RED_DYE));
        assertEquals(InteractionResult.SUCCESS, click(cube, player));
        assertEquals(DyeColor.RED, color(cube));
        assertTrue(player.getMainHandItem().isEmpty());

        // A bucket carrying a blue DYE component does not act as dye: the cube stays red.
        ItemStack bucket = new ItemStack(Items.SULFUR_CUBE_BUCKET);
        bucket.set(DataComponents.DYE, DyeColor.BLUE);
        click(cube, player(level, bucket));
        assertEquals(DyeColor.RED, color(cube));
    }

    @Test
    void babySwallowsSwallowablesAndLightSourcesAndShearsEjectThem() {
        // Each case feeds three items: one goes into the baby's BODY slot and two remain; shears
        // then empty the slot, take one point of damage and drop the item nearby.
        for (ItemStack food : List.of(new ItemStack(Items.SLIME_BLOCK, 3), new ItemStack(Items.TORCH, 3))) {
            SulfurCube baby = cube(1, true);
            Player player = player(level, food);
            assertEquals(InteractionResult.SUCCESS, click(baby, player));
            assertEquals("1 " + food.getItem(), baby.getItemBySlot(EquipmentSlot.BODY).toString());
            assertEquals(2, player.getMainHandItem().getCount());

            Player shearer = player(level, new ItemStack(Items.SHEARS));
            assertEquals(InteractionResult.SUCCESS, click(baby, shearer));
            assertTrue(baby.getItemBySlot(EquipmentSlot.BODY).isEmpty());
            assertEquals(1, shearer.getMainHandItem().getDamageValue());
            assertTrue(drops().stream().anyMatch(d -> d.getItem().is(food.getItem())));
            // Discarding everything keeps the first case's drop from satisfying the second case's
            // check.
            level.getAllEntities().forEach(e -> e.discard());
        }
    }

    @Test
    void adultDoesNotSwallowAndShearsOnAnEmptyBodyDoNothing() {
        SulfurCube adult = cube(1, false);
        Player player = player(level, new ItemStack(Items.TORCH));
        // An adult returns PASS for a torch and keeps its body slot empty; shears on an empty baby
        // also return PASS without wear.
        assertEquals(InteractionResult.PASS, click(adult, player));
        assertTrue(adult.getItemBySlot(EquipmentSlot.BODY).isEmpty());

        Player shearer = player(level, new ItemStack(Items.SHEARS));
        assertEquals(InteractionResult.PASS, click(cube(1, true), shearer));
        assertEquals(0, shearer.getMainHandItem().getDamageValue());
    }

    @Test
    void cubeAbsorbsADroppedSlimeBlockOnceItsPickupDelayIsOver() {
        SulfurCube cube = cube(1, false);
        // The item lies one block from the cube; two blocks go in, so a leftover of one shows a
        // single block was absorbed.
        ItemEntity item = new ItemEntity(level, 1, 0, 0, new ItemStack(ModBlocks.SULFUR_SLIME_BLOCK, 2));
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        level.tick();
        // After the first tick the pickup delay is still running, so the size stays 1.
        assertEquals(1, cube.getSize(), "not while the pickup delay lasts");

        item.setNoPickUpDelay();
        level.tick();
        // Once the delay is cleared, one tick grows the cube to 2 and leaves one block in the
        // stack.
        assertEquals(2, cube.getSize());
        assertEquals(1, item.getItem().getCount());
    }

    @Test
    void onlyASizeOneCubeDropsGooWhenItDies() {
        cube(1, false).kill(level);
        int goo = drops().stream().filter(d -> d.getItem().is(ModItems.SULFUR_GOO.get())).mapToInt(d -> d.getItem().getCount()).sum();
        // The goo count is random, so either 1 or 2 passes; the size-2 cube below must drop
        // nothing.
        assertTrue(goo == 1 || goo == 2, "goo: " + goo);

        level.getAllEntities().forEach(e -> e.discard());
        cube(2, false).kill(level);
        assertTrue(drops().isEmpty());
    }

    @Test
    void nearStillEntitiesOnASulfurSlimeBlockBounce() {
        // Three cubes and a player stand on the sulfur slime block at y=1: one moving down slowly
        // at -0.08, one sneaking, one falling fast at -0.5.
        level.setBlock(new BlockPos(0, 0, 0), ModBlocks.SULFUR_SLIME_BLOCK.get().defaultBlockState());
        SulfurCube still = cube(1, false);
        SulfurCube sneaking = cube(1, false);
        SulfurCube falling = cube(1, false);
        for (SulfurCube c : List.of(still, sneaking, falling)) {
            c.setPos(0.5, 1, 0.5);
            c.setDeltaMovement(0, c == falling ? -0.5 : -0.08, 0);
        }
        sneaking.setShiftKeyDown(true);
        Player player = player(level, ItemStack.EMPTY);
        player.setPos(0.5, 1, 0.5);
        level.addFreshEntity(player);
        level.tick();
        // Only the slow, non-sneaking ones bounce: the cube gets 0.416 and the player 0.4, while
        // the sneaking cube and the fast faller keep their motion.
        assertEquals(0.416, still.getDeltaMovement().y, 1e-9);
        assertEquals(0.4, player.getDeltaMovement().y, 1e-9, "the push reaches the player's client");
        assertEquals(-0.08, sneaking.getDeltaMovement().y, 1e-9);
        assertEquals(-0.5, falling.getDeltaMovement().y, 1e-9);
    }

    @Test
    void cubesBecomePersistentOnTheNextTick() {
        SulfurCube cube = cube(1, false);
        // A new cube is not persistent; one tick later it is, so it is kept from despawning.
        assertFalse(cube.isPersistenceRequired());
        level.tick();
        assertTrue(cube.isPersistenceRequired());
    }

    @Test
    void colourIsSavedAndLoadedAndOldSavesLoadUndyed() {
        SulfurCube cube = cube(2, false);
        dye(cube, DyeColor.LIME);
        CompoundTag saved = new CompoundTag();
        cube.saveWithoutId(saved);
        SulfurCube loaded = cube(1, false);
        // Saving a size-2 lime cube and loading the tag into a size-1 cube restores both color and
        // size.
        loaded.load(saved);
        assertEquals(DyeColor.LIME, color(loaded));
        assertEquals(2, loaded.getSize());

        SulfurCube old = cube(1, false);
        // An empty tag, with no color entry, loads as undyed, read back as null.
        old.load(new CompoundTag());
        assertNull(color(old));
    }

    @Test
    void bucketKeepsTheColourOfTheCubeItCaught() {
        // null covers the undyed cube: its bucket must carry no DYE component and release an
        // undyed cube.
        for (DyeColor colour : new DyeColor[] {DyeColor.PINK, null}) {
            SulfurCube cube = cube(3, false);
            if (colour != null) {
                dye(cube, colour);
            }
            Player player = player(level, new ItemStack(Items.BUCKET));
            assertEquals(InteractionResult.SUCCESS, click(cube, player));
            ItemStack bucket = player.getMainHandItem();
            assertEquals(colour, bucket.get(DataComponents.DYE));

            level.getAllEntities().forEach(e -> e.discard());
            // Entities are discarded before the bucket is emptied, so the search above (5,0,5)
            // finds only the released cube, which must keep size 3.
            bucket.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(5, 0, 5)));
            List<SulfurCube> spawned = level.getEntitiesOfClass(SulfurCube.class, new AABB(new BlockPos(5, 1, 5)));
            assertEquals(1, spawned.size());
            assertEquals(colour, color(spawned.get(0)));
            assertEquals(3, spawned.get(0).getSize());
            spawned.get(0).discard();
        }
    }

    @Test
    void splitCubesTakeTheParentsColour() {
        // A killed size-4 parent splits into at least two size-2 children, each carrying the
        // parent's color or none.
        for (DyeColor colour : new DyeColor[] {DyeColor.CYAN, null}) {
            SulfurCube parent = cube(4, false);
            if (colour != null) {
                dye(parent, colour);
            }
            parent.kill(level);
            List<SulfurCube> children = level.getEntitiesOfClass(SulfurCube.class, new AABB(-9, -9, -9, 9, 9, 9));
            assertTrue(children.size() >= 2);
            for (SulfurCube child : children) {
                assertEquals(2, child.getSize());
                assertEquals(colour, color(child));
            }
            children.forEach(c -> c.discard());
        }
        // The split color slot is empty after both kills, so no later cube picks it up.
        assertNull(BelviTraColorTransfer.getSplitColor());
    }
}
