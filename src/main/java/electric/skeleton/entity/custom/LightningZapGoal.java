/*
 * During the RANGED phase, with a target between 3 and 16 blocks away, the mob faces the target,
 * drops a visual-only bolt on it and deals 3 damage. It strikes on the first active tick and then
 * once every 61 ticks while the goal stays active. The cooldown only counts down in tick, so it is
 * frozen while the goal is inactive.
 */
package electric.skeleton.entity.custom;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class LightningZapGoal extends Goal {

    private final ElectricSkeletonEntity skeleton;
    private int cooldown = 0;

    public LightningZapGoal(ElectricSkeletonEntity skeleton) {
        this.skeleton = skeleton;
        // Claims only LOOK, so this can run alongside movement goals such as melee chasing.
        this.setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = skeleton.getTarget();
        if (target == null || !target.isAlive()) return false;

        if (skeleton.getCurrentPhase() != ElectricSkeletonEntity.AttackPhase.RANGED) return false;

        double distSqr = skeleton.distanceToSqr(target);
        // Squared distances: 9 and 256 mean strictly between 3 and 16 blocks.
        return distSqr > 9.0 && distSqr < 256.0;
    }

    @Override
    public void tick() {
        LivingEntity target = skeleton.getTarget();
        if (target == null) return;

        skeleton.getLookControl().setLookAt(target);

        if (cooldown <= 0) {
            if (skeleton.level() instanceof ServerLevel serverLevel) {
                LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(serverLevel, EntitySpawnReason.TRIGGERED);
                if (bolt != null) {
                    bolt.teleportTo(target.getX(), target.getY(), target.getZ());
                    bolt.setVisualOnly(true);
                    serverLevel.addFreshEntity(bolt);
                    // Damage is dealt only when a bolt was created; the cooldown is reset either
                    // way.
                    target.hurt(skeleton.damageSources().mobAttack(skeleton), 3.0f);
                }
            }
            cooldown = 60;
        } else {
            cooldown--;
        }
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }
}
