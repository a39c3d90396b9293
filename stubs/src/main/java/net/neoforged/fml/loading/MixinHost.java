// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.neoforged.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the @Inject(at = @At("HEAD")) methods of a mod's mixins: the host's methods that are
 * their targets call cancelledAtHead first.
 */
public final class MixinHost {
    private static final Map<String, List<Method>> HEAD_INJECTIONS = new HashMap<>();

    private MixinHost() {
    }

    /**
     * Reads a mixin config ("package" and "mixins") from the class path. @Mixin is kept in the
     * class file only, so its target is read from there.
     */
    static void apply(ClassLoader loader, String config) throws IOException, ClassNotFoundException {
        JsonObject json;
        try (InputStream in = loader.getResourceAsStream(config)) {
            json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement name : json.getAsJsonArray("mixins")) {
            String mixin = json.get("package").getAsString() + "." + name.getAsString();
            Object targets;
            try (InputStream in = loader.getResourceAsStream(mixin.replace('.', '/') + ".class")) {
                targets = annotationValue(in, Mixin.class);
            }
            for (Object target : (List<?>) targets) {
                for (Method method : Class.forName(mixin, false, loader).getDeclaredMethods()) {
                    Inject inject = method.getAnnotation(Inject.class);
                    if (inject != null && Arrays.stream(inject.at()).map(At::value).anyMatch("HEAD"::equals)) {
                        for (String targetMethod : inject.method()) {
                            HEAD_INJECTIONS.computeIfAbsent(((Type) target).getClassName() + "." + targetMethod, key -> new ArrayList<>()).add(method);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the HEAD injections of target.method with its static arguments, each with its own
     * CallbackInfo, and tells whether one cancelled the method.
     */
    public static boolean cancelledAtHead(Class<?> target, String method, Object... args) {
        for (Method injection : HEAD_INJECTIONS.getOrDefault(target.getName() + "." + method, List.of())) {
            CallbackInfo callback = new CallbackInfo(method, injection.getAnnotation(Inject.class).cancellable());
            Object[] withCallback = Arrays.copyOf(args, args.length + 1);
            withCallback[args.length] = callback;
            try {
                injection.setAccessible(true);
                injection.invoke(null, withCallback);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("Mixin injection " + injection + " failed", e);
            }
            if (callback.isCancelled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value of a class's annotation read from its class file: a constant, or a list for an
     * array. Null when the class does not carry it.
     */
    static Object annotationValue(InputStream classFile, Class<?> annotation) throws IOException {
        Object[] value = new Object[1];
        String descriptor = Type.getDescriptor(annotation);
        new ClassReader(classFile).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                return !desc.equals(descriptor) ? null : new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object constant) {
                        if ("value".equals(name)) {
                            value[0] = constant;
                        }
                    }

                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        if (!"value".equals(name)) {
                            return null;
                        }
                        List<Object> values = new ArrayList<>();
                        value[0] = values;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String name, Object constant) {
                                values.add(constant);
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
        return value[0];
    }
}
