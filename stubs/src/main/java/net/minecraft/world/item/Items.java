// Stand-in for Minecraft: the vanilla items the mod and its world touch.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

/**
 * Block items such as the ores, the slime and honey blocks and the torch are plain Items tied to
 * no block here, while Minecraft registers them as BlockItems of their blocks; the bucket and iron
 * boots also get bare properties, without Minecraft's stack limit of 16 or armour stats.
 */
public final class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item SLIME_BALL = register("slime_ball");
    public static final Item SLIME_BLOCK = register("slime_block");
    public static final Item HONEY_BLOCK = register("honey_block");
    public static final Item COAL_ORE = register("coal_ore");
    public static final Item DEEPSLATE_COAL_ORE = register("deepslate_coal_ore");
    public static final Item IRON_ORE = register("iron_ore");
    public static final Item COPPER_ORE = register("copper_ore");
    public static final Item GOLD_ORE = register("gold_ore");
    public static final Item REDSTONE_ORE = register("redstone_ore");
    public static final Item EMERALD_ORE = register("emerald_ore");
    public static final Item LAPIS_ORE = register("lapis_ore");
    public static final Item DIAMOND_ORE = register("diamond_ore");
    public static final Item TORCH = register("torch");
    public static final Item RED_DYE = register("red_dye", Item::new, new Item.Properties().component(DataComponents.DYE, DyeColor.RED));
    public static final Item BLUE_DYE = register("blue_dye", Item::new, new Item.Properties().component(DataComponents.DYE, DyeColor.BLUE));
    public static final Item IRON_SWORD = register("iron_sword", Item::new, new Item.Properties().sword(ToolMaterial.IRON, 3.0F, -2.4F));
    public static final Item IRON_SPEAR = register("iron_spear", Item::new, new Item.Properties().spear(ToolMaterial.IRON));
    public static final Item IRON_AXE = register("iron_axe", Item::new, new Item.Properties().axe(ToolMaterial.IRON, 6.0F, -3.1F));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", Item::new, new Item.Properties().pickaxe(ToolMaterial.IRON, 1.0F, -2.8F));
    public static final Item IRON_HOE = register("iron_hoe", Item::new, new Item.Properties().hoe(ToolMaterial.IRON, -2.0F, -1.0F));
    public static final Item IRON_BOOTS = register("iron_boots");
    public static final Item SHEARS = register("shears", Item::new, new Item.Properties().durability(238));
    public static final Item BUCKET = register("bucket");
    public static final Item SULFUR_CUBE_BUCKET = register("sulfur_cube_bucket",
            p -> new MobBucketItem(EntityType.SULFUR_CUBE, p), new Item.Properties());
    public static final Item SPIDER_SPAWN_EGG = register("spider_spawn_egg", SpawnEggItem::new,
            new Item.Properties().spawnEgg(EntityType.SPIDER));

    private Items() {
    }

    private static Item register(String name) {
        return register(name, Item::new, new Item.Properties());
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return BuiltInRegistries.ITEM.register(id, factory.apply(properties.setId(ResourceKey.create(Registries.ITEM, id))));
    }
}
