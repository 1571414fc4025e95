/*
 * Base class for the world tests. The helpers put the mob at the origin and players along the x
 * axis, all on the surface, and tick advances the level once per count.
 */
package electric.skeleton;

import electric.skeleton.entity.ModEntities;
import electric.skeleton.entity.custom.ElectricSkeletonEntity;
import net.fabricmc.loader.Launcher;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import org.junit.jupiter.api.BeforeEach;

/** Boots the mod through the stand-in launcher, then gives each test a fresh world with a seeded random. */
abstract class WorldTest {
    ServerLevel level;

    @BeforeEach
    void boot() throws Exception {
        Launcher.boot("server");
        level = new ServerLevel();
        level.getRandom().setSeed(1);
    }

    <T extends Entity> T add(T entity, double x, double y, double z) {
        // The position is set before the entity joins the level, so it is already in place when
        // the level adds it.
        entity.teleportTo(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    ElectricSkeletonEntity mob() {
        return add(ModEntities.ELECTRIC_SKELETON.create(level, EntitySpawnReason.TRIGGERED), 0, level.surfaceY, 0);
    }

    ServerPlayer player(double x) {
        // The player stands at the given x with z 0 on the mob's surface, so with the mob at the
        // origin the distance equals the absolute value of x, for example 8 for player(8).
        return add(new ServerPlayer(level), x, level.surfaceY, 0);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
