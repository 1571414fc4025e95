// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final List<FabricModelProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputFolder) { output = new FabricDataOutput(outputFolder); }
    public Pack createPack() { return new Pack(); }
    /** Runs every provider of every pack. */
    public void run() { providers.forEach(FabricModelProvider::run); }

    public final class Pack {
        /**
         * Takes only model providers, whereas Fabric API's Pack accepts any data provider factory.
         */
        public <T extends FabricModelProvider> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public interface Factory<T extends FabricModelProvider> { T create(FabricDataOutput output); }
    }
}
