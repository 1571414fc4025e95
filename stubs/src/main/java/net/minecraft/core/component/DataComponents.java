// Stand-in for Minecraft. Components are keyed by their value's class.
package net.minecraft.core.component;

import net.minecraft.world.item.alchemy.PotionContents;

public class DataComponents {
    public static final Class<PotionContents> POTION_CONTENTS = PotionContents.class;
}
