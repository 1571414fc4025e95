/*
 * Data generation entry point that creates one output pack and adds the mod's model provider to
 * it.
 */
package electric.skeleton;

import electric.skeleton.datagen.ModModelProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class ElectricSkeletonDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		// The pack builds the provider from this constructor reference.
		pack.addProvider(ModModelProvider::new);
	}
}
