// Stand-in for FML's mod loader. It finds the mod whose META-INF/neoforge.mods.toml names the id
// among the classpath roots, constructs its @Mod class with a new mod bus, registers each
// @EventBusSubscriber class of that root on the game bus (or the mod bus with bus = MOD), then
// posts the registry events (blocks, then items, then the rest), FMLCommonSetupEvent (then runs
// the work it queued) and RegisterPayloadHandlersEvent. A JVM loads one mod, once.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
	private static String loadedMod;

	static {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	public static synchronized void load(String modId) throws Exception {
		if (loadedMod != null) {
			if (!loadedMod.equals(modId))
				throw new IllegalStateException("Mod " + loadedMod + " is loaded already");
			return;
		}
		Bootstrap.bootStrap();
		ClassLoader loader = ModLoader.class.getClassLoader();
		List<Class<?>> classes = scan(findModRoot(loader, modId), loader);
		IEventBus modBus = BusBuilder.builder().build();
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
				.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
		// Only a public constructor taking just an IEventBus is found here; FML also accepts
		// constructors that take the ModContainer or the Dist, or none.
		modClass.getConstructor(IEventBus.class).newInstance(modBus);
		for (Class<?> subscriber : classes) {
			EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
			// The annotation's dists and modid are ignored here, so client-only subscribers are
			// registered too; FML registers a class only when the running side is among its dists.
			if (annotation != null)
				(annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
		}
		for (Map.Entry<?, ?> registry : List.copyOf(BuiltInRegistries.REGISTRY.entrySet()))
			modBus.post(new RegisterEvent((net.minecraft.resources.ResourceKey) registry.getKey(), (net.minecraft.core.Registry<?>) registry.getValue()));
		List<Runnable> setupWork = new ArrayList<>();
		modBus.post(new FMLCommonSetupEvent(setupWork::add));
		setupWork.forEach(Runnable::run);
		modBus.post(new RegisterPayloadHandlersEvent());
		loadedMod = modId;
	}

	private static Path findModRoot(ClassLoader loader, String modId) throws Exception {
		Pattern declaration = Pattern.compile("modId\\s*=\\s*\"" + Pattern.quote(modId) + "\"");
		for (URL url : Collections.list(loader.getResources(MODS_TOML))) {
			try (InputStream in = url.openStream()) {
				if (!declaration.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8)).find())
					continue;
			}
			String root = url.toString().substring(0, url.toString().length() - MODS_TOML.length());
			if (root.startsWith("jar:")) {
				FileSystem jar = FileSystems.newFileSystem(URI.create(root.substring(0, root.length() - 2)), Map.of());
				return jar.getPath("/");
			}
			return Path.of(new URI(root));
		}
		throw new IllegalStateException("No " + MODS_TOML + " on the classpath declares the mod " + modId);
	}

	private static List<Class<?>> scan(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
				String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
			}
		}
		return classes;
	}
}
