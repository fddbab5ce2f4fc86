// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: lets a player fill an empty bucket from a fluid handler in the world, or empty a full one into it.
package net.minecraftforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidUtil {
    /**
     * Only an Items.f_42446_ stack or a BucketItem is handled, and no sound plays; Forge's version
     * works on any item that has a fluid-handler capability and plays the fluid's fill and empty
     * sounds.
     */
    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, Level level, BlockPos pos, Direction side) {
        BlockEntity be = level.m_7702_(pos);
        IFluidHandler handler = be == null ? null : be.getCapability(ForgeCapabilities.FLUID_HANDLER, side).orElse(null);
        ItemStack held = player.m_21120_(hand);
        if (handler == null || held.m_41619_()) return false;
        if (held.m_150930_(Items.f_42446_)) {
            FluidStack drained = handler.drain(FluidType.BUCKET_VOLUME, IFluidHandler.FluidAction.SIMULATE);
            if (drained.getAmount() < FluidType.BUCKET_VOLUME || drained.getFluid().m_6859_() == Items.AIR) return false;
            handler.drain(FluidType.BUCKET_VOLUME, IFluidHandler.FluidAction.EXECUTE);
            give(player, held, new ItemStack(drained.getFluid().m_6859_()));
            return true;
        }
        if (held.m_41720_() instanceof BucketItem bucket && handler.fill(new FluidStack(bucket.getFluid(), FluidType.BUCKET_VOLUME), IFluidHandler.FluidAction.SIMULATE) == FluidType.BUCKET_VOLUME) {
            handler.fill(new FluidStack(bucket.getFluid(), FluidType.BUCKET_VOLUME), IFluidHandler.FluidAction.EXECUTE);
            give(player, held, new ItemStack(Items.f_42446_));
            return true;
        }
        return false;
    }

    private static void give(Player player, ItemStack used, ItemStack result) {
        if (player.m_150110_().f_35937_) return;
        used.m_41774_(1);
        if (!player.m_150109_().m_36054_(result)) player.m_36176_(result, false);
    }
}
