// Stand-in for the mod launcher's Mixin bootstrap (no launcher exists here): java agent entry point that boots Mixin and weaves classes as the JVM loads them.
package standin.agent;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Premain-Class: agent argument is a comma-separated list of mixin config resource names. */
public final class MixinAgent implements ClassFileTransformer {

    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/", "standin/agent/"
    };

    private final IMixinTransformer transformer;

    private MixinAgent(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        if (args != null) {
            for (String config : args.split(",")) {
                if (!config.isBlank()) {
                    Mixins.addConfiguration(config.trim());
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = AgentMixinService.transformer();
        if (transformer == null) {
            throw new IllegalStateException("Mixin did not offer a transformer factory to " + AgentMixinService.class.getName());
        }
        inst.addTransformer(new MixinAgent(transformer));
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
            ProtectionDomain domain, byte[] bytes) {
        // Classes are woven only when first defined: a redefinition or retransformation, and any
        // class under a skipped package, passes through unchanged.
        if (className == null || bytes == null || classBeingRedefined != null) {
            return null;
        }
        for (String prefix : SKIPPED) {
            if (className.startsWith(prefix)) {
                return null;
            }
        }
        try {
            String name = className.replace('/', '.');
            byte[] out = this.transformer.transformClassBytes(name, name, bytes);
            return out == bytes ? null : out;
        } catch (Throwable t) {
            // The JVM swallows transformer exceptions silently; make the failure visible instead.
            System.err.println("[MixinAgent] failed to transform " + className);
            t.printStackTrace(System.err);
            return null;
        }
    }
}
