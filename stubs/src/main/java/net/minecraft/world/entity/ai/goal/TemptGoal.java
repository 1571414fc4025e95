// Stand-in for Minecraft. Walks toward the nearest player in tempt range while that player holds the item.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TemptGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private final Predicate<ItemStack> items;
    private Player player;

    /**
     * canScare is ignored here.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    /**
     * No cooldown after stopping, unlike Minecraft's 100-tick calm-down.
     */
    @Override public boolean canUse() {
        player = ((ServerLevel) mob.level()).getNearestPlayer(mob, mob.getAttributeValue(Attributes.TEMPT_RANGE));
        return player != null && items.test(player.getItemBySlot(EquipmentSlot.MAINHAND));
    }
    @Override public void tick() {
        if (mob.distanceToSqr(player) > 6.25)
            mob.setDeltaMovement(player.position().subtract(mob.position()).normalize().scale(mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier));
    }
}
