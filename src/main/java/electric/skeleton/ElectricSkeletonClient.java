/*
 * Client-only setup: model layers, then the electric skeleton renderer factory.
 */
package electric.skeleton;

import electric.skeleton.entity.ModEntities;
import electric.skeleton.entity.ModEntityModelLayers;
import electric.skeleton.entity.client.electricskeleton.ElectricSkeletonRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.renderer.entity.EntityRenderers;

public class ElectricSkeletonClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Layers come first so they exist when the renderer's constructor bakes them.
        ModEntityModelLayers.registerModelLayers();

        // Reads ELECTRIC_SKELETON, set by registerModEntities.
        EntityRenderers.register(
                ModEntities.ELECTRIC_SKELETON,
                ElectricSkeletonRenderer::new
        );
    }
}
