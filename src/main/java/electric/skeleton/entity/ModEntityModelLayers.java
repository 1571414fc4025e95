/*
 * Declares two model layer locations in the mod namespace and registers both against the same mesh
 * definition, so the body and the charge overlay bake separate model instances of identical
 * geometry.
 */
package electric.skeleton.entity;

import electric.skeleton.ElectricSkeleton;
import electric.skeleton.entity.client.electricskeleton.ElectricSkeletonModel;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;

public class ModEntityModelLayers {
    // Initialize constants using createMain
    public static final ModelLayerLocation ELECTRIC_SKELETON =
            createMain("electric_skeleton");

    /**
     * A distinct location lets the charge layer bake its own copy of the skeleton model.
     */
    public static final ModelLayerLocation ELECTRIC_SKELETON_CHARGE =
            createMain("electric_skeleton_charge");

    // Builds a "main" layer location in the mod namespace
    private static ModelLayerLocation createMain(String name) {
        return new ModelLayerLocation(
                ElectricSkeleton.id(name),
                "main"
        );
    }

    // Registration method to be called from ElectricSkeletonClient
    public static void registerModelLayers() {
        // Each registration maps a location to the supplier whose mesh the renderer bakes later.
        ModelLayerRegistry.registerModelLayer(
                ELECTRIC_SKELETON,
                ElectricSkeletonModel::getTexturedModelData
        );

        ModelLayerRegistry.registerModelLayer(
                ELECTRIC_SKELETON_CHARGE,
                ElectricSkeletonModel::getTexturedModelData
        );

        System.out.println("MODEL LAYERS REGISTERED");
    }
}
