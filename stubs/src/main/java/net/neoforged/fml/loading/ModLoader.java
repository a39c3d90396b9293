// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The host's loading of the mod on the class path, once a JVM, and the example that shows what
 * loaded.
 */
public final class ModLoader {
    private static ModContainer loaded;

    private ModLoader() {
    }

    /**
     * Reads META-INF/neoforge.mods.toml, applies the mixin configs it names, finds the class whose
     * @Mod value is the mod id, constructs it with a mod bus and a container, then posts the
     * registration (blocks, items, creative tabs) and the common setup on that bus.
     */
    public static synchronized ModContainer load() throws Exception {
        if (loaded != null) {
            return loaded;
        }
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL metadata = loader.getResource("META-INF/neoforge.mods.toml");
        Config toml;
        try (Reader reader = new InputStreamReader(metadata.openStream(), StandardCharsets.UTF_8)) {
            toml = new TomlParser().parse(reader);
        }
        String modId = toml.<List<Config>>get("mods").get(0).get("modId");
        for (Config mixins : toml.<List<Config>>getOrElse("mixins", List.of())) {
            MixinHost.apply(loader, mixins.get("config"));
        }
        Class<?> modClass = findModClass(Path.of(metadata.toURI()).getParent().getParent(), modId, loader);
        IEventBus bus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modId);
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, container);
        for (Registry<?> registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) {
            bus.post(new RegisterEvent(registry));
        }
        bus.post(new FMLCommonSetupEvent());
        loaded = container;
        return container;
    }

    private static Class<?> findModClass(Path root, String modId, ClassLoader loader) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                try (InputStream in = Files.newInputStream(file)) {
                    if (modId.equals(MixinHost.annotationValue(in, Mod.class))) {
                        String name = root.relativize(file).toString().replace('/', '.');
                        return Class.forName(name.substring(0, name.length() - ".class".length()), true, loader);
                    }
                }
            }
        }
        throw new IllegalStateException("No class has @Mod(\"" + modId + "\")");
    }

    /**
     * Loads the mod and prints its blocks, items, configs and creative tabs, names taken from its
     * en_us.json as the game shows them: the raw key where an entry is missing.
     */
    public static void main(String[] args) throws Exception {
        ModContainer mod = load();
        Map<String, String> lang;
        try (Reader reader = new InputStreamReader(ModLoader.class.getClassLoader().getResourceAsStream("assets/" + mod.getModId() + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            lang = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
        }
        System.out.println("Loaded mod " + mod.getModId());
        System.out.println(Registries.BLOCK.keySet().size() + " blocks: " + String.join(", ", Registries.BLOCK.keySet()));
        System.out.println(Registries.ITEM.keySet().size() + " items: " + String.join(", ", Registries.ITEM.keySet()));
        mod.getConfigs().keySet().forEach(type -> System.out.println("Config " + type + ": " + mod.getModId() + "-" + type.name().toLowerCase() + ".toml"));
        for (String id : Registries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = Registries.CREATIVE_MODE_TAB.get(id);
            List<ItemStack> stacks = tab.getDisplayItems();
            String title = tab.getDisplayName().key();
            System.out.println("Creative tab " + id + " \"" + lang.getOrDefault(title, title) + "\", icon " + name(tab.getIconItem(), lang) + ", " + stacks.size() + " stacks:");
            for (ItemStack stack : stacks) {
                System.out.println("  " + name(stack, lang));
            }
        }
    }

    private static String name(ItemStack stack, Map<String, String> lang) {
        String key = stack.getItem() instanceof BlockItem blockItem
                ? "block." + Registries.BLOCK.getKey(blockItem.getBlock()).replace(':', '.')
                : "item." + Registries.ITEM.getKey(stack.getItem()).replace(':', '.');
        return lang.getOrDefault(key, key);
    }
}
