// Stand-in for Minecraft. Nothing here depends on it, so it never runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {}
    @Override public boolean canUse() { return false; }
}
