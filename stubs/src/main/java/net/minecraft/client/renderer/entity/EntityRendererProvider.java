// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Mob;

public interface EntityRendererProvider<T extends Mob> {
    /**
     * Returns a MobRenderer, where Minecraft's provider may return any entity renderer.
     */
    MobRenderer<T, ?, ?> create(Context context);

    class Context {
        private final Map<ModelLayerLocation, LayerDefinition> roots;

        public Context(Map<ModelLayerLocation, LayerDefinition> roots) { this.roots = roots; }
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            LayerDefinition definition = roots.get(layer);
            if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
            return definition.bakeRoot();
        }
    }
}
