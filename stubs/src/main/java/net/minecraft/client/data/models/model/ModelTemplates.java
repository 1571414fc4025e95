// Stand-in for Minecraft. A template is the parent model it points at.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

public class ModelTemplates {
    public static final Identifier FLAT_ITEM = Identifier.withDefaultNamespace("item/generated");
}
