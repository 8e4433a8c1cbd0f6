/*
 * Runs whenever a Creative tab's contents are built and checks the tab key against three vanilla
 * tabs. For a matching tab it inserts this mod's items right after chosen anchor items. Many
 * insertions use an entry added just before them as their anchor, so the order of the calls sets
 * the final layout. Every entry is added with PARENT_TAB_ONLY, so it shows in its tab but not in
 * the search tab.
 */
package com.belvitra;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Inserts the sulfur blocks + items next to their vanilla counterparts in the
 * Creative inventory Ingredients / Natural Blocks / Redstone tabs:
 *   - sulfur_goo + sulfur_crystal → after Slime Ball (Ingredients)
 *   - sulfur/cinnabar variant ores → after the matching vanilla ore (Natural Blocks)
 *   - sulfur_slime_block → after Slime Block (Redstone)
 */
@EventBusSubscriber(modid = "belvitra")
public final class CreativeTabHook {
    private static final Logger LOGGER = LoggerFactory.getLogger("belvitra/CreativeTabHook");

    /**
     * The keys use the vanilla "minecraft" namespace so they match the built-in tabs the event
     * reports.
     */
    private static final ResourceKey<CreativeModeTab> INGREDIENTS_TAB =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("ingredients"));
    private static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS_TAB =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("natural_blocks"));
    private static final ResourceKey<CreativeModeTab> REDSTONE_BLOCKS_TAB =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("redstone_blocks"));

    private CreativeTabHook() {
    }

    @SubscribeEvent
    public static void onBuildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Events for any other tab match none of the branches below and leave that tab unchanged.
        ResourceKey<CreativeModeTab> tabKey = event.getTabKey();

        if (INGREDIENTS_TAB.equals(tabKey)) {
            // Net result: SLIME_BALL, sulfur_goo, sulfur_crystal.
            event.insertAfter(new ItemStack(Items.SLIME_BALL),
                    new ItemStack(ModItems.SULFUR_GOO.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // This call anchors on the goo entry added just above, so the two calls must stay in
            // this order.
            event.insertAfter(new ItemStack(ModItems.SULFUR_GOO.get()),
                    new ItemStack(ModItems.SULFUR_CRYSTAL.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            LOGGER.info("[Chaos Cubed] Placed sulfur_goo + sulfur_crystal in the Ingredients tab.");
        } else if (NATURAL_BLOCKS_TAB.equals(tabKey)) {
            // Place all variant ores next to their vanilla counterparts;
            // cinnabar variants follow their sulfur siblings.

            // COAL_ORE + sulfur_coal_ore + cinnabar_coal_ore
            event.insertAfter(new ItemStack(Items.COAL_ORE),
                    new ItemStack(ModBlocks.SULFUR_COAL_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // Each ore pair is chained the same way: the sulfur variant goes after the vanilla
            // ore, then the cinnabar variant goes after the sulfur variant.
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_COAL_ORE.get()),
                    new ItemStack(ModBlocks.CINNABAR_COAL_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // DEEPSLATE_COAL_ORE + sulfur_ore + sulfur_ore_deepslate
            event.insertAfter(new ItemStack(Items.DEEPSLATE_COAL_ORE),
                    new ItemStack(ModBlocks.SULFUR_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // The plain sulfur ores go after deepslate coal ore, not after their own vanilla
            // family, because they have no vanilla counterpart.
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_ORE.get()),
                    new ItemStack(ModBlocks.SULFUR_ORE_DEEPSLATE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // IRON_ORE + sulfur_iron_ore + cinnabar_iron_ore
            event.insertAfter(new ItemStack(Items.IRON_ORE),
                    new ItemStack(ModBlocks.SULFUR_IRON_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_IRON_ORE.get()),
                    new ItemStack(ModBlocks.CINNABAR_IRON_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // COPPER_ORE + sulfur_copper_ore + cinnabar_copper_ore
            event.insertAfter(new ItemStack(Items.COPPER_ORE),
                    new ItemStack(ModBlocks.SULFUR_COPPER_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_COPPER_ORE.get()),
                    new ItemStack(ModBlocks.CINNABAR_COPPER_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // GOLD_ORE + sulfur_gold_ore + cinnabar_gold_ore
            event.insertAfter(new ItemStack(Items.GOLD_ORE),
                    new ItemStack(ModBlocks.SULFUR_GOLD_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_GOLD_ORE.get()),
                    new ItemStack(ModBlocks.CINNABAR_GOLD_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // REDSTONE_ORE + sulfur_redstone_ore + cinnabar_redstone_ore
            event.insertAfter(new ItemStack(Items.REDSTONE_ORE),
                    new ItemStack(ModBlocks.SULFUR_REDSTONE_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_REDSTONE_ORE.get()),
                    new ItemStack(ModBlocks.CINNABAR_REDSTONE_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // LAPIS_ORE + sulfur_lapis_ore + cinnabar_lapis_ore
            event.insertAfter(new ItemStack(Items.LAPIS_ORE),
                    new ItemStack(ModBlocks.SULFUR_LAPIS_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_LAPIS_ORE.get()),
                    new ItemStack(ModBlocks.CINNABAR_LAPIS_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // DIAMOND_ORE + sulfur_diamond_ore + cinnabar_diamond_ore
            event.insertAfter(new ItemStack(Items.DIAMOND_ORE),
                    new ItemStack(ModBlocks.SULFUR_DIAMOND_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_DIAMOND_ORE.get()),
                    new ItemStack(ModBlocks.CINNABAR_DIAMOND_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // EMERALD_ORE + sulfur_emerald_ore + cinnabar_emerald_ore
            event.insertAfter(new ItemStack(Items.EMERALD_ORE),
                    new ItemStack(ModBlocks.SULFUR_EMERALD_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_EMERALD_ORE.get()),
                    new ItemStack(ModBlocks.CINNABAR_EMERALD_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            // sulfur_ore_deepslate + sulfur_sulfur_ore + cinnabar_sulfur_ore
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_ORE_DEEPSLATE.get()),
                    new ItemStack(ModBlocks.SULFUR_SULFUR_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            event.insertAfter(new ItemStack(ModBlocks.SULFUR_SULFUR_ORE.get()),
                    new ItemStack(ModBlocks.CINNABAR_SULFUR_ORE.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
            LOGGER.info("[Chaos Cubed] Placed all variant ores in the Natural Blocks tab.");
        } else if (REDSTONE_BLOCKS_TAB.equals(tabKey)) {
            // The Redstone tab gets only the slime block variant, and unlike the other branches it
            // logs nothing.
            event.insertAfter(new ItemStack(Items.SLIME_BLOCK),
                    new ItemStack(ModBlocks.SULFUR_SLIME_BLOCK.get()), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
        }
    }
}
