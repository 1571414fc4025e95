/*
 * Boots the mod on each side and checks how it is wired together. The server side registers the
 * entity type, its default attributes and the spawn egg. The client side builds a renderer that
 * adds the charge texture only for a charged mob, and datagen writes the egg's item model.
 */
package electric.skeleton;

import static org.junit.jupiter.api.Assertions.*;

import electric.skeleton.entity.ModEntities;
import electric.skeleton.entity.client.electricskeleton.*;
import electric.skeleton.entity.custom.ElectricSkeletonEntity;
import java.nio.file.*;
import net.fabricmc.loader.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

@TestMethodOrder(MethodOrderer.MethodName.class) // the server test first: datagen loads the spawn egg too
class StartTest extends WorldTest {
    @Test
    void bootRegistersTheMobWithItsAttributesAndItsSpawnEgg() {
        assertSame(ModEntities.ELECTRIC_SKELETON, BuiltInRegistries.ENTITY_TYPE.getValue(ElectricSkeleton.id("electric_skeleton")));
        ElectricSkeletonEntity mob = mob();
        assertEquals(250, mob.getHealth());
        assertEquals(4, mob.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertTrue(mob.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.STICK));
        SpawnEggItem egg = assertInstanceOf(SpawnEggItem.class, BuiltInRegistries.ITEM.getValue(ElectricSkeleton.id("electric_skeleton_spawn_egg")));
        assertSame(ModEntities.ELECTRIC_SKELETON, egg.getType());
    }

    @Test
    void clientRendersTheChargeOverlayOnlyWhenCharged() throws Exception {
        Launcher.boot("client");
        ElectricSkeletonRenderer renderer = (ElectricSkeletonRenderer) Launcher.renderers.get(ModEntities.ELECTRIC_SKELETON);
        ElectricSkeletonEntity mob = mob();
        ElectricSkeletonRenderState state = renderer.createRenderState();
        // With partial tick 0, an uncharged mob draws only its base texture.
        renderer.extractRenderState(mob, state, 0);
        Identifier base = renderer.getTextureLocation(state);
        assertEquals(java.util.List.of(base), renderer.render(state));

        // Once the mob is charged, the second texture drawn is the charge overlay. Both it and the
        // base texture must exist as resources under /assets.
        mob.setCharged(true);
        renderer.extractRenderState(mob, state, 0);
        Identifier charge = renderer.render(state).get(1);
        assertEquals("textures/entity/electric_skeleton/electric_skeleton_charge.png", charge.path());
        for (Identifier texture : new Identifier[] {base, charge})
            assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
    }

    @Test
    void datagenWritesTheSpawnEggItemModel() throws Exception {
        Path output = Files.createTempDirectory("datagen");
        // The launcher reads this property, so output goes to the temporary folder instead of the
        // default src/main/generated.
        System.setProperty("fabric-api.datagen.output-dir", output.toString());
        Launcher.boot("datagen");
        String model = Files.readString(output.resolve("assets/electric-skeleton/models/item/electric_skeleton_spawn_egg.json"));
        // The item model's layer0 must name the egg's texture in the mod's namespace, and the
        // whole model is printed if the check fails.
        assertTrue(model.contains("\"layer0\": \"electric-skeleton:item/electric_skeleton_spawn_egg\""), model);
    }
}
