/*
 * Builds block and item registers for the "belvitra" namespace. Static fields fill the block
 * register as the class initializes, and register attaches both registers to the mod event bus and
 * adds a block item for each block. Two helper methods give each ore family the same strength,
 * sound and map color. The sulfur variants match sulfur_ore's hardness and the cinnabar variants
 * match the deepslate ore's.
 */
package com.belvitra;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Declares the mod's 21 blocks under the "belvitra" namespace and registers a plain block item
 * for each.
 */
public final class ModBlocks {
    /**
     * BLOCKS must stay declared above every block field, because static fields initialize in order
     * and the helpers read it; moving it lower would leave it null when they run.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("belvitra");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("belvitra");

    /**
     * Low strength makes this block break quickly. noOcclusion stops it from hiding the faces of
     * neighboring blocks.
     */
    public static final DeferredBlock<Block> SULFUR_SLIME_BLOCK = BLOCKS.registerBlock(
            "sulfur_slime_block",
            properties -> new Block(properties
                    .strength(0.3F)
                    .sound(SoundType.SLIME_BLOCK)
                    .mapColor(MapColor.COLOR_YELLOW)
                    .noOcclusion())
    );

    /**
     * requiresCorrectToolForDrops means breaking it without the proper tool drops nothing.
     */
    public static final DeferredBlock<Block> SULFUR_ORE = BLOCKS.registerBlock(
            "sulfur_ore",
            properties -> new Block(properties
                    .strength(3.0F)
                    .sound(SoundType.STONE)
                    .mapColor(MapColor.STONE)
                    .requiresCorrectToolForDrops())
    );

    public static final DeferredBlock<Block> SULFUR_ORE_DEEPSLATE = BLOCKS.registerBlock(
            "sulfur_ore_deepslate",
            properties -> new Block(properties
                    .strength(4.5F)
                    .sound(SoundType.DEEPSLATE)
                    .mapColor(MapColor.DEEPSLATE)
                    .requiresCorrectToolForDrops())
    );

    // ===================================================================
    // Sulfur variants: same hardness as sulfur_ore, sulfur sound, yellow map color
    // ===================================================================
    private static DeferredBlock<Block> sulfurVariant(String id) {
        // Each call adds a new register entry, so every id passed in must be unique within the
        // namespace.
        return BLOCKS.registerBlock(id,
                properties -> new Block(properties
                        .strength(3.0F)
                        .sound(SoundType.SULFUR)
                        .mapColor(MapColor.COLOR_YELLOW)
                        .requiresCorrectToolForDrops())
        );
    }

    /**
     * The nine sulfur variants follow the vanilla ore families plus sulfur itself, which the
     * Creative tab layout relies on.
     */
    public static final DeferredBlock<Block> SULFUR_COAL_ORE = sulfurVariant("sulfur_coal_ore");
    public static final DeferredBlock<Block> SULFUR_IRON_ORE = sulfurVariant("sulfur_iron_ore");
    public static final DeferredBlock<Block> SULFUR_COPPER_ORE = sulfurVariant("sulfur_copper_ore");
    public static final DeferredBlock<Block> SULFUR_GOLD_ORE = sulfurVariant("sulfur_gold_ore");
    public static final DeferredBlock<Block> SULFUR_REDSTONE_ORE = sulfurVariant("sulfur_redstone_ore");
    public static final DeferredBlock<Block> SULFUR_LAPIS_ORE = sulfurVariant("sulfur_lapis_ore");
    public static final DeferredBlock<Block> SULFUR_DIAMOND_ORE = sulfurVariant("sulfur_diamond_ore");
    public static final DeferredBlock<Block> SULFUR_EMERALD_ORE = sulfurVariant("sulfur_emerald_ore");
    public static final DeferredBlock<Block> SULFUR_SULFUR_ORE = sulfurVariant("sulfur_sulfur_ore");

    // ===================================================================
    // Cinnabar variants: same hardness as sulfur_ore_deepslate, cinnabar sound, red map color
    // ===================================================================
    private static DeferredBlock<Block> cinnabarVariant(String id) {
        // The strength is 4.5, the same as sulfur_ore_deepslate and higher than the sulfur
        // variants' 3.0.
        return BLOCKS.registerBlock(id,
                properties -> new Block(properties
                        .strength(4.5F)
                        .sound(SoundType.CINNABAR)
                        .mapColor(MapColor.COLOR_RED)
                        .requiresCorrectToolForDrops())
        );
    }

