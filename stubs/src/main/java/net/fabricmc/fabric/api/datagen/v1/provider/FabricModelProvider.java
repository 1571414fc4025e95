// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.client.data.models.*;

public abstract class FabricModelProvider {
    private final FabricDataOutput output;

    protected FabricModelProvider(FabricDataOutput output) { this.output = output; }
    public abstract void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator);
    public abstract void generateItemModels(ItemModelGenerators itemModelGenerator);
    /**
     * Takes no cache and returns no future, unlike Fabric API's run.
     */
    public void run() {
        generateBlockStateModels(new BlockModelGenerators());
        generateItemModels(new ItemModelGenerators(output.outputFolder()));
    }
}
