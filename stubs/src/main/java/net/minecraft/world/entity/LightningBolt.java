// Stand-in for Minecraft. A bolt lives two ticks; a real one hurts living entities near it on its first.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;
    private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
    public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }
    public boolean isVisualOnly() { return visualOnly; }
    public ServerPlayer getCause() { return cause; }
    public void setCause(ServerPlayer cause) { this.cause = cause; }
    @Override public void tick() {
        super.tick();
        if (--life < 0) {
            discard();
            return;
        }
        // Hurts only; Minecraft's bolt also sets each struck entity on fire.
        if (!visualOnly && tickCount == 1)
            level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(3)).forEach(e -> e.hurt(damageSources().lightningBolt(), 5));
    }
}
