// Stand-in for Minecraft.
package net.minecraft.world.item.alchemy;

import java.util.List;

public class Potions {
    public static final Potion WATER = new Potion("water", List.of());
    public static final Potion POISON = new Potion("poison", List.of("poison"));
}
