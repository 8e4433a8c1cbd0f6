// Stand-in for Minecraft: a creative tab; building it lists its vanilla entries, then lets mods insert theirs.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.event.*;

public class CreativeModeTab {
    private final ResourceKey<CreativeModeTab> key;
    private final Supplier<List<ItemLike>> vanillaEntries;
    private List<ItemStack> displayItems = List.of();

    public CreativeModeTab(ResourceKey<CreativeModeTab> key, Supplier<List<ItemLike>> vanillaEntries) {
        this.key = key;
        this.vanillaEntries = vanillaEntries;
    }

    public void buildContents() {
        List<Map.Entry<ItemStack, TabVisibility>> entries = new ArrayList<>();
        for (ItemLike entry : vanillaEntries.get()) {
            entries.add(Map.entry(new ItemStack(entry), TabVisibility.PARENT_AND_SEARCH_TABS));
        }
        ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(key, entries));
        // Search-only entries are simply dropped and no search-tab list is kept, unlike Minecraft,
        // which stores them for the search tab.
        displayItems = entries.stream().filter(e -> e.getValue() != TabVisibility.SEARCH_TAB_ONLY).map(Map.Entry::getKey).toList();
    }

    public List<ItemStack> getDisplayItems() {
        return displayItems;
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
    }
}
