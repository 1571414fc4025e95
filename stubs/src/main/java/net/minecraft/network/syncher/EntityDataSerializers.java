// Stand-in for Minecraft. Serializers are the synced value's class.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final Class<Boolean> BOOLEAN = Boolean.class;
}
