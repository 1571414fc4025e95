/*
 * Creates and registers the electric skeleton entity type, then attaches its default attributes.
 * registerModEntities fills the static ELECTRIC_SKELETON field, which stays null until then, so
 * registerAttributes and any reader of the field must run after it.
 */
package electric.skeleton.entity;

import electric.skeleton.ElectricSkeleton;
import electric.skeleton.entity.custom.ElectricSkeletonEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {

    /**
     * Assigned during registration, not in a static initializer.
     */
    public static EntityType<ElectricSkeletonEntity> ELECTRIC_SKELETON;

    private static <T extends Entity> EntityType<T> register(
            EntityType.Builder<T> builder,
            String name
    ) {
        // One key names both the built type and its registry entry; the name electric_skeleton
        // becomes electric-skeleton:electric_skeleton.
        ResourceKey<EntityType<?>> key =
                ResourceKey.create(
                        Registries.ENTITY_TYPE,
                        ElectricSkeleton.id(name)
                );

        return Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                key,
                builder.build(key)
        );
    }

    public static void registerModEntities() {
        // The hitbox is 0.75 blocks wide and 1.75 blocks tall; MONSTER sets its spawn category.
        ELECTRIC_SKELETON = register(
                EntityType.Builder.of(ElectricSkeletonEntity::new, MobCategory.MONSTER)
                        .sized(0.75f, 1.75f),
                "electric_skeleton"
        );

        FabricDefaultAttributeRegistry.register(
                ELECTRIC_SKELETON,
                ElectricSkeletonEntity.createAttributes()
        );

        ElectricSkeleton.LOGGER.info("Registered Electric Skeleton entity.");
    }

    public static void registerAttributes() {
        FabricDefaultAttributeRegistry.register(
                ELECTRIC_SKELETON,
                ElectricSkeletonEntity.createAttributes()
        );
    }


}
