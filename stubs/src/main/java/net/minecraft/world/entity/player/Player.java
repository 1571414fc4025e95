// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public boolean blocking;
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) { super(EntityType.PLAYER, level); }
    /**
     * Reads a plain field, unlike Minecraft, which checks the raised item.
     */
    public boolean isBlocking() { return blocking; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
}
