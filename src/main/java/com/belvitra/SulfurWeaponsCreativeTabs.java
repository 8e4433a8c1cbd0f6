/*
 * Adds the sulfur items to four vanilla creative tabs as each tab is built, picking the branch by
 * the tab's key. Each item is placed with insertAfter next to a vanilla anchor or next to the
 * sulfur item inserted just before it, so the order of the calls sets the order shown in the tab.
 * Any failure is caught and logged with the tab key, leaving the tab built with whatever was
 * placed before the error.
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

@EventBusSubscriber(modid = "belvitra")
public final class SulfurWeaponsCreativeTabs {

    private static final Logger LOGGER = LoggerFactory.getLogger("belvitra/WeaponsCreativeTabs");

    /**
     * Built in the default namespace so the keys equal the vanilla tabs' keys and the equals
     * checks below match them.
     */
    private static final ResourceKey<CreativeModeTab> COMBAT_TAB = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            Identifier.withDefaultNamespace("combat")
    );

    private static final ResourceKey<CreativeModeTab> TOOLS_TAB = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            Identifier.withDefaultNamespace("tools_and_utilities")
    );

    private static final ResourceKey<CreativeModeTab> NATURAL_TAB = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            Identifier.withDefaultNamespace("natural_blocks")
    );

    private static final ResourceKey<CreativeModeTab> SPAWN_EGGS_TAB = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            Identifier.withDefaultNamespace("spawn_eggs")
    );

    private SulfurWeaponsCreativeTabs() {
    }

    @SubscribeEvent
    public static void onBuildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Placement failures are logged instead of crashing tab building.
        ResourceKey<CreativeModeTab> tabKey = event.getTabKey();
        try {
        // The branches are exclusive, so each tab build runs at most one of them; PARENT_TAB_ONLY
        // shows the items in that tab but not in the search tab.
        if (COMBAT_TAB.equals(tabKey)) {
            // Items are inserted in the desired left-to-right order:
            // sword, spear, axe, then armor set.
            // Sword goes directly after iron sword
            event.insertAfter(
                    new ItemStack(Items.IRON_SWORD),
                    new ItemStack(SulfurWeapons.SULFUR_SWORD.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            // Spear goes directly after iron spear
            event.insertAfter(
                    new ItemStack(Items.IRON_SPEAR),
                    new ItemStack(SulfurWeapons.SULFUR_SPEAR.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            // Axe goes directly after iron axe
            event.insertAfter(
                    new ItemStack(Items.IRON_AXE),
                    new ItemStack(SulfurWeapons.SULFUR_AXE.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            // Armor set goes directly after iron armor (boots), in helm-chest-leg-boot
            // order. Anchor item stays iron_boots so each piece cascades correctly:
            // helm after boots, chest after helm, legs after that, then boots.
            event.insertAfter(
                    new ItemStack(Items.IRON_BOOTS),
                    new ItemStack(SulfurWeapons.SULFUR_HELMET.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            // Anchored on the helmet just inserted, so the chestplate lands right after it; moving
            // this call before the helmet's would leave no helmet to anchor to.
            event.insertAfter(
                    new ItemStack(SulfurWeapons.SULFUR_HELMET.get()),
                    new ItemStack(SulfurWeapons.SULFUR_CHESTPLATE.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            event.insertAfter(
                    new ItemStack(SulfurWeapons.SULFUR_CHESTPLATE.get()),
                    new ItemStack(SulfurWeapons.SULFUR_LEGGINGS.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            event.insertAfter(
                    new ItemStack(SulfurWeapons.SULFUR_LEGGINGS.get()),
                    new ItemStack(SulfurWeapons.SULFUR_BOOTS.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            LOGGER.info("[Chaos Cubed] Placed sulfur weapons + armor in the Combat tab.");
        } else if (TOOLS_TAB.equals(tabKey)) {
            // Insert sulfur_shovel right after iron_hoe, then pickaxe, axe and hoe
            // so the items cascade behind the shovel.
            event.insertAfter(
                    new ItemStack(Items.IRON_HOE),
                    new ItemStack(SulfurWeapons.SULFUR_SHOVEL.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            event.insertAfter(
                    new ItemStack(SulfurWeapons.SULFUR_SHOVEL.get()),
                    new ItemStack(SulfurWeapons.SULFUR_PICKAXE.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            // The axe is inserted here as well as in the Combat tab, so it appears in both.
            event.insertAfter(
                    new ItemStack(SulfurWeapons.SULFUR_PICKAXE.get()),
                    new ItemStack(SulfurWeapons.SULFUR_AXE.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            event.insertAfter(
                    new ItemStack(SulfurWeapons.SULFUR_AXE.get()),
                    new ItemStack(SulfurWeapons.SULFUR_HOE.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            LOGGER.info("[Chaos Cubed] Placed sulfur tools in the Tools & Utilities tab.");
        } else if (SPAWN_EGGS_TAB.equals(tabKey)) {
            // Spawn egg goes directly after vanilla spider spawn egg
            event.insertAfter(
                    new ItemStack(Items.SPIDER_SPAWN_EGG),
                    new ItemStack(SulfurWeapons.SULFUR_SPIDER_SPAWN_EGG.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
            // The Natural Blocks branch below logs nothing on success, unlike the other three.
            LOGGER.info("[Chaos Cubed] Placed sulfur spider spawn egg in the Spawn Eggs tab.");
        } else if (NATURAL_TAB.equals(tabKey)) {
            // Sulfur Slime block goes directly after vanilla honey block
            event.insertAfter(
                    new ItemStack(Items.HONEY_BLOCK),
                    new ItemStack(ModBlocks.SULFUR_SLIME_BLOCK.get()),
                    CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
            );
        }
        } catch (Throwable t) {
            // Passing the exception as the last argument after the placeholder's value makes the
            // logger print its stack trace.
            LOGGER.warn("[Chaos Cubed] Creative tab placement failed for tab {}.", tabKey, t);
        }
    }
}
