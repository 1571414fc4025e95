// Stand-in for Minecraft.
package net.minecraft.world.item.alchemy;

import java.util.List;

public record Potion(String name, List<String> effects) {
    public boolean is(Potion other) { return this == other; }
}
