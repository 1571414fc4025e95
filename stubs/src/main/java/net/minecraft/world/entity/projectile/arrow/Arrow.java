// Stand-in for Minecraft. Its components are those of the item it was shot as.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Arrow extends Entity {
    private final ItemStack pickupItem;

    public Arrow(Level level, ItemStack pickupItem) { super(EntityType.ARROW, level); this.pickupItem = pickupItem; }
    public <T> T get(Class<T> component) { return pickupItem.get(component); }
}
