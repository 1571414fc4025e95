// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /**
     * Ticks never count down here, unlike Minecraft.
     */
    public void addCooldown(ItemStack stack, int ticks) { cooldowns.put(stack.getItem(), ticks); }
    public int getCooldown(Item item) { return cooldowns.getOrDefault(item, 0); }
}
