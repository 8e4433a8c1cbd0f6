// Stand-in for Minecraft: the vanilla creative tabs, holding the vanilla entries the mod's insertions anchor on.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public final class CreativeModeTabs {
    static {
        // Each tab lists only these few entries, where Minecraft's tabs hold many more.
        register("ingredients", List.of(Items.SLIME_BALL, Items.RED_DYE, Items.BLUE_DYE));
        register("natural_blocks", List.of(Items.COAL_ORE, Items.DEEPSLATE_COAL_ORE, Items.IRON_ORE, Items.COPPER_ORE,
                Items.GOLD_ORE, Items.REDSTONE_ORE, Items.EMERALD_ORE, Items.LAPIS_ORE, Items.DIAMOND_ORE, Items.HONEY_BLOCK));
        register("redstone_blocks", List.of(Items.SLIME_BLOCK, Items.HONEY_BLOCK));
        register("combat", List.of(Items.IRON_SWORD, Items.IRON_SPEAR, Items.IRON_AXE, Items.IRON_BOOTS));
        register("tools_and_utilities", List.of(Items.SHEARS, Items.IRON_PICKAXE, Items.IRON_AXE, Items.IRON_HOE, Items.BUCKET));
        register("spawn_eggs", List.of(Items.SPIDER_SPAWN_EGG));
    }

    private CreativeModeTabs() {
    }

    public static void bootStrap() {
    }

    private static void register(String name, List<ItemLike> entries) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
        BuiltInRegistries.CREATIVE_MODE_TAB.register(key.identifier(), new CreativeModeTab(key, () -> entries));
    }
}
