// Stand-in for Minecraft. Parts keep their children; cubes and poses matter only to a real renderer.
package net.minecraft.client.model.geom;

import java.util.Map;

public record ModelPart(Map<String, ModelPart> children) {}
