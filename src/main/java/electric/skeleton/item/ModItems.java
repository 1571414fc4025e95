/*
 * Creates the mod's spawn egg and registers it under the mod's namespace from a static
 * initializer. registerModItems has no work beyond a log line, and calling it forces the class to
 * load.
 */
package electric.skeleton.item;

import electric.skeleton.ElectricSkeleton;
import electric.skeleton.entity.ModEntities;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class ModItems {

    /**
     * Built when this class first loads, in registerModItems, so ModEntities.ELECTRIC_SKELETON
     * must already be registered.
     */
    public static final Item ELECTRIC_SKELETON_SPAWN_EGG = registerItem(
            "electric_skeleton_spawn_egg",
            new SpawnEggItem(ModEntities.ELECTRIC_SKELETON, new Item.Properties())
    );

    /**
     * Builds a key in the mod's namespace and returns the registered item, so the field holds the
     * instance the registry knows.
     */
    private static Item registerItem(String name, Item item) {
        return Registry.register(
                BuiltInRegistries.ITEM,
                ResourceKey.create(Registries.ITEM, ElectricSkeleton.id(name)),
                item
        );
    }

    public static void registerModItems() {
        ElectricSkeleton.LOGGER.info("Registered Electric Skeleton spawn egg.");
    }
}
