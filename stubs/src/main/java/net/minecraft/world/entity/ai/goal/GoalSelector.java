// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/** Each tick stops the goals that can't continue, starts those that can use their flags, and ticks the running ones. */
public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locks = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    public void tick() {
        for (WrappedGoal g : goals) if (g.running && !g.goal.canContinueToUse()) g.stop();
        for (WrappedGoal g : goals) {
            if (g.running || g.goal.getFlags().stream().anyMatch(f -> locks.containsKey(f) && locks.get(f).priority <= g.priority) || !g.goal.canUse()) continue;
            for (Goal.Flag f : g.goal.getFlags()) if (locks.containsKey(f)) locks.get(f).stop();
            for (Goal.Flag f : g.goal.getFlags()) locks.put(f, g);
            g.running = true;
            g.goal.start();
        }
        // Runs every tick, ignoring requiresUpdateEveryTick; Minecraft's mob updates goals fully
        // only every other tick.
        for (WrappedGoal g : goals) if (g.running) g.goal.tick();
    }

    private class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
        void stop() { running = false; goal.stop(); locks.values().removeIf(w -> w == this); }
    }
}
