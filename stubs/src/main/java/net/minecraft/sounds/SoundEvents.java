// Stand-in for Minecraft. Sounds reach no device.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final Identifier LIGHTNING_BOLT_IMPACT = Identifier.withDefaultNamespace("entity.lightning_bolt.impact");
    public static final Identifier SKELETON_AMBIENT = Identifier.withDefaultNamespace("entity.skeleton.ambient");
}
