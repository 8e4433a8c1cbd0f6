/*
 * Checks the mod's registered content against the running game: blocks and their items and drops,
 * tool and armor stats, the sulfur spider's spawning, creative tab order, ore features and dungeon
 * spawners. Each test works on the shared server level from GameTest. Most checks build objects
 * directly and compare exact values; biome modifiers are read back from the mod's own files
 * through BiomeModifiers.load.
 */
package com.belvitra;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.MonsterRoomFeature;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.ModFile;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import org.junit.jupiter.api.Test;

class ContentTest extends GameTest {

    /**
     * Drops are discarded after being collected, so a second call at the same spot counts only its
     * own drops; an empty list means the tool could not harvest the block.
     */
    private List<ItemEntity> mine(Block block, ItemStack tool) {
        BlockPos pos = new BlockPos(3, 3, 3);
        level.setBlock(pos, block.defaultBlockState());
        level.destroyBlock(pos, true, player(level, tool));
        // The search box is the single block space at pos, so only drops spawned inside it count.
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos));
        drops.forEach(ItemEntity::discard);
        return drops;
    }

    @Test
    void blocksHaveTheirStatsItemsAndDrops() {
        // 21 blocks belong to the namespace; the loop then requires each one's item to be
        // registered under the block's own identifier.
        assertEquals(21, BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.namespace().equals("belvitra")).count());
        for (Identifier id : BuiltInRegistries.BLOCK.keySet()) {
            if (id.namespace().equals("belvitra")) {
                assertEquals(id, BuiltInRegistries.ITEM.getKey(BuiltInRegistries.BLOCK.getValue(id).asItem()));
            }
        }
        Block ore = ModBlocks.SULFUR_ORE_DEEPSLATE.get();
        assertEquals(4.5F, ore.defaultDestroyTime());
        assertEquals(SoundType.SULFUR, ModBlocks.SULFUR_GOLD_ORE.get().getSoundType());
        assertEquals(MapColor.COLOR_RED, ModBlocks.CINNABAR_IRON_ORE.get().defaultMapColor());

        // Both an iron and a sulfur pickaxe must harvest the deepslate ore, and the first drop
        // must be the ore block itself.
        for (ItemStack pickaxe : List.of(new ItemStack(Items.IRON_PICKAXE), new ItemStack(SulfurWeapons.SULFUR_PICKAXE.get()))) {
            assertEquals(ore.asItem(), mine(ore, pickaxe).get(0).getItem().getItem());
        }
        // Bare hands and a sword drop nothing, so the ore needs a fitting tool.
        assertTrue(mine(ore, ItemStack.EMPTY).isEmpty(), "by hand");
        assertTrue(mine(ore, new ItemStack(Items.IRON_SWORD)).isEmpty(), "wrong tool");
        // The sulfur slime block drops itself even when broken by hand.
        assertEquals(1, mine(ModBlocks.SULFUR_SLIME_BLOCK.get(), ItemStack.EMPTY).size());
    }

    @Test
    void toolsAndArmourFollowTheirMaterial() {
        Player player = player(level, new ItemStack(SulfurWeapons.SULFUR_AXE.get()));
        // Values are totals for a player holding the item, with the player's base values included.
        assertEquals(9.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(0.95, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        // Changing the held item replaces the axe's modifiers rather than adding to them: the
        // pickaxe alone gives 4.5 and 1.2.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SulfurWeapons.SULFUR_PICKAXE.get()));
        assertEquals(4.5, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(1.2, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);

        ItemStack chestplate = new ItemStack(SulfurWeapons.SULFUR_CHESTPLATE.get());
        assertEquals(384, chestplate.getMaxDamage());
        player.setItemSlot(EquipmentSlot.CHEST, chestplate);
        assertEquals(7.0, player.getAttributeValue(Attributes.ARMOR), 1e-6);
        assertEquals(906, new ItemStack(SulfurWeapons.SULFUR_SPEAR.get()).getMaxDamage());
        assertEquals(Rarity.UNCOMMON, chestplate.getRarity());
        // Repair accepts the crystal but not the goo.
        assertTrue(chestplate.isValidRepairItem(new ItemStack(ModItems.SULFUR_CRYSTAL.get())));
        assertFalse(chestplate.isValidRepairItem(new ItemStack(ModItems.SULFUR_GOO.get())));
    }

    @Test
    void sulfurSpiderHasAttributesPlacementEggAndBiomeSpawns() {
        EntityType<SulfurSpider> type = SulfurWeapons.SULFUR_SPIDER.get();
        assertEquals(16.0, type.create(level, EntitySpawnReason.NATURAL).getAttributeValue(Attributes.MAX_HEALTH));
        assertEquals(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.get(type).placement());
        assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacements.get(type).heightmap());
        // Stone at y=0 lets a spawn at y=1 pass; y=5 has no placed block beneath it, so the
        // ON_GROUND placement rejects it.
        BlockPos ground = new BlockPos(0, 0, 0);
        level.setBlock(ground, Blocks.STONE.defaultBlockState());
        assertTrue(SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, ground.above(), RandomSource.create()));
        assertFalse(SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, new BlockPos(0, 5, 0), RandomSource.create()));

        Player player = player(level, new ItemStack(SulfurWeapons.SULFUR_SPIDER_SPAWN_EGG.get()));
        // Using the egg on the ground block spawns one spider in the space above and uses up the
        // single egg, since the player's abilities are left unchanged.
        player.getMainHandItem().getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, ground));
        assertEquals(1, level.getEntitiesOfClass(SulfurSpider.class, new AABB(ground.above())).size());
        assertTrue(player.getMainHandItem().isEmpty());

        // The first add_spawns modifier in the mod's files must target the sulfur_caves biome tag
        // and list only the spider.
        BiomeModifiers.BiomeModifier spawns = BiomeModifiers.load(ModFile.find()).stream()
                .filter(m -> m.type().equals("neoforge:add_spawns")).findFirst().orElseThrow();
        assertEquals("#belvitra:sulfur_caves", spawns.biomes());
        assertEquals(List.of(type), spawns.spawns());
    }

    @Test
    void creativeTabsPlaceEntriesInTheirCommentedOrder() {
        // Each expected string is the item paths in display order, joined by spaces; a mod item
        // sits right after the vanilla item it follows, e.g. sulfur_sword after iron_sword.
        assertEquals("slime_ball sulfur_goo sulfur_crystal red_dye blue_dye", entries("ingredients"));
        assertEquals("iron_sword sulfur_sword iron_spear sulfur_spear iron_axe sulfur_axe iron_boots sulfur_helmet sulfur_chestplate "
                + "sulfur_leggings sulfur_boots", entries("combat"));
        assertTrue(entries("tools_and_utilities").contains("iron_hoe sulfur_shovel sulfur_pickaxe sulfur_axe sulfur_hoe"));
        assertEquals("spider_spawn_egg sulfur_spider_spawn_egg", entries("spawn_eggs"));
        assertEquals("slime_block sulfur_slime_block honey_block", entries("redstone_blocks"));
        String natural = entries("natural_blocks");
        assertTrue(natural.startsWith("coal_ore sulfur_coal_ore cinnabar_coal_ore deepslate_coal_ore sulfur_ore sulfur_ore_deepslate "
                + "sulfur_sulfur_ore cinnabar_sulfur_ore iron_ore sulfur_iron_ore cinnabar_iron_ore"), natural);
        // Here the sulfur slime block comes after honey_block, whereas the redstone tab puts it
        // before.
        assertTrue(natural.endsWith("honey_block sulfur_slime_block"), natural);
    }

    @Test
    void missingAnchorSkipsTheRestOfThatTabOnly() {
        // A combat tab without iron_spear: sulfur_spear, which follows it, is missing, and so are
        // the later sulfur axe and armor although iron_axe and iron_boots exist; the spawn_eggs
        // tab still fills completely.
        CreativeModeTab combat = new CreativeModeTab(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("combat")), () -> List.of(Items.IRON_SWORD, Items.IRON_AXE, Items.IRON_BOOTS));
        assertEquals("iron_sword sulfur_sword iron_axe iron_boots", entries(combat));
        assertEquals("spider_spawn_egg sulfur_spider_spawn_egg", entries("spawn_eggs"));
    }

    private static String entries(String tab) {
        return entries(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.withDefaultNamespace(tab)));
    }

    private static String entries(CreativeModeTab tab) {
        // buildContents runs before each read, so each call sees the tab's entries as they are
        // filled now.
        tab.buildContents();
        return String.join(" ", tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).path()).toList());
    }

    @Test
    void oreFeaturesPutEachOreIntoItsHostStone() {
        BiomeModifiers.BiomeModifier ores = BiomeModifiers.load(ModFile.find()).stream()
                .filter(m -> m.type().equals("neoforge:add_features")).findFirst().orElseThrow();
        assertEquals("#minecraft:is_overworld", ores.biomes());
        // 20 ore features; the chain below maps each ore's path to what it must replace: a
        // cinnabar_ prefix to minecraft:cinnabar, sulfur_ore to the stone replaceables tag,
        // sulfur_ore_deepslate to the deepslate one, and anything else to minecraft:sulfur. E.g.
        // sulfur_iron_ore must replace minecraft:sulfur.
        assertEquals(20, ores.features().size());
        for (BiomeModifiers.OreFeature feature : ores.features()) {
            String ore = BuiltInRegistries.BLOCK.getKey(feature.ores().get(0)).path();
            String host = ore.startsWith("cinnabar_") ? "minecraft:cinnabar" : ore.equals("sulfur_ore") ? "#minecraft:stone_ore_replaceables"
                    : ore.equals("sulfur_ore_deepslate") ? "#minecraft:deepslate_ore_replaceables" : "minecraft:sulfur";
            assertEquals(List.of(host), feature.replaces(), ore);
        }
        // A features entry naming no registered ore must make parsing throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> BiomeModifiers.parse(BelviTraMod.id("bad"), JsonParser.parseString(
                "{\"type\":\"neoforge:add_features\",\"biomes\":\"#minecraft:is_overworld\",\"features\":[\"belvitra:no_such_ore\"]}").getAsJsonObject()));
    }

    @Test
    void aboutOneDungeonInFiveSpawnsSulfurSpiders() {
        // A fixed seed keeps the counts repeatable; over 2000 rooms the window 340 to 460 brackets
        // the expected 400, one room in five.
        RandomSource random = RandomSource.create(42);
        Map<EntityType<?>, Integer> counts = new HashMap<>();
        for (int i = 0; i < 2000; i++) {
            BlockPos pos = new BlockPos(i, 0, 0);
            new MonsterRoomFeature().place(level, random, pos);
            counts.merge(level.getSpawner(pos).getEntityType(), 1, Integer::sum);
        }
        // remove returns the spider count and leaves only the other types for the set check; if no
        // sulfur spider was chosen, unboxing the null result throws.
        int spiders = counts.remove(SulfurWeapons.SULFUR_SPIDER.get());
        assertTrue(spiders > 340 && spiders < 460, "sulfur spiders: " + spiders);
        // The remaining types must be exactly these three vanilla mobs; any other type fails the
        // test.
        assertEquals(Set.of(EntityType.SKELETON, EntityType.ZOMBIE, EntityType.SPIDER), counts.keySet());
    }
}
