/*
 * Drives an electric skeleton tick by tick in a fresh world and checks its behaviour against exact
 * numbers, from targeting and the attack phase cycle to charging, potion arrows, water and the
 * boss bar. Each test spawns the mob at the origin and players on the x axis, then advances time
 * with tick. Health values assume a mob maximum of 250 and a player start of 20.
 */
package electric.skeleton;

import static electric.skeleton.entity.custom.ElectricSkeletonEntity.AttackPhase.*;
import static org.junit.jupiter.api.Assertions.*;

import electric.skeleton.entity.custom.ElectricSkeletonEntity;
import electric.skeleton.entity.custom.ElectricSkeletonEntity.AttackPhase;
import java.util.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class ElectricSkeletonEntityTest extends WorldTest {
    /**
     * Advances one tick at a time until the mob reaches the phase. It gives up after 400 ticks, so
     * a phase that never comes shows up as a failure in the test's later assertions.
     */
    void tickUntil(ElectricSkeletonEntity mob, AttackPhase phase) {
        for (int i = 0; i < 400 && mob.getCurrentPhase() != phase; i++) tick(1);
    }

    /**
     * Finds lightning bolts in a wide box around the origin, where these tests place the mob and
     * the players.
     */
    List<LightningBolt> bolts() {
        return level.getEntitiesOfClass(LightningBolt.class, new AABB(-99, 0, -99, 99, 99, 99));
    }

    @Test
    void onSpawnTargetsANearbyPlayerAndFollowsCopper() {
        ElectricSkeletonEntity mob = mob();
        ServerPlayer player = player(8);
        // Five ticks are enough for the mob to target the player 8 blocks away, and the exact
        // distance shows it has not moved yet.
        tick(5);
        assertTrue(mob.isPersistenceRequired());
        assertSame(player, mob.getTarget());
        assertEquals(8, mob.distanceTo(player), 0.01);

        // Once the player holds a copper ingot, the mob must close to under 6 blocks within 10
        // ticks.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.COPPER_INGOT));
        tick(10);
        assertTrue(mob.distanceTo(player) < 6);
    }

    @Test
    void attackPhasesCycleWithATargetAndHoldWithout() {
        ElectricSkeletonEntity mob = mob();
        // With no target for 100 ticks, the phase stays at RANGED.
        tick(100);
        assertEquals(RANGED, mob.getCurrentPhase());

        player(2.5);
        List<String> runs = new ArrayList<>();
        AttackPhase phase = RANGED;
        int length = 0;
        // Records each run of a phase with its length in ticks. The first run is dropped because
        // its count starts partway through, so a full cycle reads PAUSE 21, LUNGE 31, RECOVERY 61,
        // RANGED 61, which is 174 ticks.
        for (int i = 0; i < 235; i++, length++) {
            tick(1);
            if (mob.getCurrentPhase() != phase) {
                runs.add(phase + " " + length);
                phase = mob.getCurrentPhase();
                length = 0;
            }
        }
        assertEquals(List.of("PAUSE 21", "LUNGE 31", "RECOVERY 61", "RANGED 61"), runs.subList(1, 5));
    }

    @Test
    void rangedZapStrikesATargetAtOnceThenEvery61Ticks() {
        ElectricSkeletonEntity mob = mob();
        mob.setHealth(125); // charged: the cage holds the phase at RANGED
        ServerPlayer player = player(8);
        // The zap lands on the first tick the player is in range, taking 20 to 17, and a
        // visual-only bolt marks the player's exact spot.
        tick(1);
        assertEquals(17, player.getHealth());
        assertTrue(bolts().stream().anyMatch(b -> b.isVisualOnly() && b.distanceTo(player) == 0));
        // Zaps come 61 ticks apart: none through ticks 2 to 61, then the 62nd tick takes 17 to 14.
        tick(60);
        assertEquals(17, player.getHealth());
        tick(1);
        assertEquals(14, player.getHealth());
    }

    @Test
    void lungeDashesToAFarTargetAndHitsFor4() {
        ElectricSkeletonEntity mob = mob();
        ServerPlayer player = player(10);
        // With the player 10 blocks away, the lunge must land one 4-damage hit within 12 ticks and
        // leave the mob within 2 blocks.
        tickUntil(mob, LUNGE);
        float health = player.getHealth();
        for (int i = 0; i < 12 && player.getHealth() == health; i++) tick(1);
        assertEquals(health - 4, player.getHealth());
        assertTrue(mob.distanceTo(player) < 2);
    }

    @Test
    void recoveryVolleyStrikesAroundTheNearestPlayer() {
        ElectricSkeletonEntity mob = mob();
        // Seeding the mob's random makes the volley's bolt positions repeat from run to run.
        mob.getRandom().setSeed(1);
        ServerPlayer player = player(2.5);
        tickUntil(mob, RECOVERY);

        List<LightningBolt> bolts = bolts();
        assertTrue(bolts.size() >= 2 && bolts.size() <= 3);
        // Each bolt whose box, grown by 1.5, touches the player costs 2 health; with two such
        // bolts the player ends at 20 - 4 = 16.
        long near = bolts.stream().filter(b -> b.getBoundingBox().inflate(1.5).intersects(player.getBoundingBox())).count();
        assertTrue(near > 0);
        assertEquals(20 - 2 * near, player.getHealth());
        for (LightningBolt bolt : bolts) {
            assertTrue(bolt.isVisualOnly() && bolt.getY() == level.surfaceY);
            assertTrue(Math.hypot(bolt.getX() - player.getX(), bolt.getZ() - player.getZ()) <= 8);
        }
    }

    @Test
    void halfHealthChargesWithBuffsAndACageUntilHealed() {
        ElectricSkeletonEntity mob = mob();
        // 125 is half of 250, enough to charge. Speed becomes 0.375, one and a half times the base
        // 0.25, and attack damage doubles from 4 to 8.
        mob.setHealth(125);
        tick(1);
        assertTrue(mob.isCharged());
        assertEquals(0.375, mob.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(8, mob.getAttributeValue(Attributes.ATTACK_DAMAGE));
        ServerPlayer player = player(2.5);
        tick(10);
        assertEquals(18, player.getHealth());

        // Healing to 200 lifts the charge and restores base speed and damage.
        mob.setHealth(200);
        tick(1);
        assertFalse(mob.isCharged());
        assertEquals(0.25, mob.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(4, mob.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void potionArrowsDealTwoAndAHalfTimesAndChargeForGood() {
        ElectricSkeletonEntity mob = mob();
        float health = 250;
        // A tipped arrow without a potion does its plain 6. Water and poison arrows do 6 × 2.5 =
        // 15 and charge the mob, so health runs 250, 244, 229, 214.
        for (Potion potion : new Potion[] {null, Potions.WATER, Potions.POISON}) {
            ItemStack item = new ItemStack(Items.TIPPED_ARROW);
            if (potion != null) item.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
            mob.hurt(mob.damageSources().arrow(new Arrow(level, item), null), 6);
            assertEquals(health -= potion == null ? 6 : 15, mob.getHealth());
            assertEquals(potion != null, mob.isCharged());
            tick(10);
        }
        // Full health does not lift a charge that a potion arrow set.
        mob.setHealth(250);
        tick(1);
        assertTrue(mob.isCharged());
    }

    @Test
    void meleeAddsTwoWhenChargedAndStrikesABlockingPlayerWithLightning() {
        ElectricSkeletonEntity mob = mob();
        mob.setHealth(125);
        tick(81);
        ServerPlayer player = player(1);
        // One tick of charged melee against the adjacent player takes 20 to 10.
        tick(1);
        assertEquals(10, player.getHealth());

        // Blocking does not stop the hit: within 21 ticks the player loses 5 more, and the shield
        // goes on a 200-tick cooldown.
        player.blocking = true;
        tick(21);
        assertEquals(5, player.getHealth());
        assertEquals(200, player.getCooldowns().getCooldown(Items.SHIELD));
    }

    @Test
    void enteringWaterChargesSpeedsUpAndShocksWetPlayers() {
        ElectricSkeletonEntity mob = mob();
        ServerPlayer wet = player(2.5), dry = player(-2.5);
        // Both the mob's block and the wet player's block count as water; the dry player on the
        // other side serves as the comparison.
        level.water.addAll(List.of(mob.blockPosition(), wet.blockPosition()));
        tick(1);
        // After one tick in water, speed is 0.35, which is 1.4 times 0.25. Once charged, the 1.5
        // factor raises that to 0.525.
        assertEquals(0.35, mob.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        tick(9);
        assertTrue(mob.isCharged());
        assertEquals(0.525, mob.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // The wet player has lost 1.5 health more than the dry one.
        assertEquals(dry.getHealth() - 1.5, wet.getHealth());
        // After 51 more ticks the water bonus is gone, and only the charge's factor remains: 0.25
        // × 1.5 = 0.375.
        tick(51);
        assertEquals(0.375, mob.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
    }

    @Test
    void bossBarShowsPlayersTheHealthUntilRemoved() {
        ElectricSkeletonEntity mob = mob();
        // A player 20 blocks away already has the bar as soon as the player is added.
        ServerPlayer player = player(20);
        ServerBossEvent bar = player.bossBars.iterator().next();
        assertEquals(Component.translatable("entity.electric-skeleton.electric_skeleton"), bar.name);
        assertEquals(BossEvent.BossBarColor.BLUE, bar.color);
        // Progress is health over maximum: 100 / 250 = 0.4.
        mob.setHealth(100);
        tick(1);
        assertEquals(0.4f, bar.getProgress());
        // Discarding the mob removes the bar from the player.
        mob.discard();
        assertTrue(player.bossBars.isEmpty());
    }
}
