package electric.skeleton;

import static electric.skeleton.entity.custom.ElectricSkeletonEntity.AttackPhase.*;
import static org.junit.jupiter.api.Assertions.*;

import electric.skeleton.entity.custom.ElectricSkeletonEntity;
import electric.skeleton.entity.custom.ElectricSkeletonEntity.AttackPhase;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class ElectricSkeletonEntityTest extends WorldTest {
    void tickUntil(ElectricSkeletonEntity mob, AttackPhase phase) {
        for (int i = 0; i < 400 && mob.getCurrentPhase() != phase; i++) tick(1);
    }

    List<LightningBolt> bolts() {
        return level.getEntitiesOfClass(LightningBolt.class, new AABB(-99, 0, -99, 99, 99, 99));
    }

    @Test
    void onSpawnTargetsANearbyPlayerAndFollowsCopper() {
        ElectricSkeletonEntity mob = mob();
        ServerPlayer player = player(8);
        tick(5);
        assertTrue(mob.isPersistenceRequired());
        assertSame(player, mob.getTarget());
        assertEquals(8, mob.distanceTo(player), 0.01);

        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.COPPER_INGOT));
        tick(10);
        assertTrue(mob.distanceTo(player) < 6);
    }

    @Test
    void attackPhasesCycleWithATargetAndHoldWithout() {
        ElectricSkeletonEntity mob = mob();
        tick(100);
        assertEquals(RANGED, mob.getCurrentPhase());

        player(2.5);
        List<String> runs = new ArrayList<>();
        AttackPhase phase = RANGED;
        int length = 0;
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
        tick(1);
        assertEquals(17, player.getHealth());
        assertTrue(bolts().stream().anyMatch(b -> b.isVisualOnly() && b.distanceTo(player) == 0));
        tick(60);
        assertEquals(17, player.getHealth());
        tick(1);
        assertEquals(14, player.getHealth());
    }

    @Test
    void lungeDashesToAFarTargetAndHitsFor4() {
        ElectricSkeletonEntity mob = mob();
        ServerPlayer player = player(10);
        tickUntil(mob, LUNGE);
        float health = player.getHealth();
        for (int i = 0; i < 12 && player.getHealth() == health; i++) tick(1);
        assertEquals(health - 4, player.getHealth());
        assertTrue(mob.distanceTo(player) < 2);
    }

    @Test
    void recoveryVolleyStrikesAroundTheNearestPlayer() {
        ElectricSkeletonEntity mob = mob();
        mob.getRandom().setSeed(1);
        ServerPlayer player = player(2.5);
        tickUntil(mob, RECOVERY);

        List<LightningBolt> bolts = bolts();
        assertTrue(bolts.size() >= 2 && bolts.size() <= 3);
        long near = bolts.stream().filter(b -> b.getBoundingBox().inflate(1.5).intersects(player.getBoundingBox())).count();
        assertTrue(near > 0);
        assertEquals(20 - 2 * near, player.getHealth());
        for (LightningBolt bolt : bolts) {
            assertTrue(bolt.isVisualOnly() && bolt.getY() == level.surfaceY);
            assertTrue(Math.hypot(bolt.getX() - player.getX(), bolt.getZ() - player.getZ()) <= 8);
        }
    }
}
