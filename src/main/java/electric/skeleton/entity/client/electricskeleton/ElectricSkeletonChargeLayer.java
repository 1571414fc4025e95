/*
 * Draws a scrolling energy overlay on the electric skeleton when its render state says it is
 * charged. The swirl parent class uses isPowered, model, xOffset and getTextureLocation to decide
 * whether and how to draw it.
 */
package electric.skeleton.entity.client.electricskeleton;

import electric.skeleton.ElectricSkeleton;
import electric.skeleton.entity.ModEntityModelLayers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.Identifier;

public class ElectricSkeletonChargeLayer extends EnergySwirlLayer<ElectricSkeletonRenderState, ElectricSkeletonModel> {

    private static final Identifier CHARGE_TEXTURE =
            ElectricSkeleton.id("textures/entity/electric_skeleton/electric_skeleton_charge.png");

    /**
     * Its own model, baked from the charge layer location, separate from the body model the
     * renderer holds.
     */
    private final ElectricSkeletonModel model;

    public ElectricSkeletonChargeLayer(RenderLayerParent<ElectricSkeletonRenderState, ElectricSkeletonModel> renderer, EntityRendererProvider.Context context) {
        super(renderer);

        // Uses the separately registered charge layer location
        this.model = new ElectricSkeletonModel(context.bakeLayer(ModEntityModelLayers.ELECTRIC_SKELETON_CHARGE));
    }

    @Override
    protected ElectricSkeletonModel model() {
        return this.model;
    }

    /**
     * Triggers the layer only when our custom boolean is true.
     */
    @Override
    public boolean isPowered(ElectricSkeletonRenderState state) {
        // Set each frame by ElectricSkeletonRenderer.extractRenderState from the entity.
        return state.isCharged;
    }

    /**
     * Controls how the texture scrolls over time.
     */
    @Override
    protected float xOffset(float tickCount) {
        // The offset grows linearly; at tick 100 it is 1.0, at tick 250 it is 2.5.
        return tickCount * 0.01F;
    }

    /**
     * Texture used for the charge overlay.
     */
    @Override
    public Identifier getTextureLocation() {
        return CHARGE_TEXTURE;
    }
}
