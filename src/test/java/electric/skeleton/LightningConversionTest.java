/*
 * Checks when a lightning bolt turns ordinary skeletons near its strike point into electric
 * skeletons. A natural bolt converts some only in thunder, a bolt with a player cause converts at
 * lower odds even in clear weather, and a bolt converts only on its first tick. Converted mobs
 * take the places of the removed skeletons.
 */
package electric.skeleton;

import static org.junit.jupiter.api.Assertions.*;

import electric.skeleton.entity.custom.ElectricSkeletonEntity;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class LightningConversionTest extends WorldTest {
    /** Skeletons on every block of the bolt's box grown by 3, the given number of times over. */
    List<Skeleton> skeletons(int layers) {
        List<Skeleton> skeletons = new ArrayList<>();
        // Index i maps onto a 7 by 7 by 7 grid, and each layer repeats the 343 places. For
        // example, i = 50 gives x -2, the lowest y (four below the surface) and z -2.
        for (int i = 0; i < layers * 343; i++)
            skeletons.add(add(EntityType.SKELETON.create(level, EntitySpawnReason.TRIGGERED), i % 7 - 3, level.surfaceY - 4 + i / 7 % 7, i / 49 % 7 - 3));
        return skeletons;
    }

    void strike(ServerPlayer cause) {
        // The bolt stands on the surface at the origin, and one tick lets it act.
        LightningBolt bolt = add(EntityType.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED), 0, level.surfaceY, 0);
        bolt.setCause(cause);
        tick(1);
    }

    List<ElectricSkeletonEntity> converted() {
        return level.getEntitiesOfClass(ElectricSkeletonEntity.class, new AABB(-9, 0, -9, 9, 99, 9));
    }

    static Set<BlockPos> places(List<? extends Entity> entities) {
        return entities.stream().map(Entity::blockPosition).collect(Collectors.toSet());
    }

    @Test
    void naturalBoltInThunderReplacesSomeSkeletonsInPlace() {
        level.thundering = true;
        List<Skeleton> skeletons = skeletons(1);
        strike(null);

        List<Skeleton> replaced = skeletons.stream().filter(Skeleton::isRemoved).toList();
        assertFalse(replaced.isEmpty());
        assertTrue(replaced.size() < skeletons.size() / 10);
        assertEquals(skeletons.size() - replaced.size(), level.getEntitiesOfClass(Skeleton.class, new AABB(-9, 0, -9, 9, 99, 9)).size());
        assertEquals(places(replaced), places(converted()));
        assertEquals(replaced.size(), converted().size());
    }

    @Test
    void naturalBoltInClearWeatherConvertsNone() {
        skeletons(1);
        strike(null);
        assertEquals(0, converted().size());
    }

    @Test
    void channelingBoltConvertsInClearWeatherAtLowerOdds() {
        List<Skeleton> skeletons = skeletons(10);
        strike(player(20));
        assertFalse(converted().isEmpty());
        // With 3430 skeletons, the limit is 3430 / 300 = 11 in integer division, so at most 10 may
        // convert.
        assertTrue(converted().size() < skeletons.size() / 300, "converted " + converted().size());
    }

    @Test
    void laterTicksOfABoltConvertNoMore() {
        level.thundering = true;
        strike(null);
        // Skeletons added after the bolt's first tick stay skeletons through two more ticks.
        skeletons(3);
        tick(2);
        assertEquals(0, converted().size());
    }
}
