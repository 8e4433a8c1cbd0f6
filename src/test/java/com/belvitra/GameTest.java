/*
 * Shared base for the game tests: boots the mod loader once per test class and offers helpers that
 * spawn a sized sulfur cube into the level, make a player holding an item, and read or write a
 * cube's color through its synced byte.
 */
package com.belvitra;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.cubemob.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;
import org.junit.jupiter.api.*;

abstract class GameTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh level.
     */
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void boot() {
        ModLoader.boot();
    }

    SulfurCube cube(int size, boolean baby) {
        SulfurCube cube = EntityType.SULFUR_CUBE.create(level, EntitySpawnReason.NATURAL);
        cube.setSize(size, true);
        cube.setBaby(baby);
        level.addFreshEntity(cube);
        return cube;
    }

    static Player player(Level level, ItemStack held) {
        Player player = new Player(level, "Steve");
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    static DyeColor color(SulfurCube cube) {
        return BelviTraColor.fromByte(cube.getEntityData().get(BelviTraColor.getColorData()));
    }

    static void dye(SulfurCube cube, DyeColor color) {
        cube.getEntityData().set(BelviTraColor.getColorData(), BelviTraColor.toByte(color));
    }
}
