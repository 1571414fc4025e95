/*
 * Builds the electric skeleton's mesh: getTexturedModelData lays out six named boxes, and a
 * renderer bakes that layer into the ModelPart tree that the constructor receives.
 */
package electric.skeleton.entity.client.electricskeleton;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Plain skeleton shape: head, body, two arms and two legs on a 64x32 texture.
 */
public class ElectricSkeletonModel extends EntityModel<ElectricSkeletonRenderState> {

    public ElectricSkeletonModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition getTexturedModelData() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // One arm builder serves both arms and one leg builder serves both legs, so each pair
        // shares a texture region and the right and left parts differ only in their offsets.
        CubeListBuilder arm = CubeListBuilder.create().texOffs(40, 16).addBox(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F);
        CubeListBuilder leg = CubeListBuilder.create().texOffs(0, 16).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F);

        // Head and body sit at the part origin: the head box spans y from -8 to 0 above it, and
        // the body runs 12 units down from it.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.ZERO);
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), PartPose.ZERO);
        // Arms hang 5 units to each side at y 2, and legs start at y 12, where the body box ends.
        root.addOrReplaceChild("right_arm", arm, PartPose.offset(-5.0F, 2.0F, 0.0F));
        root.addOrReplaceChild("left_arm", arm, PartPose.offset(5.0F, 2.0F, 0.0F));
        root.addOrReplaceChild("right_leg", leg, PartPose.offset(-2.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("left_leg", leg, PartPose.offset(2.0F, 12.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 32);
    }
}
