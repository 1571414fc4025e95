// Stand-in for Minecraft. Players see every entity in their level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    protected final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> water = new HashSet<>();

    /**
     * Always false here, so all code runs as if on the server, where Minecraft reports each
     * level's own side.
     */
    public boolean isClientSide() { return false; }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }
    public boolean addFreshEntity(Entity entity) {
        for (Entity other : entities) seen(entity, other, true);
        return entities.add(entity);
    }
    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) for (Entity other : entities) seen(entity, other, false);
    }
    private static void seen(Entity a, Entity b, boolean start) {
        if (a instanceof ServerPlayer player) { if (start) b.startSeenByPlayer(player); else b.stopSeenByPlayer(player); }
        if (b instanceof ServerPlayer player) { if (start) a.startSeenByPlayer(player); else a.stopSeenByPlayer(player); }
    }
}
