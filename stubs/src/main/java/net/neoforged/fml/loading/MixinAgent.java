// Stand-in for FML's launcher: a Java agent that boots the real Mixin and applies the mod's mixins to net/minecraft classes.
package net.neoforged.fml.loading;

import java.lang.instrument.*;
import java.security.*;
import net.neoforged.api.distmarker.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) {
        // A mixin whose target class is missing fails the start instead of being dropped with a warning.
        System.setProperty("mixin.debug.strict.targets", "true");
        MixinBootstrap.init();
        for (String config : ModFile.find().mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        boolean client = FMLEnvironment.getDist() == Dist.CLIENT;
        MixinEnvironment.getDefaultEnvironment().setSide(client ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService())
                .internal(IMixinTransformerFactory.class).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    if (out != bytes) {
                        System.out.println("[mixin agent] applied mixins to " + dotted);
                    }
                    return out;
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unmixed.
                    System.err.println("[mixin agent] failed to transform " + name);
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
