// Stand-in for Minecraft's data packs: JSON under data/ on the class path, the files of one path merged as packs are.
package net.minecraft.server.packs;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public final class DataPack {
    private static final Map<TagKey<?>, Set<Identifier>> TAGS = new HashMap<>();

    private DataPack() {
    }

    public static List<JsonObject> read(String folder, Identifier id) {
        String path = "data/" + id.namespace() + "/" + folder + "/" + id.path() + ".json";
        List<JsonObject> files = new ArrayList<>();
        try {
            for (URL url : Collections.list(DataPack.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    files.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return files;
    }

    public static JsonObject readOne(String folder, Identifier id) {
        List<JsonObject> files = read(folder, id);
        if (files.isEmpty()) {
            throw new IllegalStateException("Missing data file " + folder + "/" + id);
        }
        return files.get(files.size() - 1);
    }

    public static boolean tagExists(TagKey<?> tag) {
        return !read(tagFolder(tag), tag.location()).isEmpty();
    }

    public static synchronized Set<Identifier> tag(TagKey<?> tag) {
        Set<Identifier> ids = TAGS.get(tag);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            for (JsonObject file : read(tagFolder(tag), tag.location())) {
                if (file.has("replace") && file.get("replace").getAsBoolean()) {
                    ids.clear();
                }
                for (JsonElement value : file.getAsJsonArray("values")) {
                    String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    if (entry.startsWith("#")) {
                        // A referenced tag with no files adds nothing here; Minecraft's tag loader
                        // fails a tag when a required reference is missing.
                        ids.addAll(tag(new TagKey<>(tag.registry(), Identifier.parse(entry.substring(1)))));
                    } else {
                        ids.add(Identifier.parse(entry));
                    }
                }
            }
            TAGS.put(tag, ids);
        }
        return ids;
    }

    private static String tagFolder(TagKey<?> tag) {
        return "tags/" + tag.registry().identifier().path();
    }
}
