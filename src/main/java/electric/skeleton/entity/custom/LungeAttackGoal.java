/*
 * During the LUNGE phase, with a target more than 6 blocks away, the mob dashes horizontally
 * toward the target at 0.9 blocks per tick for up to 12 ticks. Coming within 2 blocks deals 4
 * damage and ends the dash at once. A 100-tick cooldown starts with each lunge and counts down
 * only inside canUse, so it advances only while the goal is being polled.
 */
package electric.skeleton.entity.custom;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class LungeAttackGoal extends Goal {

    private final ElectricSkeletonEntity skeleton;
    private int cooldown = 0;
    private int lungeTicks = 0;

    public LungeAttackGoal(ElectricSkeletonEntity skeleton) {
        this.skeleton = skeleton;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // the cooldown counts down while the goal is idle
        if (cooldown > 0) {
            cooldown--;
        }

        LivingEntity target = skeleton.getTarget();
        // The check comes after the decrement, so a cooldown of 1 reaches 0 and allows use in the
        // same call.
        if (target == null || !target.isAlive() || cooldown > 0) return false;

        if (skeleton.getCurrentPhase() != ElectricSkeletonEntity.AttackPhase.LUNGE) return false;

        return skeleton.distanceTo(target) > 6.0;
    }

    @Override
    public void start() {
        lungeTicks = 12;
        // With the LUNGE phase lasting only 31 ticks, this cooldown allows at most one lunge per
        // LUNGE phase.
        cooldown = 100;
    }

    @Override
    public boolean canContinueToUse() {
        // The lunge ends when its ticks run out, when a hit sets them to 0, or when the target is
        // lost.
        return lungeTicks > 0 && skeleton.getTarget() != null;
    }

    @Override
    public void tick() {
        LivingEntity target = skeleton.getTarget();
        if (target == null) return;

        Vec3 dir = target.position().subtract(skeleton.position()).normalize();
        // Vertical velocity is kept so gravity and jumps still work; only horizontal motion is
        // overwritten each tick.
        skeleton.setDeltaMovement(dir.x * 0.9, skeleton.getDeltaMovement().y, dir.z * 0.9);

        if (skeleton.distanceTo(target) < 2.0) {
            target.hurt(skeleton.damageSources().mobAttack(skeleton), 4.0f);
            lungeTicks = 0;
        } else {
            lungeTicks--;
        }
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }
}
