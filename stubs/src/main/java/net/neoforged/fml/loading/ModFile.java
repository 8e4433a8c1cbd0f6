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
    private static final Pattern KEY = Pattern.compile("^\\s*(\\w+)\\s*=\\s*\"([^\"]*)\"", Pattern.MULTILINE);

    public static ModFile find() {
        URL url = ModFile.class.getClassLoader().getResource(TOML);
        if (url == null) {
            throw new IllegalStateException("No " + TOML + " on the class path");
        }
        try (InputStream in = url.openStream()) {
            String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String modId = null;
            String displayName = null;
            String table = "";
            List<String> mixins = new ArrayList<>();
            for (String line : toml.split("\n")) {
                String trimmed = line.trim();
                if (trimmed.startsWith("[")) {
                    table = trimmed;
                    continue;
                }
                Matcher m = KEY.matcher(line);
                if (!m.find()) {
                    continue;
                }
                if (table.equals("[[mixins]]") && m.group(1).equals("config")) {
                    mixins.add(m.group(2));
                } else if (table.equals("[[mods]]") && m.group(1).equals("modId")) {
                    modId = m.group(2);
                } else if (table.equals("[[mods]]") && m.group(1).equals("displayName")) {
                    displayName = m.group(2);
                }
            }
            return new ModFile(modId, displayName, List.copyOf(mixins), entries(url));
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
