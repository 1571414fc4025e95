/*
 * Supplies the mod's generated models to the data generator: block states get nothing, and the
 * only item model is the spawn egg's flat sprite. In the stub generator, run calls the block
 * method first and then the item one.
 */
package electric.skeleton.datagen;

import electric.skeleton.item.ModItems;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;

public class ModModelProvider extends FabricModelProvider {
    public ModModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator) {
        // The mod has no blocks.
    }

    @Override
    public void generateItemModels(ItemModelGenerators itemModelGenerator) {
        // Writes a model whose parent is item/generated and whose layer0 is the egg's own item
        // texture, which the datagen test checks.
        itemModelGenerator.generateFlatItem(ModItems.ELECTRIC_SKELETON_SPAWN_EGG, ModelTemplates.FLAT_ITEM);
    }
}