    /**
     * These nine fields mirror the sulfur variants one to one, and each is placed after its sulfur
     * sibling in the Natural Blocks tab.
     */
    public static final DeferredBlock<Block> CINNABAR_COAL_ORE = cinnabarVariant("cinnabar_coal_ore");
    public static final DeferredBlock<Block> CINNABAR_IRON_ORE = cinnabarVariant("cinnabar_iron_ore");
    public static final DeferredBlock<Block> CINNABAR_COPPER_ORE = cinnabarVariant("cinnabar_copper_ore");
    public static final DeferredBlock<Block> CINNABAR_GOLD_ORE = cinnabarVariant("cinnabar_gold_ore");
    public static final DeferredBlock<Block> CINNABAR_REDSTONE_ORE = cinnabarVariant("cinnabar_redstone_ore");
    public static final DeferredBlock<Block> CINNABAR_LAPIS_ORE = cinnabarVariant("cinnabar_lapis_ore");
    public static final DeferredBlock<Block> CINNABAR_DIAMOND_ORE = cinnabarVariant("cinnabar_diamond_ore");
    public static final DeferredBlock<Block> CINNABAR_EMERALD_ORE = cinnabarVariant("cinnabar_emerald_ore");
    public static final DeferredBlock<Block> CINNABAR_SULFUR_ORE = cinnabarVariant("cinnabar_sulfur_ore");

    private ModBlocks() {
    }

    /**
     * Attaches the block register first, then adds all block items before the item register is
     * attached, so every item entry is in place when registration runs.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);

        // Each item takes the same id as its block, so a block and its item share one name.
        ITEMS.registerSimpleBlockItem("sulfur_slime_block", SULFUR_SLIME_BLOCK);
        ITEMS.registerSimpleBlockItem("sulfur_ore", SULFUR_ORE);
        ITEMS.registerSimpleBlockItem("sulfur_ore_deepslate", SULFUR_ORE_DEEPSLATE);

        ITEMS.registerSimpleBlockItem("sulfur_coal_ore", SULFUR_COAL_ORE);
        ITEMS.registerSimpleBlockItem("sulfur_iron_ore", SULFUR_IRON_ORE);
        ITEMS.registerSimpleBlockItem("sulfur_copper_ore", SULFUR_COPPER_ORE);
        ITEMS.registerSimpleBlockItem("sulfur_gold_ore", SULFUR_GOLD_ORE);
        ITEMS.registerSimpleBlockItem("sulfur_redstone_ore", SULFUR_REDSTONE_ORE);
        ITEMS.registerSimpleBlockItem("sulfur_lapis_ore", SULFUR_LAPIS_ORE);
        ITEMS.registerSimpleBlockItem("sulfur_diamond_ore", SULFUR_DIAMOND_ORE);
        ITEMS.registerSimpleBlockItem("sulfur_emerald_ore", SULFUR_EMERALD_ORE);
        ITEMS.registerSimpleBlockItem("sulfur_sulfur_ore", SULFUR_SULFUR_ORE);

        ITEMS.registerSimpleBlockItem("cinnabar_coal_ore", CINNABAR_COAL_ORE);
        ITEMS.registerSimpleBlockItem("cinnabar_iron_ore", CINNABAR_IRON_ORE);
        ITEMS.registerSimpleBlockItem("cinnabar_copper_ore", CINNABAR_COPPER_ORE);
        ITEMS.registerSimpleBlockItem("cinnabar_gold_ore", CINNABAR_GOLD_ORE);
        ITEMS.registerSimpleBlockItem("cinnabar_redstone_ore", CINNABAR_REDSTONE_ORE);
        ITEMS.registerSimpleBlockItem("cinnabar_lapis_ore", CINNABAR_LAPIS_ORE);
        ITEMS.registerSimpleBlockItem("cinnabar_diamond_ore", CINNABAR_DIAMOND_ORE);
        ITEMS.registerSimpleBlockItem("cinnabar_emerald_ore", CINNABAR_EMERALD_ORE);
        ITEMS.registerSimpleBlockItem("cinnabar_sulfur_ore", CINNABAR_SULFUR_ORE);

        // Registering ITEMS after all the registerSimpleBlockItem calls keeps every block item
        // inside this register.
        ITEMS.register(modEventBus);

        // The logged 18 is the nine sulfur plus nine cinnabar variants; with the three named
        // blocks that makes the 21 entries.
        BelviTraMod.LOGGER.info(
                "[Chaos Cubed] Registered blocks: sulfur_slime_block, sulfur_ore, sulfur_ore_deepslate "
                + "+ 18 variant ores (sulfur/cinnabar)");
    }
}
