// Stand-in for Minecraft: fills the vanilla registries before mods load.
package net.minecraft.server;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class Bootstrap {
    private Bootstrap() {
    }

    public static void bootStrap() {
        Blocks.AIR.getId();
        EntityType.PLAYER.getWidth();
        Items.AIR.asItem();
        CreativeModeTabs.bootStrap();
    }
}
