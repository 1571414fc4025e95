// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Built but never added to BuiltInRegistries.ENTITY_TYPE here; Minecraft registers each
     * vanilla type.
     */
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = Builder.of(LightningBolt::new, MobCategory.MISC).build(vanilla("lightning_bolt"));
    public static final EntityType<Skeleton> SKELETON = Builder.of(Skeleton::new, MobCategory.MONSTER).sized(0.6f, 1.99f).build(vanilla("skeleton"));
    public static final EntityType<Player> PLAYER = Builder.<Player>of(null, MobCategory.MISC).sized(0.6f, 1.8f).build(vanilla("player"));
    public static final EntityType<Arrow> ARROW = Builder.<Arrow>of(null, MobCategory.MISC).sized(0.5f, 0.5f).build(vanilla("arrow"));

    private final Builder<T> builder;
    private final Identifier id;

    private EntityType(Builder<T> builder, ResourceKey<EntityType<?>> key) { this.builder = builder; id = key.location(); }
    private static ResourceKey<EntityType<?>> vanilla(String name) { return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name)); }
    public T create(Level level, EntitySpawnReason reason) { return builder.factory.create(this, level); }
    public float getWidth() { return builder.width; }
    public float getHeight() { return builder.height; }
    public Component getDescription() { return Component.translatable("entity." + id.namespace() + "." + id.path()); }
    @Override public String toString() { return id.toString(); }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width, height;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category is ignored here; Minecraft's type keeps it.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(this, key); }
    }
}
