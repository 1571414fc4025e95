// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

public class ItemStack {
    /**
     * Holds a null item, where Minecraft's empty stack holds air.
     */
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public boolean is(Item item) { return this.item == item; }
    public <T> T get(Class<T> component) { return component.cast(components.get(component)); }
    public <T> void set(Class<T> component, T value) { components.put(component, value); }
}
