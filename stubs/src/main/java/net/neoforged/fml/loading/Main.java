// Stand-in for the game's launcher: starts the client or dedicated-server dist and prints what the mod registered.
package net.neoforged.fml.loading;

import java.util.*;
import java.util.stream.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.world.*;

public final class Main {
    private Main() {
    }

    /**
     * Unlike the game's launcher, this runs no game: it boots the loader, prints the mod's blocks,
     * items, entity types, tabs and biome modifiers, lists the client renderers, and ticks one
     * empty level once.
     */
    public static void main(String[] args) {
        Dist dist = FMLEnvironment.getDist();
        ModFile mod = ModLoader.boot();
        System.out.println("== " + mod.displayName() + " (" + mod.modId() + ") started on the " + dist + " dist");
        print("blocks", BuiltInRegistries.BLOCK, mod.modId());
        print("items", BuiltInRegistries.ITEM, mod.modId());
        print("entity types", BuiltInRegistries.ENTITY_TYPE, mod.modId());
        for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
            tab.buildContents();
            List<ItemStack> items = tab.getDisplayItems();
            if (items.stream().anyMatch(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).namespace().equals(mod.modId()))) {
                System.out.println("== tab " + id + ": " + items.stream().map(s -> s.getItem().toString()).collect(Collectors.joining(", ")));
            }
        }
        for (BiomeModifiers.BiomeModifier modifier : BiomeModifiers.load(mod)) {
            System.out.println("== biome modifier " + modifier.id() + " (" + modifier.type() + ") on " + modifier.biomes() + ": "
                    + modifier.features().size() + " features, spawns " + modifier.spawns());
        }
        if (dist == Dist.CLIENT) {
            System.out.println("== renderers for " + EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).keySet());
        }
        new ServerLevel().tick();
        System.out.println("== ticked an empty level once");
    }

    private static void print(String what, Registry<?> registry, String namespace) {
        List<String> ids = registry.keySet().stream().filter(id -> id.namespace().equals(namespace)).map(Identifier::path).toList();
        System.out.println("== " + ids.size() + " " + what + ": " + String.join(", ", ids));
    }
}
