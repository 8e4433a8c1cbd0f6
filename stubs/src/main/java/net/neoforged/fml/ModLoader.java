// Stand-in for FML's loader: scans the mod file, constructs its @Mod classes, attaches its subscribers, fires the start-up events.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public final class ModLoader {
    private static ModFile modFile;
    private static IEventBus modBus;

    private ModLoader() {
    }

    public static synchronized ModFile boot() {
        if (modFile != null) {
            return modFile;
        }
        Dist dist = FMLEnvironment.getDist();
        Bootstrap.bootStrap();
        modFile = ModFile.find();
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        List<String> mods = new ArrayList<>();
        List<String> subscribers = new ArrayList<>();
        for (String entry : modFile.entries()) {
            if (!entry.endsWith(".class")) {
                continue;
            }
            ClassNode node = read(entry);
            for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                boolean mod = annotation.desc.equals("Lnet/neoforged/fml/common/Mod;");
                String name = node.name.replace('/', '.');
                if (mod && runsOn(annotation, "dist", dist)) {
                    // A mod's common entry class is built before its dist-only ones.
                    mods.add(runsOn(annotation, "dist", null) ? 0 : mods.size(), name);
                } else if (annotation.desc.equals("Lnet/neoforged/fml/common/EventBusSubscriber;") && runsOn(annotation, "value", dist)) {
                    subscribers.add(name);
                }
            }
        }
        for (String mod : mods) {
            try {
                // Entry classes need a public constructor taking just the mod bus here, whereas
                // FML also accepts constructors taking the mod container or the dist.
                Class.forName(mod).getConstructor(IEventBus.class).newInstance(modBus);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct " + mod, e instanceof InvocationTargetException i ? i.getCause() : e);
            }
        }
        for (String subscriber : subscribers) {
            subscribe(subscriber);
        }
        for (Registry<?> registry : BuiltInRegistries.inRegistrationOrder()) {
            modBus.post(new RegisterEvent(registry));
            registry.freeze();
        }
        // No FMLCommonSetupEvent is posted in this loader, unlike FML, which fires it during
        // start-up before client setup.
        DefaultAttributes.putAll(modBus.post(new EntityAttributeCreationEvent()).attributes());
        modBus.post(new RegisterSpawnPlacementsEvent());
        if (dist == Dist.CLIENT) {
            Client.start(modBus);
        }
        return modFile;
    }

    /** Loaded only on the client, so a dedicated server never loads the client's event classes. */
    private static final class Client {
        static void start(IEventBus modBus) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    public static <T extends Event & IModBusEvent> T postEvent(T event) {
        return modBus.post(event);
    }

    private static ClassNode read(String entry) {
        try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream(entry)) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            return node;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whether the annotation's dists hold this one; a null dist asks whether it names no dist at all. */
    private static boolean runsOn(AnnotationNode annotation, String key, Dist dist) {
        List<Object> values = annotation.values == null ? List.of() : annotation.values;
        for (int i = 0; i < values.size(); i += 2) {
            if (values.get(i).equals(key)) {
                return dist != null && ((List<?>) values.get(i + 1)).stream().anyMatch(v -> ((String[]) v)[1].equals(dist.name()));
            }
        }
        return true;
    }

    private static void subscribe(String name) {
        try {
            Class<?> subscriber = Class.forName(name);
            boolean modEvents = Arrays.stream(subscriber.getDeclaredMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class))
                    .anyMatch(m -> IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
            (modEvents ? modBus : NeoForge.EVENT_BUS).register(subscriber);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
