// Stand-in for Minecraft.
package net.minecraft.world.item.alchemy;

import java.util.Optional;

public record PotionContents(Optional<Potion> potion) {
    public PotionContents(Potion potion) { this(Optional.of(potion)); }
    /**
     * Ignores custom effects, which Minecraft also counts.
     */
    public boolean hasEffects() { return potion.map(p -> !p.effects().isEmpty()).orElse(false); }
}
