// Stand-in for Minecraft. render returns the textures it drew, in place of a real renderer.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>> implements RenderLayerParent<S, M> {
    private final M model;
    private final List<EnergySwirlLayer<S, M>> layers = new ArrayList<>();

    /**
     * Context and shadow radius are ignored here.
     */
    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }
    @Override public M getModel() { return model; }
    public final boolean addLayer(EnergySwirlLayer<S, M> layer) { return layers.add(layer); }
    public abstract S createRenderState();
    public abstract Identifier getTextureLocation(S state);
    /**
     * Fills only the age; Minecraft's also copies position, rotation, health and other entity
     * state.
     */
    public void extractRenderState(T entity, S state, float partialTicks) { state.ageInTicks = entity.tickCount + partialTicks; }
    public List<Identifier> render(S state) {
        List<Identifier> drawn = new ArrayList<>(List.of(getTextureLocation(state)));
        layers.forEach(layer -> layer.render(state, drawn));
        return drawn;
    }
}
