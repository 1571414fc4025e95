// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;
import net.minecraft.world.item.*;

/**
 * Holds one item; Minecraft's may hold several.
 */
public record Ingredient(Item item) implements Predicate<ItemStack> {
    public static Ingredient of(Item item) { return new Ingredient(item); }
    @Override public boolean test(ItemStack stack) { return stack.is(item); }
}
