/*
 * Drives a boss mob whose behaviour is run from tick(). Each tick it updates the boss bar,
 * advances a timed four-phase attack cycle, and keeps the synced charged flag and its attribute
 * buffs in line with health and the enraged flag. It also runs the timed lightning, cage and
 * electrified-water effects. LightningZapGoal and LungeAttackGoal read getCurrentPhase() to decide
 * when they may run, so the phase timer here controls when those attacks happen. Entering water
 * and being hit by a potion-carrying arrow both set enraged, and enraged keeps the mob charged at
 * any health.
 */
package electric.skeleton.entity.custom;

import electric.skeleton.ElectricSkeleton;

import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class ElectricSkeletonEntity extends PathfinderMob {

    /**
     * Charged flag kept in synced entity data so clients see it as well as the server; only
     * setCharged writes it and isCharged reads it.
     */
    private static final EntityDataAccessor<Boolean> DATA_CHARGED =
            SynchedEntityData.defineId(ElectricSkeletonEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Fixed modifier ids let addOrUpdateTransientModifier replace an existing boost instead of
     * stacking a second one, and let removeModifier find it later.
     */
    private static final Identifier WATER_SPEED_ID =
            ElectricSkeleton.id("water_speed_boost");
    private static final Identifier CHARGE_SPEED_ID =
            ElectricSkeleton.id("charge_speed_boost");
    private static final Identifier CHARGE_DAMAGE_ID =
            ElectricSkeleton.id("charge_damage_boost");

    /**
     * Applied to arrow hits whose potion contents qualify in hurtServer, e.g. a 4.0 hit becomes
     * 4.0 × 2.5 = 10.0.
     */
    private static final float SPLASH_ARROW_DAMAGE_MULTIPLIER = 2.5f;

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public int idleAnimationTimeout = 0;
    public int walkAnimationTimeout = 0;
    public int attackAnimationTimeout = 0;

    /**
     * While positive, the attack phase timer is frozen and a damaging spark ring pulses every 10
     * ticks; charging sets it to 80.
     */
    private int cageTicks = 0;
    /**
     * Once true, tick keeps the mob charged whatever its health; water entry and qualifying arrow
     * hits set it, and no line in this class sets it back to false.
     */
    private boolean enraged = false;
    /**
     * Previous tick's water state, so onEnterWater fires only on the tick the mob goes from dry to
     * wet.
     */
    private boolean wasInWaterLastTick = false;
    /**
     * Remaining ticks of the water shock effect started by onEnterWater; players in water nearby
     * are zapped while it counts down.
     */
    private int electrifiedWaterTicks = 0;
    private int waterSpeedBoostTicks = 0;
    /**
     * Counts down only while in RECOVERY, so a partly spent cooldown carries over into the next
     * RECOVERY phase.
     */
    private int ambientLightningCooldown = 0;
    private UUID bossEventId = UUID.randomUUID();

    /**
     * Players are added to this bar as they start tracking the mob and removed when they stop, on
     * death and on removal.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            bossEventId,
            this.getDisplayName(),
            BossEvent.BossBarColor.BLUE,
            BossEvent.BossBarOverlay.NOTCHED_10
    );

    /**
     * Phases cycle in declaration order: RANGED (60) → PAUSE (20) → LUNGE (30) → RECOVERY (60) →
     * RANGED, with durations set in advanceAttackPattern.
     */
    public enum AttackPhase {
        RANGED, PAUSE, LUNGE, RECOVERY;
    }

    private AttackPhase currentPhase = AttackPhase.RANGED;
    /**
     * Countdown for the current phase, started here at the RANGED length.
     */
    private int phaseTicks = 60;

    public ElectricSkeletonEntity(EntityType<? extends ElectricSkeletonEntity> entityType, Level world) {
        super(entityType, world);
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STICK));
        // Persistence keeps the boss from despawning when no player is near.
        this.setPersistenceRequired();
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        this.bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossEvent.removePlayer(player);
    }

    public AttackPhase getCurrentPhase() {
        return currentPhase;
    }

    /**
     * Decrements phaseTicks once per tick and switches phase only on the tick it is already 0, so
     * a phase set to 60 lasts 61 active ticks. Ticks with no target or an active cage are not
     * counted, so the cycle pauses rather than resets.
     */
    private void advanceAttackPattern() {
        if (this.getTarget() == null) return;

        if (cageTicks > 0) return;

        if (phaseTicks > 0) {
            phaseTicks--;
            return;
        }

        // Each branch both moves to the next phase and loads that phase's duration; the enum and
        // these lengths must be changed together.
        switch (currentPhase) {
            case RANGED -> {
                currentPhase = AttackPhase.PAUSE;
                phaseTicks = 20;
            }
            case PAUSE -> {
                currentPhase = AttackPhase.LUNGE;
                phaseTicks = 30;
            }
            case LUNGE -> {
                currentPhase = AttackPhase.RECOVERY;
                phaseTicks = 60;
            }
            case RECOVERY -> {
                currentPhase = AttackPhase.RANGED;
                phaseTicks = 60;
            }
        }
    }

    // ── data ──────────────────────────────────────────────────────────────────

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_CHARGED, false);
    }

    public boolean isCharged() {
        return this.entityData.get(DATA_CHARGED);
    }

    public void setCharged(boolean charged) {
        this.entityData.set(DATA_CHARGED, charged);
    }

    // ── goals ─────────────────────────────────────────────────────────────────

    @Override
    protected void registerGoals() {
        // Lower numbers win: a player holding a copper ingot draws the mob before it attacks.
        // LungeAttackGoal claims MOVE at priority 1, ahead of melee at 2, while LightningZapGoal
        // only claims LOOK.
        this.goalSelector.addGoal(0, new TemptGoal(this, 1.0, Ingredient.of(Items.COPPER_INGOT), false));
        this.goalSelector.addGoal(1, new LungeAttackGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(2, new LightningZapGoal(this));
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Cow.class, 4.0f));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));

        // Retaliation against whoever hurt it comes first; otherwise it picks the nearest player
        // as target.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    /**
     * With 250 max health, the health-based charge in tick triggers at 125 or below.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 250.0)
                .add(Attributes.TEMPT_RANGE, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 4.0)
                .add(Attributes.FOLLOW_RANGE, 64.0);
    }

    @Override
    public void die(DamageSource damageSource) {
        super.die(damageSource);
        bossEvent.removeAllPlayers();
    }

    @Override
    public void remove(RemovalReason reason) {
        super.remove(reason);
        this.bossEvent.removeAllPlayers();
    }

    // ── hurt ──────────────────────────────────────────────────────────────────

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Arrows carrying potion contents with any effect, or holding the plain water potion, take
        // the boosted path; every other source is passed through unchanged.
        Entity directCause = source.getDirectEntity();

        if (directCause instanceof Arrow arrow) {
            PotionContents potionContents = arrow.get(DataComponents.POTION_CONTENTS);

            boolean isSplashArrow = potionContents != null
                    && (potionContents.hasEffects()
                    || potionContents.potion().filter(p -> p.is(Potions.WATER)).isPresent());

            if (isSplashArrow) {
                float boostedDamage = amount * SPLASH_ARROW_DAMAGE_MULTIPLIER;
                // The boosted amount goes through normal damage handling, so armour and
                // invulnerability frames still apply.
                boolean wasHurt = super.hurtServer(level, source, boostedDamage);
                // Phase two is forced only when the hit actually landed, so blocked or ignored
                // hits do not enrage.
                if (wasHurt) {
                    forceSplashArrowPhaseTwo();
                }
                return wasHurt;
            }
        }

        return super.hurtServer(level, source, amount);
    }

    /**
     * Sets enraged and restarts the 80-tick cage on every qualifying hit. Buffs and charge
     * lightning are applied only on the first charge, so repeated hits do not stack bolts.
     */
    private void forceSplashArrowPhaseTwo() {
        this.enraged = true;

        if (!isCharged()) {
            setCharged(true);
            applyChargeBuffs();
            spawnChargeLightning();
        }

        this.cageTicks = 80;

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(
                    ParticleTypes.ELECTRIC_SPARK,
                    this.getX(), this.getY() + 1.0, this.getZ(),
                    40, 0.6, 0.8, 0.6, 0.12
            );
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // A blocking player takes a real, not visual-only, lightning bolt and loses the shield for
        // 200 ticks (10 seconds at 20 ticks per second). Normal melee damage is skipped, yet the
        // hit is still reported as a success.
        if (target instanceof Player player && player.isBlocking()) {
            zapBlockingPlayer(level, player);
            disablePlayerShield(player);
            return true;
        }

        // The melee hit already uses ATTACK_DAMAGE, which the charge buff doubles from 4.0 to 8.0.
        boolean success = super.doHurtTarget(level, target);

        // The extra 2 damage is a separate hurt call, so the melee hit's hurt-invulnerability
        // frames are cleared first.
        if (success && isCharged() && target instanceof LivingEntity livingTarget) {
            spawnAttackLightning(level, target);
            livingTarget.invulnerableTime = 0;
            livingTarget.hurt(damageSources().mobAttack(this), 2.0f);
        }

        return success;
    }

    private void zapBlockingPlayer(ServerLevel level, Player player) {
        // Creation can return null, in which case no bolt is spawned.
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
        if (bolt != null) {
            bolt.teleportTo(player.getX(), player.getY(), player.getZ());
            level.addFreshEntity(bolt);
        }
    }

    private void disablePlayerShield(Player player) {
        player.getCooldowns().addCooldown(Items.SHIELD.getDefaultInstance(), 200);
    }

    /**
     * Visual-only bolt marking a charged hit; the extra damage is dealt separately in
     * doHurtTarget.
     */
    private void spawnAttackLightning(ServerLevel level, Entity target) {
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
        if (bolt != null) {
            bolt.teleportTo(target.getX(), target.getY(), target.getZ());
            bolt.setVisualOnly(true);
            level.addFreshEntity(bolt);
        }
    }

    // ── tick ──────────────────────────────────────────────────────────────────

    @Override
    public void tick() {
        super.tick();

        // Fraction of health left, e.g. 125 / 250 = 0.5 shows a half-filled bar.
        bossEvent.setProgress(getHealth() / getMaxHealth());

        advanceAttackPattern();

        // Charged when enraged or at or below half health. Without enraged, healing back above
        // half, e.g. to 130 of 250, uncharges the mob and strips the buffs.
        boolean shouldBeCharged = enraged || (this.getHealth() <= this.getMaxHealth() / 2.0f);
        if (shouldBeCharged && !isCharged()) {
            setCharged(true);
            // Every transition into the charged state also starts an 80-tick cage, which pauses
            // the attack cycle.
            cageTicks = 80;
            spawnChargeLightning();
            applyChargeBuffs();
        } else if (!shouldBeCharged && isCharged()) {
            setCharged(false);
            removeChargeBuffs();
        }

        // During RECOVERY, every 60–79 ticks it drops 2 or 3 visual-only bolts around the nearest
        // player within 16 blocks. Players within 1.5 blocks of each bolt's box take 2 damage
        // directly, since visual bolts do no harm themselves.
        if (currentPhase == AttackPhase.RECOVERY && this.level() instanceof ServerLevel serverLevel) {
            if (ambientLightningCooldown <= 0) {
                Player nearest = serverLevel.getNearestPlayer(this, 16.0);
                if (nearest != null) {
                    int strikes = 2 + this.random.nextInt(2);
                    for (int i = 0; i < strikes; i++) {
                        double angle = this.random.nextDouble() * Math.PI * 2.0;
                        // Random angle and a distance of up to 8 blocks from the player; picking
                        // the distance uniformly bunches strikes toward the player.
                        double dist = this.random.nextDouble() * 8.0;
                        double x = nearest.getX() + Math.cos(angle) * dist;
                        double z = nearest.getZ() + Math.sin(angle) * dist;
                        // The heightmap lookup places each bolt on the top surface at that column
                        // rather than at the player's height.
                        double y = serverLevel.getHeight(
                                Heightmap.Types.MOTION_BLOCKING,
                                (int) Math.floor(x), (int) Math.floor(z));

                        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(serverLevel, EntitySpawnReason.TRIGGERED);
                        if (bolt != null) {
                            bolt.teleportTo(x, y, z);
                            bolt.setVisualOnly(true);
                            serverLevel.addFreshEntity(bolt);
                            serverLevel.getEntitiesOfClass(Player.class, bolt.getBoundingBox().inflate(1.5))
                                    .forEach(p -> p.hurt(damageSources().mobAttack(this), 2.0f));
                        }
                    }
                }
                // Reset even when no player was found, so the next attempt waits 60–79 ticks
                // either way.
                ambientLightningCooldown = 60 + this.random.nextInt(20);
            } else {
                ambientLightningCooldown--;
            }
        }

        if (cageTicks > 0) {
            cageTicks--;
            // Decrementing before the check makes an 80-tick cage pulse at 70, 60, … 0, which is 8
            // pulses.
            if (cageTicks % 10 == 0 && this.level() instanceof ServerLevel cageLevel) {
                double radius = 5.0;
                int points = 12;
                for (int i = 0; i < points; i++) {
                    // 12 points spaced 30 degrees apart on a 5-block circle draw the visible cage
                    // edge.
                    double angle = (2 * Math.PI / points) * i;
                    double x = this.getX() + Math.cos(angle) * radius;
                    double z = this.getZ() + Math.sin(angle) * radius;
                    cageLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, x, this.getY() + 0.2, z,
                            3, 0.1, 0.3, 0.1, 0.02);
                }
                // The search box is wider than the ring; the distance check then keeps players
                // within 5.5 blocks, who each take 2 damage per pulse.
                for (Player player : cageLevel.getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(radius + 1))) {
                    double dist = player.distanceTo(this);
                    if (dist <= radius + 0.5) {
                        player.hurt(damageSources().mobAttack(this), 2.0f);
                    }
                }
            }
        }

        boolean inWaterNow = this.isInWater();
        // Only the dry-to-wet edge triggers, so staying in water does not refresh the effect, but
        // leaving and re-entering does.
        if (inWaterNow && !wasInWaterLastTick) {
            onEnterWater();
        }
        wasInWaterLastTick = inWaterNow;

        if (electrifiedWaterTicks > 0) {
            electrifiedWaterTicks--;
            // From 100, zaps happen at 90, 80, … 0, which is 10 zaps, with particles every 5
            // ticks.
            if (electrifiedWaterTicks % 10 == 0) {
                zapNearbyPlayers();
            }
            if (this.level() instanceof ServerLevel waterLevel && electrifiedWaterTicks % 5 == 0) {
                waterLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, this.getX(), this.getY() + 0.3, this.getZ(),
                        10, 3.0, 0.3, 3.0, 0.05);
            }
        }

        if (waterSpeedBoostTicks > 0) {
            waterSpeedBoostTicks--;
            // The speed modifier is removed only on the tick the counter reaches 0, which ends the
            // water boost.
            if (waterSpeedBoostTicks == 0) {
                AttributeInstance speedAttr = this.getAttribute(Attributes.MOVEMENT_SPEED);
                if (speedAttr != null) {
                    speedAttr.removeModifier(WATER_SPEED_ID);
                }
            }
        }
    }

    // ── water mechanic ────────────────────────────────────────────────────────

    private void onEnterWater() {
        // Setting enraged here means the next tick's charge check charges the mob if it is not
        // already charged.
        enraged = true;
        electrifiedWaterTicks = 100;

        AttributeInstance speedAttr = this.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speedAttr != null) {
            // ADD_MULTIPLIED_TOTAL scales the final speed by 1.4. Combined with the charge buff:
            // 0.25 × 1.5 × 1.4 = 0.525.
            speedAttr.addOrUpdateTransientModifier(new AttributeModifier(
                    WATER_SPEED_ID, 0.4, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
        // Re-entering water resets the boost to a full 60 ticks.
        waterSpeedBoostTicks = 60;
    }

    /**
     * Hurts only living players who are themselves in water within 3.5 blocks of the mob's box,
     * 1.5 each.
     */
    private void zapNearbyPlayers() {
        double radius = 3.5;
        AABB zone = this.getBoundingBox().inflate(radius);
        for (Player player : this.level().getEntitiesOfClass(Player.class, zone)) {
            if (player.isAlive() && player.isInWater()) {
                player.hurt(damageSources().mobAttack(this), 1.5f);
            }
        }
    }

    // ── charged state ─────────────────────────────────────────────────────────

    private void applyChargeBuffs() {
        // Charge multiplies speed by 1.5 and damage by 2, e.g. ATTACK_DAMAGE 4.0 becomes 8.0;
        // reapplying replaces rather than stacks the modifiers.
        AttributeInstance speedAttr = this.getAttribute(Attributes.MOVEMENT_SPEED);
        AttributeInstance damageAttr = this.getAttribute(Attributes.ATTACK_DAMAGE);

        if (speedAttr != null) {
            speedAttr.addOrUpdateTransientModifier(new AttributeModifier(
                    CHARGE_SPEED_ID, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
        if (damageAttr != null) {
            damageAttr.addOrUpdateTransientModifier(new AttributeModifier(
                    CHARGE_DAMAGE_ID, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
    }

    /**
     * Removes by the same ids applyChargeBuffs used; the water speed modifier is separate and left
     * alone.
     */
    private void removeChargeBuffs() {
        AttributeInstance speedAttr = this.getAttribute(Attributes.MOVEMENT_SPEED);
        AttributeInstance damageAttr = this.getAttribute(Attributes.ATTACK_DAMAGE);

        if (speedAttr != null) speedAttr.removeModifier(CHARGE_SPEED_ID);
        if (damageAttr != null) damageAttr.removeModifier(CHARGE_DAMAGE_ID);
    }

    /**
     * Visual-only bolt on the mob itself to show the charge, with no damage.
     */
    private void spawnChargeLightning() {
        if (this.level() instanceof ServerLevel serverLevel) {
            LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(serverLevel, EntitySpawnReason.TRIGGERED);
            if (bolt != null) {
                bolt.teleportTo(this.getX(), this.getY(), this.getZ());
                bolt.setVisualOnly(true);
                serverLevel.addFreshEntity(bolt);
            }
        }
    }
}
