package com.belvitra;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;

/** Boots the mod once through the stand-in loader, as the client start does, and makes worlds to play in. */
abstract class GameTest {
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
