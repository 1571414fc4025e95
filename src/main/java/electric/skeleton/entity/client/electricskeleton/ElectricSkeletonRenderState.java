/*
 * Carries per-frame data from an electric skeleton to its model and layers: an idle animation
 * state and whether the mob is charged, which the charge overlay depends on.
 */
package electric.skeleton.entity.client.electricskeleton;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

/**
 * Filled each frame by ElectricSkeletonRenderer.extractRenderState.
 */
public class ElectricSkeletonRenderState extends LivingEntityRenderState {
    public final AnimationState idleAnimationState = new AnimationState();
    public boolean isCharged;
}
