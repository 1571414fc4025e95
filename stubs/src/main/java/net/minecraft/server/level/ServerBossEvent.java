// Stand-in for Minecraft. A player is shown the bar while it is among its players.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    public final Component name;
    public final BossBarColor color;
    public final BossBarOverlay overlay;
    private final Set<ServerPlayer> players = new HashSet<>();
    private float progress = 1;

    public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; this.color = color; this.overlay = overlay; }
    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; }
    /**
     * Only records the bar on the player; Minecraft also sends the player a packet to show it.
     */
    public void addPlayer(ServerPlayer player) { players.add(player); player.bossBars.add(this); }
    public void removePlayer(ServerPlayer player) { players.remove(player); player.bossBars.remove(this); }
    public void removeAllPlayers() { Set.copyOf(players).forEach(this::removePlayer); }
}
