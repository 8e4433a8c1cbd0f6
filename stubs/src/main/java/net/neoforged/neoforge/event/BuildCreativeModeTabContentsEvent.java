// Stand-in for NeoForge: posted on the mod bus while a creative tab builds its entries.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<Map.Entry<ItemStack, CreativeModeTab.TabVisibility>> entries;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<Map.Entry<ItemStack, CreativeModeTab.TabVisibility>> entries) {
        this.tabKey = tabKey;
        this.entries = entries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public void insertAfter(ItemStack existing, ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
        for (int i = 0; i < entries.size(); i++) {
            if (ItemStack.isSameItemSameComponents(entries.get(i).getKey(), existing)) {
                entries.add(i + 1, Map.entry(newEntry, visibility));
                return;
            }
        }
        throw new IllegalArgumentException("Itemstack " + existing + " does not exist in tab's list");
    }
}
