// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: draws an EMC chest's model; drawing is plain in the host, so it accepts the call and draws nothing.
package moze_intel.projecte.rendering;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.function.Supplier;
import moze_intel.projecte.gameObjs.block_entities.EmcChestBlockEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemLike;

public class ChestRenderer implements BlockEntityRenderer<EmcChestBlockEntity> {
    public ChestRenderer(BlockEntityRendererProvider.Context context, ResourceLocation texture, Supplier<? extends ItemLike> block) {}

    @Override public void m_6922_(EmcChestBlockEntity chest, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {}
}
