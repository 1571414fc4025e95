// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private final double baseValue;
    private final Map<Identifier, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
    /** Each ADD_MULTIPLIED_TOTAL modifier multiplies the value by 1 + its amount. */
    public double getValue() {
        // No clamp here; Minecraft clamps the result to the attribute's range.
        double value = baseValue;
        for (AttributeModifier modifier : modifiers.values()) value *= 1 + modifier.amount();
        return value;
    }
    public void addOrUpdateTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public void removeModifier(Identifier id) { modifiers.remove(id); }
}
