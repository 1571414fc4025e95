// Stand-in for Minecraft. Nothing is drawn, so looking changes nothing.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public void setLookAt(Entity entity) {}
}
