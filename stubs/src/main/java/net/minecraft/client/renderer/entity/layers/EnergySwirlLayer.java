// Stand-in for Minecraft. Rendering records the textures drawn, in place of a real renderer.
package net.minecraft.client.renderer.entity.layers;

import java.util.List;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public abstract class EnergySwirlLayer<S extends LivingEntityRenderState, M> {
    /**
     * The renderer is ignored here; Minecraft's layer keeps it as its parent.
     */
    protected EnergySwirlLayer(RenderLayerParent<S, M> renderer) {}
    protected abstract boolean isPowered(S state);
    protected abstract float xOffset(float tickCount);
    protected abstract Identifier getTextureLocation();
    protected abstract M model();
    public void render(S state, List<Identifier> drawn) { if (isPowered(state)) drawn.add(getTextureLocation()); }
}
