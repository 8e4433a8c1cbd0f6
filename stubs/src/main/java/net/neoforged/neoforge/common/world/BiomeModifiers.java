// Stand-in for NeoForge: loads the mod's biome modifiers at server start, failing loudly on any id that nothing holds.
package net.neoforged.neoforge.common.world;

import java.util.*;
import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.loading.*;

public final class BiomeModifiers {
    private BiomeModifiers() {
    }

    public record OreFeature(Identifier id, List<Block> ores, List<String> replaces) {
    }

    public record BiomeModifier(Identifier id, String type, String biomes, List<OreFeature> features, List<EntityType<?>> spawns) {
    }

    public static List<BiomeModifier> load(ModFile modFile) {
        List<BiomeModifier> modifiers = new ArrayList<>();
        for (String entry : modFile.entries()) {
            String[] parts = entry.split("/", 5);
            if (parts.length == 5 && parts[0].equals("data") && parts[2].equals("neoforge") && parts[3].equals("biome_modifier")) {
                Identifier id = Identifier.fromNamespaceAndPath(parts[1], parts[4].replace(".json", ""));
                modifiers.add(parse(id, DataPack.readOne("neoforge/biome_modifier", id)));
            }
        }
        return modifiers;
    }

    public static BiomeModifier parse(Identifier id, JsonObject json) {
        String type = json.get("type").getAsString();
        String biomes = json.get("biomes").getAsString();
        // A biomes value must be a leading '#' and a tag that exists; NeoForge's holder-set field
        // also accepts a single biome id or a list of ids, which this stub rejects.
        if (!biomes.startsWith("#") || !DataPack.tagExists(TagKey.create(Registries.BIOME, Identifier.parse(biomes.substring(1))))) {
            throw new IllegalStateException(id + ": unknown biome tag " + biomes);
        }
        List<OreFeature> features = new ArrayList<>();
        List<EntityType<?>> spawns = new ArrayList<>();
        // Only add_features and add_spawns are read, and the feature step, spawn weights and group
        // sizes are ignored; NeoForge also defines types such as remove_features and
        // remove_spawns, which throw here.
        switch (type) {
            case "neoforge:add_features" -> {
                for (JsonElement feature : json.getAsJsonArray("features")) {
                    features.add(oreFeature(Identifier.parse(feature.getAsString())));
                }
            }
            case "neoforge:add_spawns" -> {
                for (JsonElement spawner : json.getAsJsonArray("spawners")) {
                    spawns.add(known(BuiltInRegistries.ENTITY_TYPE, spawner.getAsJsonObject().get("type").getAsString(), id));
                }
            }
            default -> throw new IllegalStateException(id + ": unknown biome modifier type " + type);
        }
        return new BiomeModifier(id, type, biomes, features, spawns);
    }

    private static OreFeature oreFeature(Identifier placedId) {
        Identifier configuredId = Identifier.parse(DataPack.readOne("worldgen/placed_feature", placedId).get("feature").getAsString());
        JsonObject configured = DataPack.readOne("worldgen/configured_feature", configuredId);
        if (!configured.get("type").getAsString().equals("minecraft:ore")) {
            throw new IllegalStateException(configuredId + ": only ore features are placed here");
        }
        List<Block> ores = new ArrayList<>();
        List<String> replaces = new ArrayList<>();
        for (JsonElement element : configured.getAsJsonObject("config").getAsJsonArray("targets")) {
            JsonObject target = element.getAsJsonObject();
            ores.add(known(BuiltInRegistries.BLOCK, target.getAsJsonObject("state").get("Name").getAsString(), configuredId));
            JsonObject rule = target.getAsJsonObject("target");
            if (rule.has("block")) {
                replaces.add(BuiltInRegistries.BLOCK.getKey(known(BuiltInRegistries.BLOCK, rule.get("block").getAsString(), configuredId)).toString());
            } else {
                TagKey<Block> tag = TagKey.create(Registries.BLOCK, Identifier.parse(rule.get("tag").getAsString()));
                if (!DataPack.tagExists(tag)) {
                    throw new IllegalStateException(configuredId + ": unknown block tag " + tag.location());
                }
                replaces.add("#" + tag.location());
            }
        }
        return new OreFeature(placedId, ores, replaces);
    }

    private static <T> T known(Registry<T> registry, String id, Identifier in) {
        T value = registry.getValue(Identifier.parse(id));
        if (value == null) {
            throw new IllegalStateException(in + ": no " + registry.key().identifier() + " " + id);
        }
        return value;
    }
}
