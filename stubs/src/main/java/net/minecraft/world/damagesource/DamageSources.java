// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.arrow.Arrow;

public class DamageSources {
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public DamageSource arrow(Arrow arrow, Entity owner) { return new DamageSource("arrow", arrow, owner); }
    public DamageSource lightningBolt() { return new DamageSource("lightningBolt", null, null); }
}
