package electric.skeleton;

import electric.skeleton.entity.ModEntities;
import electric.skeleton.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint, run on both client and dedicated server, so it must not touch client-only
 * classes.
 */
public class ElectricSkeleton implements ModInitializer {
	public static final String MOD_ID = "electric-skeleton";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Register entity FIRST
		ModEntities.registerModEntities();

		// THEN explicitly force the Fabric Attributes onto it
		ModEntities.registerAttributes();

		ModItems.registerModItems();

		// Renderers are registered in ElectricSkeletonClient; client classes are absent on a dedicated server.

		LOGGER.info("Hello Fabric world!");
	}

	/**
	 * Builds an identifier in this mod's namespace, e.g. id("electric_skeleton") gives
	 * electric-skeleton:electric_skeleton.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
