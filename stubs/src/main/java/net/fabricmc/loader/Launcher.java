// Stand-in for Fabric Loader's launcher: starts the client with the mods in --gameDir's mods folder
// and on the class path, their classes and the game's passed through Mixin, whose service it is.
package net.fabricmc.loader;

import com.google.gson.Gson;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.*;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;
    private static URLClassLoader game;

    static class Mod {
        Map<String, List<String>> entrypoints = Map.of();
        List<String> mixins = List.of();
    }

    record Key(String name) implements IPropertyKey {
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "");
        List<URL> manifests = Collections.list(ClassLoader.getSystemResources("fabric.mod.json"));
        File[] jars = gameDir.resolve("mods").toFile().listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            manifests.add(new URL("jar:" + jar.toURI() + "!/fabric.mod.json"));
        }
        List<URL> roots = new ArrayList<>(List.of(Launcher.class.getProtectionDomain().getCodeSource().getLocation()));
        List<Mod> mods = new ArrayList<>();
        for (URL manifest : manifests) {
            String url = manifest.toString();
            roots.add(new URL(url.startsWith("jar:") ? url.substring(4, url.indexOf("!/")) : url.substring(0, url.lastIndexOf('/') + 1)));
            try (Reader reader = new InputStreamReader(manifest.openStream())) {
                mods.add(new Gson().fromJson(reader, Mod.class));
            }
        }

        game = new URLClassLoader(roots.toArray(URL[]::new), Launcher.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    URL url = findLoadedClass(name) == null ? findResource(name.replace('.', '/') + ".class") : null;
                    if (url == null) return super.loadClass(name, resolve);
                    try (InputStream in = url.openStream()) {
                        byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };

        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        }
        // Every config is added whatever its side. Fabric Loader also accepts objects in
        // fabric.mod.json that name a config and an environment, and skips those meant for the
        // other side; this stub reads plain names only.
        mods.forEach(mod -> mod.mixins.forEach(Mixins::addConfiguration));

        Class<?> client = game.loadClass("net.minecraft.class_310");
        Object instance = client.getConstructor(Path.class).newInstance(gameDir);
        for (String[] entrypoint : new String[][] {{"main", "onInitialize"}, {"client", "onInitializeClient"}}) {
            for (Mod mod : mods) {
                // Each entry point is read as a class name and built with its no-argument
                // constructor; Fabric Loader also accepts objects naming a language adapter, and
                // Class::member references.
                for (String name : mod.entrypoints.getOrDefault(entrypoint[0], List.of())) {
                    Class<?> type = game.loadClass(name);
                    type.getMethod(entrypoint[1]).invoke(type.getConstructor().newInstance());
                }
            }
        }
        client.getMethod("run").invoke(instance);
    }

    public String getName() { return "Launcher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return game.getResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }

    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException {
        return getClassNode(name, transform, 0);
    }

    public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException, IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, readerFlags);
        }
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
