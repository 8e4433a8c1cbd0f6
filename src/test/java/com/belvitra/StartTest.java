/*
 * Starts the game in separate JVMs to check that both distributions boot, register the mod's
 * content once and apply client mixins only on the client, and that a mixin with a missing target
 * makes the start fail. start builds the java command, runs it and returns the exit code and
 * combined output as a two-element array.
 */
package com.belvitra;

import static org.junit.jupiter.api.Assertions.*;
import java.io.*;
import java.lang.management.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.core.registries.*;
import org.junit.jupiter.api.*;

class StartTest extends GameTest {

    /** Runs the stand-in's Main in a new JVM with the Mixin agent and returns its exit code and output. */
    static Object[] start(String dist, String classPathFirst) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
        // Passing on this JVM's -javaagent arguments gives the child the same agents, without
        // which no mixin would be applied there.
        ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent")).forEach(command::add);
        // classPathFirst is prepended, so its classes come before same-named ones later on the
        // path; an empty string keeps the normal path.
        command.addAll(List.of("-Dfml.dist=" + dist, "-cp", classPathFirst + System.getProperty("java.class.path"),
                "net.neoforged.fml.loading.Main"));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so a child that fills its pipe cannot
        // block while the parent waits.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Object[] {process.waitFor(), output};
    }

    @Test
    void bothDistsStartAndRegisterTheModOnce() throws Exception {
        for (String dist : List.of("client", "dedicated_server")) {
            Object[] run = start(dist, "");
            String out = (String) run[1];
            assertEquals(0, run[0], out);
            // Exact counts followed by the first names registered: 21 blocks, 34 items and one
            // entity type.
            assertTrue(out.contains("== 21 blocks: sulfur_slime_block, sulfur_ore"), out);
            assertTrue(out.contains("== 34 items: sulfur_goo, sulfur_crystal"), out);
            assertTrue(out.contains("== 1 entity types: sulfur_spider"), out);
            assertTrue(out.contains("[Chaos Cubed] Ready.") && out.contains("Sulfur Spider attributes registered."), out);
            assertEquals(dist.equals("client"), out.contains("Sulfur spider renderer registered successfully!"), out);
            assertEquals(dist.equals("client"), out.contains("[Chaos Cubed] Client setup complete."), out);
            // The dedicated server loads no client class, so none of the client mixins is applied.
            assertEquals(dist.equals("client"), out.contains("applied mixins to net.minecraft.client"), out);
        }
    }

    @Test
    void mixinWithMissingTargetFailsTheStart() throws Exception {
        // The broken folder, holding a mixin whose target class does not exist, goes first on the
        // class path; the trailing separator joins it to the rest.
        String broken = new File(getClass().getResource("/broken").toURI()).getPath() + File.pathSeparator;
        Object[] run = start("client", broken);
        assertNotEquals(0, run[0], (String) run[1]);
        // The block banner must not appear, so the start fails before the content is registered.
        assertFalse(((String) run[1]).contains("== 21 blocks"));
    }

    @Test
    void itemsAreRegisteredUnderTheModId() {
        assertEquals(ModItems.SULFUR_GOO.get(), BuiltInRegistries.ITEM.getValue(BelviTraMod.id("sulfur_goo")));
        assertEquals(ModItems.SULFUR_CRYSTAL.get(), BuiltInRegistries.ITEM.getValue(BelviTraMod.id("sulfur_crystal")));
    }
}
