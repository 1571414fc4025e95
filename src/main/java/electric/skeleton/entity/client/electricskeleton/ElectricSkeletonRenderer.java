/*
 * Renders the electric skeleton with its body model and texture plus the charge overlay layer.
 * Each frame extractRenderState copies the entity's idle animation and charged flag into a render
 * state made by createRenderState, which the model and charge layer read instead of the entity.
 */
package electric.skeleton.entity.client.electricskeleton;

import electric.skeleton.ElectricSkeleton;
import electric.skeleton.entity.ModEntityModelLayers;
import electric.skeleton.entity.custom.ElectricSkeletonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public class ElectricSkeletonRenderer extends MobRenderer<ElectricSkeletonEntity, ElectricSkeletonRenderState, ElectricSkeletonModel> {

    public ElectricSkeletonRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 0.375 is half the 0.75-block hitbox width.
        super(
                context,
                new ElectricSkeletonModel(
                        context.bakeLayer(ModEntityModelLayers.ELECTRIC_SKELETON)
                ),
                0.375F // shadow size
        );
        // The charge layer bakes its own model from the context, so it needs the context too.
        this.addLayer(
                new ElectricSkeletonChargeLayer(this, context)
        );
    }


    private static final Identifier TEXTURE =
            ElectricSkeleton.id("textures/entity/electric_skeleton/electric_skeleton.png");

    @Override
    public void extractRenderState(ElectricSkeletonEntity entity, ElectricSkeletonRenderState renderState, float partialTicks) {
        // Super fills the shared mob fields before the custom ones are set.
        super.extractRenderState(entity, renderState, partialTicks);

        renderState.idleAnimationState.copyFrom(entity.idleAnimationState);
        renderState.isCharged = entity.isCharged();
    }

    @Override
    public @NonNull ElectricSkeletonRenderState createRenderState() {
        return new ElectricSkeletonRenderState();
    }

    @Override
    public @NonNull Identifier getTextureLocation(ElectricSkeletonRenderState state) {
        return TEXTURE;
    }
}
