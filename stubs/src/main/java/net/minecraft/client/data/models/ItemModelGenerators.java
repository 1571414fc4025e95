// Stand-in for Minecraft. Writes an item's model and its model definition as plain JSON.
package net.minecraft.client.data.models;

import com.google.gson.GsonBuilder;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public record ItemModelGenerators(Path output) {
    /**
     * Takes an Identifier where Minecraft takes a ModelTemplate, and writes files directly rather
     * than handing models to its outputs.
     */
    public void generateFlatItem(Item item, Identifier template) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        String model = id.namespace() + ":item/" + id.path();
        write(id, "models/item/", Map.of("parent", template.toString(), "textures", Map.of("layer0", model)));
        write(id, "items/", Map.of("model", new TreeMap<>(Map.of("type", "minecraft:model", "model", model))));
    }
    private void write(Identifier id, String folder, Map<String, Object> json) {
        Path file = output.resolve("assets/" + id.namespace() + "/" + folder + id.path() + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(new TreeMap<>(json)) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("Wrote " + file);
    }
}
