// Stand-in for Minecraft.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Cow extends PathfinderMob {
    protected Cow(EntityType<? extends Cow> type, Level level) { super(type, level); }
}
