// Stand-in for FML: the mod file found through its META-INF/neoforge.mods.toml, with the entries it holds.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public record ModFile(String modId, String displayName, List<String> mixinConfigs, List<String> entries) {
    private static final String TOML = "META-INF/neoforge.mods.toml";
    /**
     * Matches only key = "quoted value" lines and ignores [[tables]], so keys from every table
     * mix, unlike FML's full TOML parser; the first modId wins, and a missing one gives null.
     */
    private static final Pattern KEY = Pattern.compile("^\\s*(\\w+)\\s*=\\s*\"([^\"]*)\"", Pattern.MULTILINE);

    public static ModFile find() {
        URL url = ModFile.class.getClassLoader().getResource(TOML);
        if (url == null) {
            throw new IllegalStateException("No " + TOML + " on the class path");
        }
        try (InputStream in = url.openStream()) {
            Map<String, List<String>> keys = new HashMap<>();
            Matcher m = KEY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                keys.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(m.group(2));
            }
            List<String> none = Collections.singletonList(null);
            return new ModFile(keys.getOrDefault("modId", none).get(0), keys.getOrDefault("displayName", none).get(0),
                    keys.getOrDefault("config", List.of()), entries(url));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> entries(URL toml) throws IOException {
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                return jar.stream().filter(e -> !e.isDirectory()).map(ZipEntry::getName).toList();
            }
        }
        try {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                return files.filter(Files::isRegularFile)
                        .map(p -> root.relativize(p).toString().replace('\\', '/')).sorted().toList();
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
