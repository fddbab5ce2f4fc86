/*
 * Stores a fan's settings (area width, depth and whether its area is shown) and, on each server
 * tick while the block is POWERED, applies a unit m_5997_ push along the block's facing to every
 * entity in a box in front of it, except players and entities whose m_6084_ is false.
 * getAreaBlowingBox gives that box in world coordinates. getAreaVisibilityBox gives a box relative
 * to the block, and getRenderBoundingBox builds its render box from it. The settings are written
 * with m_183515_ and sent through getUpdatePacket and m_5995_. onDataPacket reads them back and
 * calls doOnChange. The setters change the fields and call m_6596_.
 */
package com.zalretix.yaum.block.entity;

import com.zalretix.yaum.block.FanBlock;
import com.zalretix.yaum.block.entity.container.FanContainerMenu;
import com.zalretix.yaum.helper.EntityHelper;
import com.zalretix.yaum.registry.BlockEntityRegistry;

import io.netty.buffer.Unpooled;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FanBlockEntity extends BlockEntity implements MenuProvider  {
    private boolean showArea = false;
    /**
     * Width of the square cross-section. It starts at 5, and the buttons keep it odd between 1 and
     * 9.
     */
    private int areaSize;
    /**
     * Blocks covered in front of the fan, from 1 to 9 through the buttons; it starts at 5.
     */
    private int depth;

    public FanBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityRegistry.FAN_BE.get(), pos, state);

        areaSize = 5;
        depth = 5;
    }

    public static void clientTick(Level level, BlockPos blockPos, BlockState blockState, FanBlockEntity fanBlockEntity) {
        if(!level.f_46443_) {
            return;
        }

    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, FanBlockEntity tile) {
        if (level.f_46443_) {
            return;
        }

        // Calls m_7260_ with flag 8 on every server tick, before the POWERED check.
        level.m_7260_(tile.m_58899_(), state, state, 8);

        // Only blow while powered
        if (state.m_61143_(FanBlock.POWERED)) {
            Direction facing = state.m_61143_(FanBlock.f_52588_);

            AABB aabb = tile.getAreaBlowingBox();

            // The box is recomputed every tick, so size or depth changes take effect at once;
            // entities receive one push per tick for as long as they stay inside.
            level.m_45933_(null, aabb).forEach((entity) -> {

                if (!entity.m_6084_() || entity instanceof Player) {
                    return;
                }

                // Facing down pushes only entities for which m_20096_ is false.
                if (facing == Direction.DOWN && !entity.m_20096_()) {
                    entity.m_5997_(0, -1, 0);
                }

                // Mobs stuck in a wall are moved back into the fan's column
                if(facing == Direction.DOWN && entity instanceof Mob){
                    LazyOptional<BlockPos> wallPos = EntityHelper.isEntityInWall(entity);
                    if(wallPos.isPresent()){
                        // Keeps the entity's own y from m_20183_ but takes x and z from the fan's
                        // position.
                        BlockPos newPos = new BlockPos(pos.m_123341_(), entity.m_20183_().m_123342_(), pos.m_123343_());
                        entity.m_20035_(newPos, 1, 1);
                    }
                }

                if (facing == Direction.UP) {
                    entity.m_5997_(0, 1, 0);
                    // An upward fan also sets f_19789_ to 0 on each entity it pushes.
                    entity.f_19789_ = 0;
                }

                if (facing == Direction.NORTH) {
                    entity.m_5997_(0, 0, -1);
                }

                if (facing == Direction.SOUTH) {
                    entity.m_5997_(0, 0, 1);
                }

                if (facing == Direction.WEST) {
                    entity.m_5997_(-1, 0, 0);
                }

                if (facing == Direction.EAST) {
                    entity.m_5997_(1, 0, 0);
                }
            });
        }
    }

    public void toggleShowArea() {
        showArea = !showArea;

        m_6596_();
    }

    public void setAreaShowing(boolean areaShowing) {
        this.showArea = areaShowing;

        m_6596_();
    }

    public boolean shouldShowArea() {
        return showArea;
    }

    @OnlyIn(Dist.CLIENT)
    public AABB getRenderBoundingBox() {
        AABB aabb = getAreaVisibilityBox();

        AABB thisBlock = new AABB(m_58899_());

        // Applies m_82363_ to this block's box, first with the relative box's minimum corner and
        // then with its maximum corner.
        AABB offset = thisBlock.m_82363_(aabb.f_82288_, aabb.f_82289_, aabb.f_82290_);
        return offset.m_82363_(aabb.f_82291_, aabb.f_82292_, aabb.f_82293_);
    }

    @OnlyIn(Dist.CLIENT)
    public AABB getAreaVisibilityBox() {
        if (f_58857_ == null) {
            return new AABB(0, 0, 0, 0, 0, 0);
        }

        AABB aabb = null;

        // areaSize 5 gives radius 2, so spans run from -2 to 3, which is 5 blocks wide.
        int radius = Math.floorDiv(areaSize, 2);

        BlockState state = f_58857_.m_8055_(m_58899_());
        if (state.m_60734_() instanceof FanBlock) {
            Direction facing = state.m_61143_(FanBlock.f_52588_);
            switch (facing) {
                // Relative to the block's origin. Facing down with areaSize 5 and depth 5 gives x
                // and z from -2 to 3 and y from -5 to 0, the 5 blocks under the fan.
                case DOWN -> aabb = new AABB(-radius, -depth, -radius, radius + 1, 0, radius + 1);
                case UP -> aabb = new AABB(-radius, 1, -radius, radius + 1, depth + 1, radius + 1);
                case NORTH -> aabb = new AABB(-radius, -radius, -depth, radius + 1, radius + 1, 0);
                case SOUTH -> aabb = new AABB(-radius, -radius, 1, radius + 1, radius + 1, depth + 1);
                case WEST -> aabb = new AABB(-depth, -radius, -radius, 0, radius + 1, radius + 1);
                case EAST -> aabb = new AABB(1, -radius, -radius, depth + 1, radius + 1, radius + 1);
            }
        } else {
            // Used when the block at this position is not a FanBlock; 0 is written when there is
            // no level.
            aabb = new AABB(0, 0, 0, 0, 0, 0);
        }

        return aabb;

    }

    public AABB getAreaBlowingBox() {
        if (f_58857_ == null) {
            return new AABB(0, 0, 0, 0, 0, 0);
        }

        AABB aabb = null;

        int radius = Math.floorDiv(areaSize, 2);

        BlockState state = f_58857_.m_8055_(m_58899_());
        if (state.m_60734_() instanceof FanBlock) {
            // @formatter:off
            Direction facing = state.m_61143_(FanBlock.f_52588_);
            switch (facing) {
                // Starts from this block's unit box and applies m_82363_ with (-radius,
                // -(depth-1), -radius) and then (radius, 0, radius). With the defaults these are
                // (-2, -4, -2) and (2, 0, 2). It then applies m_82386_ with a one-block step
                // toward the facing, so the area starts in the neighbouring block.
                case DOWN -> aabb = new AABB(m_58899_()).m_82363_(-radius, -(depth - 1), -radius).m_82363_(radius, 0, radius).m_82386_(0, -1, 0);
                case UP -> aabb = new AABB(m_58899_()).m_82363_(-radius, 0, -radius).m_82363_(radius, depth - 1, radius).m_82386_(0, 1, 0);
                case NORTH -> aabb = new AABB(m_58899_()).m_82363_(-radius, -radius, -(depth - 1)).m_82363_(radius, radius, 0).m_82386_(0, 0, -1);
                case SOUTH -> aabb = new AABB(m_58899_()).m_82363_(-radius, -radius, 0).m_82363_(radius, radius, depth - 1).m_82386_(0, 0, 1);
                case WEST -> aabb = new AABB(m_58899_()).m_82363_(-(depth - 1), -radius, -radius).m_82363_(0, radius, radius).m_82386_(-1, 0, 0);
                case EAST -> aabb = new AABB(m_58899_()).m_82363_(0, -radius, -radius).m_82363_(depth - 1, radius, radius).m_82386_(1, 0, 0);
            }
            // @formatter:on
        } else {
            aabb = new AABB(0, 0, 0, 0, 0, 0);
        }

        return aabb;

    }

    public void increaseAreaSize() {
        // Steps of 2 keep an odd width centred on the fan: 5 becomes 7, then 9, and then stays at
        // 9.
        this.areaSize = Math.min(9, areaSize + 2);

        m_6596_();
    }

    public void decreaseAreaSize() {
        // Steps down by 2 to no less than 1, so 3 becomes 1 and stays at 1.
        this.areaSize = Math.max(1, areaSize - 2);

        m_6596_();
    }

    public int getAreaSize() {
        return areaSize;
    }

    public void increaseDepth() {
        this.depth = Math.min(9, depth + 1);

        m_6596_();
    }

    public void decreaseDepth() {
        this.depth = Math.max(1, depth - 1);

        m_6596_();
    }

    public int getDepth() {
        return depth;
    }

    /**
     * Stores both values as given, without the limits the step methods apply.
     */
    public void setSize(int areaSize, int depth) {
        this.areaSize = areaSize;
        this.depth = depth;

        m_6596_();
    }

    @Override
    public void m_183515_(@NotNull CompoundTag pTag) {
        super.m_183515_(pTag);

        pTag.m_128405_("areaSize", areaSize);
        pTag.m_128405_("depth", depth);
        pTag.m_128379_("showArea", showArea);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);

        this.areaSize = pTag.m_128451_("areaSize");
        this.depth = pTag.m_128451_("depth");
        this.showArea = pTag.m_128471_("showArea");
    }

    @Nonnull
    @Override
    public CompoundTag m_5995_() {
        CompoundTag compound = new CompoundTag();

        // The update tag carries the same three fields that saving writes.
        m_183515_(compound);

        return compound;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        // A packet without a tag leaves the current settings unchanged.
        if (packet.m_131708_() == null) return;
        m_142466_(packet.m_131708_());
        doOnChange();
    }

    public void doOnChange() {
        if (f_58857_ == null) return;
        // Acts only when f_46443_ is false, the same case in which serverTick runs.
        if (!f_58857_.f_46443_) {
            BlockState state = f_58857_.m_8055_(m_58899_());
            f_58857_.m_7260_(m_58899_(), state, state, 8);

            this.m_6596_();
        }
    }

    @NotNull
    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.yaum.fan");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, @NotNull Inventory inventory, @NotNull Player player) {
        // The menu gets a fresh buffer holding only this block's position, written with m_130064_.
        return new FanContainerMenu(containerId, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(m_58899_()));
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
