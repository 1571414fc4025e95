/*
 * Hooks the end of each lightning bolt tick, server side only, to turn nearby skeletons into
 * electric skeletons. On the bolt's first tick it requires either a cause or a thunderstorm, picks
 * a per-skeleton chance, collects skeletons around the bolt, and swaps each winner for a newly
 * spawned electric skeleton in its place, followed by two sounds.
 */
package electric.skeleton.mixin;

import electric.skeleton.entity.ModEntities;
import electric.skeleton.entity.custom.ElectricSkeletonEntity;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightningBolt.class)
public class LightningBoltMixin {

    //chance to convert skeletons near a lightning strike into electric skeletons
    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        // At runtime the mixin body runs as the bolt itself, so this cast through Object yields
        // the struck bolt.
        LightningBolt bolt = (LightningBolt) (Object) this;

        // Stopping on the client keeps the ServerLevel cast below valid.
        if (bolt.level().isClientSide())
            return;
        // tickCount is 1 only on the bolt's first tick, so each strike runs the conversion once
        // rather than on every tick it lives. A visual-only bolt is no strike.
        if (bolt.tickCount != 1 || bolt.isVisualOnly())
            return;

        ServerLevel serverLevel = (ServerLevel) bolt.level();

        // A bolt with a cause converts even in clear weather, while a causeless bolt needs a
        // thunderstorm.
        boolean isChanneling = bolt.getCause() != null;
        if (!isChanneling && !serverLevel.isThundering())
            return;

        // nextInt(threshold) == 0 gives a one-in-threshold chance: 1/1000 with a cause, 1/100
        // otherwise.
        int threshold = isChanneling ? 1000 : 100;

        // The box grows 3 blocks on every side, so it is 6 blocks wider along each axis.
        AABB hitBox = bolt.getBoundingBox().inflate(3.0, 3.0, 3.0);

        List<Skeleton> skeletons = serverLevel.getEntitiesOfClass(
                Skeleton.class,
                hitBox);

        for (Skeleton skeleton : skeletons) {
            // Each skeleton rolls separately, so one strike may convert none, some or all.
            if (serverLevel.getRandom().nextInt(threshold) != 0)
                continue;

            ElectricSkeletonEntity electricSkeleton = ModEntities.ELECTRIC_SKELETON
                    .create(serverLevel, EntitySpawnReason.CONVERSION);
            // create may return null, in which case that skeleton is left unchanged.
            if (electricSkeleton == null)
                continue;

            // Copies position and rotation, so the replacement stands exactly where the skeleton
            // was.
            electricSkeleton.copyPosition(skeleton);
            electricSkeleton.finalizeSpawn(
                    serverLevel,
                    serverLevel.getCurrentDifficultyAt(skeleton.blockPosition()),
                    EntitySpawnReason.CONVERSION,
                    null);

            // discard removes the old skeleton without a death, so it drops no loot.
            skeleton.discard();
            serverLevel.addFreshEntity(electricSkeleton);

            // A null player sends the sound to every nearby player.
            serverLevel.playSound(null, electricSkeleton.blockPosition(),
                    SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.HOSTILE, 1.2F, 0.6f);
            serverLevel.playSound(null, electricSkeleton.blockPosition(),
                    SoundEvents.SKELETON_AMBIENT, SoundSource.HOSTILE, 1.5F, 0.4f);

        }
    }
}
