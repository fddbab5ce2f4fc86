// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the base of furnace block entities: three slots, the game's fuel burn times and an item handler per
// side (top: input, bottom: result and fuel, sides: fuel).
package net.minecraft.world.level.block.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

/**
 * Unlike the game's furnace, this stub saves and loads no items and keeps no burn or cooking
 * progress.
 */
public abstract class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer, Container.ListBacked {
    private static final Map<Item, Integer> FUELS = new LinkedHashMap<>();
    protected NonNullList<ItemStack> f_58310_ = NonNullList.m_122780_(3, ItemStack.f_41583_);
    private final RecipeType<? extends AbstractCookingRecipe> recipeType;
    private final Map<Direction, LazyOptional<IItemHandler>> handlers = new LinkedHashMap<>();

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, RecipeType<? extends AbstractCookingRecipe> recipeType) {
        super(type, pos, state);
        this.recipeType = recipeType;
        for (Direction d : List.of(Direction.UP, Direction.DOWN, Direction.NORTH)) handlers.put(d, LazyOptional.of(() -> new SidedInvWrapper(this, d)));
    }

    /**
     * Lists only these seven fuels, while the game's fuel table covers many more items.
     */
    public static Map<Item, Integer> fuels() {
        if (FUELS.isEmpty()) {
            FUELS.put(Items.LAVA_BUCKET, 20000);
            FUELS.put(Items.COAL, 1600);
            FUELS.put(Items.CHARCOAL, 1600);
            FUELS.put(Items.OAK_LOG, 300);
            FUELS.put(Items.OAK_PLANKS, 300);
            FUELS.put(Items.f_42398_, 100);
            FUELS.put(Items.BAMBOO, 50);
        }
        return FUELS;
    }

    public abstract void m_6029_(@Nullable Recipe<?> recipe);
    public abstract void m_155003_(ServerPlayer player);

    @Override public int[] m_7071_(Direction side) { return side == Direction.DOWN ? new int[]{2, 1} : side == Direction.UP ? new int[]{0} : new int[]{1}; }
    @Override public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction side) { return canPlaceItem(slot, stack); }
    @Override public boolean m_7157_(int slot, ItemStack stack, Direction side) { return side != Direction.DOWN || slot != 1 || stack.m_150930_(Items.f_42446_); }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        if (slot == 2) return false;
        if (slot != 1) return true;
        return ForgeHooks.getBurnTime(stack, recipeType) > 0 || stack.m_150930_(Items.f_42446_) && !f_58310_.get(1).m_150930_(Items.f_42446_);
    }

    @Override public NonNullList<ItemStack> items() { return f_58310_; }
    /**
     * Checks only that this block entity still stands at its position, while the game also
     * requires the player to be within 8 blocks.
     */
    @Override public boolean m_6542_(Player player) { return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this; }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER && side != null && !isRemoved())
            return handlers.get(side == Direction.UP || side == Direction.DOWN ? side : Direction.NORTH).cast();
        return super.getCapability(cap, side);
    }
}
