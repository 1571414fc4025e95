// Stand-in for Minecraft. A flat world whose surface is at surfaceY.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level {
    private final RandomSource random = new RandomSource();
    public boolean thundering;
    public int surfaceY = 64;

    public void tick() {
        for (Entity entity : List.copyOf(entities)) if (!entity.isRemoved()) { entity.tickCount++; entity.tick(); }
    }
    public RandomSource getRandom() { return random; }
    public boolean isThundering() { return thundering; }
    public int getHeight(Heightmap.Types type, int x, int z) { return surfaceY; }
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
    /**
     * A negative distance finds no player here; in Minecraft it means no limit.
     */
    public Player getNearestPlayer(Entity from, double distance) {
        return getEntitiesOfClass(Player.class, from.getBoundingBox().inflate(distance)).stream()
                .filter(p -> p.distanceTo(from) < distance).min(Comparator.comparingDouble(from::distanceToSqr)).orElse(null);
    }
    /**
     * Does nothing here; Minecraft sends the particles to nearby players.
     */
    public void sendParticles(Identifier particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {}
    public void playSound(Entity source, BlockPos pos, Identifier sound, SoundSource category, float volume, float pitch) {}
}
