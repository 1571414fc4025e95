// Stand-in for Fabric Loader. Runs a side's entrypoints of each fabric.mod.json: server runs main; client also runs
// client and builds the entity renderers; datagen then runs fabric-datagen. Main and client run once a JVM.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.EntityType;

public final class Launcher {
    private static final Set<String> started = new HashSet<>();
    public static Map<EntityType<?>, MobRenderer<?, ?, ?>> renderers = Map.of();

    public static void main(String[] args) throws Exception { boot(args[0]); }

    public static synchronized void boot(String side) throws Exception {
        if (started.add("main")) for (ModInitializer e : entrypoints("main", ModInitializer.class)) e.onInitialize();
        if (side.equals("server")) return;
        if (started.add("client")) {
            for (ClientModInitializer e : entrypoints("client", ClientModInitializer.class)) e.onInitializeClient();
            Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
            ModelLayerRegistry.PROVIDERS.forEach((layer, provider) -> roots.put(layer, provider.createModelData()));
            renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(roots));
            System.out.println("Entity renderers: " + renderers);
        }
        if (side.equals("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator(Path.of(System.getProperty("fabric-api.datagen.output-dir", "src/main/generated")));
            for (DataGeneratorEntrypoint e : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) e.onInitializeDataGenerator(generator);
            generator.run();
        }
    }

    private static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        for (JsonObject mod : mods())
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key))
                found.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        return found;
    }

    public static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) mods.add(json(url.openStream()));
        return mods;
    }

    public static JsonObject json(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in)) { return JsonParser.parseReader(reader).getAsJsonObject(); }
    }
}
