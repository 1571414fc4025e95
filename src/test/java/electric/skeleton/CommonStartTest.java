package electric.skeleton;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import electric.skeleton.entity.ModEntities;
import electric.skeleton.entity.custom.ElectricSkeletonEntity;
import net.fabricmc.loader.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import org.junit.jupiter.api.Test;

class CommonStartTest {
    @Test
    void registersTheMobWithItsAttributesAndItsSpawnEgg() throws Exception {
        Launcher.boot("server");

        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(ElectricSkeleton.id("electric_skeleton"));
        assertSame(ModEntities.ELECTRIC_SKELETON, type);
        assertEquals(MobCategory.MONSTER, type.getCategory());
        assertEquals(0.75f, type.getWidth());
        assertEquals(1.75f, type.getHeight());

        ElectricSkeletonEntity mob = ModEntities.ELECTRIC_SKELETON.create(new ServerLevel(), EntitySpawnReason.TRIGGERED);
        assertEquals(250, mob.getHealth());
        assertEquals(4, mob.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertTrue(mob.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.STICK));

        SpawnEggItem egg = assertInstanceOf(SpawnEggItem.class, BuiltInRegistries.ITEM.getValue(ElectricSkeleton.id("electric_skeleton_spawn_egg")));
        assertSame(ModEntities.ELECTRIC_SKELETON, egg.getType());
    }
}
