// Stand-in for Fabric Loader's KnotClient launcher: loads the mod as fabric.mod.json says, then drives the stand-in client from standard input.
package net.fabricmc.loader.impl.launch.knot;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_310;
import net.minecraft.class_7157;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class KnotClient {
    private static final Map<String, List<Handler>> HEAD_INJECTS = new HashMap<>();

    private KnotClient() {
    }

    public static void main(String[] args) throws Exception {
        load();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                System.out.println(class_310.method_1551().perform(line));
            }
        }
    }

    /**
     * Unlike Fabric's Knot, which launches the game, this reads fabric.mod.json, registers mixin
     * handlers and runs every main entrypoint, then every client one. It fires client command
     * registration once, here, rather than when a world is joined.
     */
    public static void load() throws Exception {
        JsonObject mod = readJson("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            applyMixins(readJson(config.getAsString()));
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
        ClientCommandRegistrationCallback.EVENT.invoker().register(class_310.method_1551().commands, new class_7157() {
        });
    }

    /**
     * Mixin weaves handlers into the target's bytecode, but here the target must call this method
     * itself. Each handler gets a CallbackInfo that is not cancellable, so the target method
     * always continues.
     */
    public static void injectHead(Class<?> target, String method, Object... args) {
        Object[] withCallback = Arrays.copyOf(args, args.length + 1);
        withCallback[args.length] = new CallbackInfo(method, false);
        for (Handler handler : HEAD_INJECTS.getOrDefault(target.getName() + "." + method, List.of())) {
            try {
                handler.method().invoke(handler.mixin(), withCallback);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("Injection into " + method + " failed", e);
            }
        }
    }

    private static void applyMixins(JsonObject config) throws Exception {
        String mixinPackage = config.get("package").getAsString();
        for (String side : new String[] {"mixins", "client"}) {
            if (!config.has(side)) {
                continue;
            }
            for (JsonElement name : config.getAsJsonArray(side)) {
                Class<?> mixin = Class.forName(mixinPackage + "." + name.getAsString());
                String target = mixinTarget(mixin);
                Object instance = create(mixin.getName());
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    // Only HEAD injections are recorded; handlers at any other point are skipped,
                    // unlike in Mixin.
                    if (inject == null || !inject.at()[0].value().equals("HEAD")) {
                        continue;
                    }
                    handler.setAccessible(true);
                    for (String method : inject.method()) {
                        HEAD_INJECTS.computeIfAbsent(target + "." + method, key -> new ArrayList<>())
                                .add(new Handler(instance, handler));
                    }
                }
            }
        }
    }

    private static String mixinTarget(Class<?> mixin) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                List<?> targets = (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1);
                return ((Type) targets.get(0)).getClassName();
            }
        }
        throw new IllegalStateException(mixin.getName() + " has no @Mixin target");
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static JsonObject readJson(String resource) throws IOException {
        InputStream in = KnotClient.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("No " + resource + " on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private record Handler(Object mixin, Method method) {
    }
}
