// Stand-in for Minecraft: vanilla item tags used here.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class ItemTags {
    public static final TagKey<Item> SULFUR_CUBE_SWALLOWABLE = create("sulfur_cube_swallowable");
    public static final TagKey<Item> IRON_TOOL_MATERIALS = create("iron_tool_materials");

    private ItemTags() {
    }

    private static TagKey<Item> create(String name) {
        return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
    }
}
