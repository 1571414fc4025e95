// Stand-in for Minecraft.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MAX_VALUE;

    public void copyFrom(AnimationState other) { startTick = other.startTick; }
}
