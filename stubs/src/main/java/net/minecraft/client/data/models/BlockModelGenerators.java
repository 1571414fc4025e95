// Stand-in for Minecraft. The mod has no blocks, so it generates nothing.
package net.minecraft.client.data.models;

public class BlockModelGenerators {}
