// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Items {
    public static final Item STICK = new Item(new Item.Properties());
    public static final Item COPPER_INGOT = new Item(new Item.Properties());
    public static final Item SHIELD = new Item(new Item.Properties());
    public static final Item TIPPED_ARROW = new Item(new Item.Properties());
}
