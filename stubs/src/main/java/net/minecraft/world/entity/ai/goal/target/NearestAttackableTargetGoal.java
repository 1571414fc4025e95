// Stand-in for Minecraft. Targets the nearest player within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private Player player;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this.mob = mob; setFlags(EnumSet.of(Flag.TARGET)); }
    /**
     * Ignores targetType and mustSee, and searches every tick, unlike Minecraft's one in ten.
     */
    @Override public boolean canUse() { return (player = ((ServerLevel) mob.level()).getNearestPlayer(mob, mob.getAttributeValue(Attributes.FOLLOW_RANGE))) != null; }
    @Override public void start() { mob.setTarget(player); }
}
