// Stand-in for Minecraft. Particles reach no device.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public class ParticleTypes {
    public static final Identifier ELECTRIC_SPARK = Identifier.withDefaultNamespace("electric_spark");
}
