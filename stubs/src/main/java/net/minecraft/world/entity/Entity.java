// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public int tickCount, invulnerableTime;
    protected final RandomSource random = new RandomSource();
    protected final SynchedEntityData entityData;
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    /**
     * Empty here; Minecraft's entity tick runs its base tick.
     */
    public void tick() {}
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public Component getDisplayName() { return type.getDescription(); }
    public DamageSources damageSources() { return new DamageSources(); }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public void teleportTo(double x, double y, double z) { position = new Vec3(x, y, z); }
    /**
     * Position only; Minecraft also copies the rotation.
     */
    public void copyPosition(Entity other) { position = other.position; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    /**
     * Adds velocity with no block collision and damps it by 0.91; Minecraft's move collides with
     * blocks and does not apply this drag.
     */
    protected void move() { position = position.add(deltaMovement); deltaMovement = deltaMovement.scale(0.91); }
    public float getBbWidth() { return type.getWidth(); }
    public AABB getBoundingBox() { double w = getBbWidth() / 2; return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w); }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
    public boolean isInWater() { return level.water.contains(blockPosition()); }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { removed = true; level.removeEntity(this); }
    public boolean hurt(DamageSource source, float amount) { return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount); }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    public void startSeenByPlayer(ServerPlayer player) {}
    public void stopSeenByPlayer(ServerPlayer player) {}

    public enum RemovalReason { DISCARDED }
}
