/*
 * Runs a furnace that cooks recipes of RecipeType.f_44108_ and burns fuel at a tenth of the usual
 * times, so both go ten times as fast. serverTick drives each tick in order: burn time counts
 * down, fuel is taken, cook progress advances and finishes through canBurn and burn, then
 * autoRefill pulls input and fuel from neighbouring inventories and autoExtract pushes the result
 * slot into the neighbour on the output side. The four int counters are shared by the tick logic,
 * the ContainerData given to the FurnaceMenu, and the save and load methods. Each finished cook
 * adds to recipesUsed, which m_154995_ later turns into experience orbs.
 */
package com.zalretix.yaum.block.entity;

import com.zalretix.yaum.registry.BlockEntityRegistry;
import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;

public class TenXFurnaceBlockEntity extends AbstractFurnaceBlockEntity {

    /**
     * Slot indexes into f_58310_; autoRefill fills the first two and autoExtract drains the result
     * slot.
     */
    protected static final int SLOT_INPUT = 0;
    protected static final int SLOT_FUEL = 1;
    protected static final int SLOT_RESULT = 2;
    /**
     * Counts finished cooks per recipe id: m_6029_ adds one per cook, m_154995_ pays experience
     * from the counts, m_155003_ clears them, and the map is saved under "RecipesUsed".
     */
    private final Object2IntOpenHashMap<ResourceLocation> recipesUsed = new Object2IntOpenHashMap<>();
    /**
     * Cached recipe lookup against this container; serverTick uses it to find the current recipe
     * and getTotalCookTime uses it to size the cook time.
     */
    private final RecipeManager.CachedCheck<Container, ? extends AbstractCookingRecipe> quickCheck;
    /**
     * Remaining burn ticks; isLit is true while this is above 0, and serverTick lowers it by one
     * on each lit tick.
     */
    int f_58316_;
    /**
     * Set to the same value as f_58316_ when a fuel item is taken; it is not saved, so m_142466_
     * rebuilds it from the fuel slot.
     */
    int f_58317_;
    /**
     * Cook progress in ticks, reset to 0 when it reaches f_58319_ or when cooking cannot continue.
     */
    int f_58318_;
    /**
     * Ticks needed per item, taken from getTotalCookTime.
     */
    int f_58319_;

    /**
     * Exposes the four counters by index 0 to 3 to the FurnaceMenu built in m_6555_; other indexes
     * read as 0, writes to them are dropped, and m_6499_ reports a count of 4.
     */
    protected final ContainerData f_58311_ = new ContainerData() {
        public int m_6413_(int index) {
            return switch(index) {
                case 0 -> TenXFurnaceBlockEntity.this.f_58316_;
                case 1 -> TenXFurnaceBlockEntity.this.f_58317_;
                case 2 -> TenXFurnaceBlockEntity.this.f_58318_;
                case 3 -> TenXFurnaceBlockEntity.this.f_58319_;
                default -> 0;
            };
        }

        public void m_8050_(int index, int value) {
            switch(index) {
                case 0:
                    TenXFurnaceBlockEntity.this.f_58316_ = value;
                    break;
                case 1:
                    TenXFurnaceBlockEntity.this.f_58317_ = value;
                    break;
                case 2:
                    TenXFurnaceBlockEntity.this.f_58318_ = value;
                    break;
                case 3:
                    TenXFurnaceBlockEntity.this.f_58319_ = value;
            }

        }

        public int m_6499_() {
            return 4;
        }
    };


    public TenXFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityRegistry.TEN_X_FURNACE_BE.get(), pos, state, RecipeType.f_44108_);
        // Built for the same recipe type passed to super, so lookups match what this furnace
        // cooks.
        this.quickCheck = RecipeManager.m_220267_(RecipeType.f_44108_);
    }

    /**
     * Order per tick: burn down, maybe take fuel, advance cooking, update the lit block state,
     * move items, then mark the block entity changed if anything changed. wasLit keeps the lit
     * state from before this tick.
     */
    public static void serverTick(Level level, BlockPos worldPosition, BlockState blockState, TenXFurnaceBlockEntity blockEntity) {
        // autoRefill, autoExtract and canSmelt return early while f_58857_ is null, so the tick's
        // level is handed to m_142339_ first.
        if(blockEntity.f_58857_ == null) {
            blockEntity.m_142339_(level);
        }
        boolean wasLit = blockEntity.isLit();
        boolean changed = false;
        if (blockEntity.isLit()) {
            // The decrement comes before the lit checks below: a furnace with 1 tick left drops to
            // 0 here and counts as unlit, so it can take new fuel in this same tick.
            --blockEntity.f_58316_;
        }

        ItemStack fuelItem = blockEntity.f_58310_.get(SLOT_FUEL);
        // An unlit furnace only tries to start when both input and fuel are present.
        boolean hasInput = !blockEntity.f_58310_.get(SLOT_INPUT).m_41619_();
        boolean hasFuel = !fuelItem.m_41619_();

        if (blockEntity.isLit() || hasFuel && hasInput) {
            Recipe<?> recipe;
            if (hasInput) {
                // Without input no recipe is looked up and canBurn fails, so a lit furnace with no
                // input only burns down while progress is reset.
                recipe = blockEntity.quickCheck.m_213657_(blockEntity, level).orElse(null);
            } else {
                recipe = null;
            }

            int maxStackSize = blockEntity.m_6893_();
            // Fuel is taken only when the furnace is out and something can be cooked into the
            // result slot. m_7743_ gives a tenth of the Forge burn time, e.g. 1600 becomes 160
            // ticks.
            if (!blockEntity.isLit() && blockEntity.canBurn(recipe, blockEntity.f_58310_, maxStackSize)) {
                blockEntity.f_58316_ = blockEntity.m_7743_(fuelItem);
                blockEntity.f_58317_ = blockEntity.f_58316_;
                // A fuel whose burn time is below 10 gives 0 here, leaving the furnace unlit and
                // the fuel item in place.
                if (blockEntity.isLit()) {
                    changed = true;
                    // An item with a crafting remainder is replaced whole by that remainder;
                    // otherwise one item is used up, and an emptied stack is swapped for its
                    // remainder.
                    if (fuelItem.hasCraftingRemainingItem())
                        blockEntity.f_58310_.set(SLOT_FUEL, fuelItem.getCraftingRemainingItem());
                    else if (hasFuel) {
                        fuelItem.m_41774_(1);
                        if (fuelItem.m_41619_()) {
                            blockEntity.f_58310_.set(SLOT_FUEL, fuelItem.getCraftingRemainingItem());
                        }
                    }
                }
            }

            if (blockEntity.isLit() && blockEntity.canBurn(recipe, blockEntity.f_58310_, maxStackSize)) {
                ++blockEntity.f_58318_;
                // With a 200-tick recipe f_58319_ is 20, so an item finishes after 20 lit ticks;
                // the next total is read from the current input before burn uses up one item.
                if (blockEntity.f_58318_ == blockEntity.f_58319_) {
                    blockEntity.f_58318_ = 0;
                    blockEntity.f_58319_ = getTotalCookTime(level, blockEntity);
                    // m_6029_ runs only when burn actually produced a result, so recipesUsed
                    // counts finished items only.
                    if (blockEntity.burn(recipe, blockEntity.f_58310_, maxStackSize)) {
                        blockEntity.m_6029_(recipe);
                    }

                    changed = true;
                }
            } else {
                blockEntity.f_58318_ = 0;
            }
        } else if (blockEntity.f_58318_ > 0) {
            // While unlit and unable to start, progress falls back by two per tick instead of
            // resetting; 0 and f_58319_ are the bounds handed to the Mth call.
            blockEntity.f_58318_ = Mth.m_14045_(blockEntity.f_58318_ - 2, 0, blockEntity.f_58319_);
        }

        if (wasLit != blockEntity.isLit()) {
            changed = true;
            // The lit property of the block state is written only when the lit status flipped this
            // tick, not on every tick.
            blockState = blockState.m_61124_(AbstractFurnaceBlock.f_48684_, blockEntity.isLit());
            level.m_7731_(worldPosition, blockState, 3);
        }
        // Item transfer runs every tick, lit or not, after cooking, so a result made this tick can
        // leave in the same tick.
        blockEntity.autoRefill();
        blockEntity.autoExtract();

        if (changed) {
            // Reached only when fuel was taken, an item finished or the lit state changed.
            m_155232_(level, worldPosition, blockState);
        }
    }

    // Cooks ten times faster than the recipe's cooking time
    private static int getTotalCookTime(Level level, TenXFurnaceBlockEntity blockEntity) {
        // Integer division: a recipe time of 200 gives 20 ticks. With no matching recipe the
        // fallback 200 also gives 20. Recipe times below 20 give 1: progress counts from 1, so a
        // total of 0 is never reached.
        return Math.max(1, blockEntity.quickCheck.m_213657_(blockEntity, level).map(AbstractCookingRecipe::m_43753_).orElse(200) / 10);
    }

    /**
     * Called once per recipe id with that recipe's total count, so experience from many cooks goes
     * into one m_147082_ call.
     */
    private static void createExperience(ServerLevel serverLevel, Vec3 vec3, int count, float experience) {
        int points = Mth.m_14143_(count * experience);
        float fraction = Mth.m_14187_(count * experience);
        // The fraction acts as a probability of one extra point. When it is 0, no point is
        // added.
        if (fraction != 0.0F && Math.random() < fraction) {
            ++points;
        }

        ExperienceOrb.m_147082_(serverLevel, vec3, points);
    }

    @NotNull
    protected Component m_6820_() {
        return Component.m_237115_("yaum.container.10xfurnace");
    }

    @NotNull
    protected AbstractContainerMenu m_6555_(int containerId, @NotNull Inventory inventory) {
        // The menu reads progress and burn through f_58311_, which reads and writes the live
        // fields.
        return new FurnaceMenu(containerId, inventory, this, this.f_58311_);
    }

    public void m_6836_(int slot, ItemStack stack) {
        // Read before the set below so it still holds the previous content for the comparison.
        ItemStack itemstack = this.f_58310_.get(slot);
        // sameItem is true only for a non-empty stack that matches the current stack by both checks.
        boolean sameItem = !stack.m_41619_() && stack.m_41656_(itemstack) && ItemStack.m_41658_(stack, itemstack);
        this.f_58310_.set(slot, stack);
        // The count is cut to m_6893_ after storing, on the same stack object that now sits in the
        // slot.
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }

        // A different item in the input slot restarts progress and resizes the total; topping up
        // the same item keeps progress.
        if (slot == SLOT_INPUT && !sameItem) {
            this.f_58319_ = getTotalCookTime(this.f_58857_, this);
            this.f_58318_ = 0;
            this.m_6596_();
        }

    }

    protected int m_7743_(ItemStack stack) {
        if (stack.m_41619_()) {
            return 0;
        } else {
            // Integer division by 10: 300 gives 30, and anything under 10 gives 0, which isLit
            // treats as no fuel.
            return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) / 10;
        }
    }

    private boolean isLit() {
        return this.f_58316_ > 0;
    }

    private boolean canBurn(@Nullable Recipe<?> recipe, NonNullList<ItemStack> itemStacks, int maxStackSize) {
        if (!itemStacks.get(SLOT_INPUT).m_41619_() && recipe != null) {
            ItemStack recipeResult = recipe.m_5874_(this);
            if (recipeResult.m_41619_()) {
                return false;
            } else {
                ItemStack resultSlot = itemStacks.get(SLOT_RESULT);
                if (resultSlot.m_41619_()) {
                    return true;
                } else if (!resultSlot.m_41656_(recipeResult)) {
                    return false;
                } else if (resultSlot.m_41613_() + recipeResult.m_41613_() <= maxStackSize && resultSlot.m_41613_() + recipeResult.m_41613_() <= resultSlot.m_41741_()) {
                    return true;
                } else {
                    return resultSlot.m_41613_() + recipeResult.m_41613_() <= recipeResult.m_41741_();
                }
            }
        } else {
            return false;
        }
    }

    private boolean burn(@Nullable Recipe<?> recipe, NonNullList<ItemStack> itemStacks, int maxStackSize) {
        // Rechecks canBurn, so a call that cannot place its result changes nothing and returns
        // false.
        if (recipe != null && this.canBurn(recipe, itemStacks, maxStackSize)) {
            ItemStack inputStack = itemStacks.get(SLOT_INPUT);
            ItemStack recipeResult = recipe.m_5874_(this);
            ItemStack outputStack = itemStacks.get(SLOT_RESULT);
            // An empty result slot gets m_41777_ of the recipe result; otherwise the result count
            // is added to the existing stack when the item matches.
            if (outputStack.m_41619_()) {
                itemStacks.set(SLOT_RESULT, recipeResult.m_41777_());
            } else if (outputStack.m_150930_(recipeResult.m_41720_())) {
                outputStack.m_41769_(recipeResult.m_41613_());
            }

            // For one specific input and fuel pair, the fuel slot is replaced with a new single
            // item before the input shrinks.
            if (inputStack.m_150930_(Blocks.f_50057_.m_5456_()) && !itemStacks.get(SLOT_FUEL).m_41619_() && itemStacks.get(SLOT_FUEL).m_150930_(Items.f_42446_)) {
                itemStacks.set(SLOT_FUEL, new ItemStack(Items.f_42447_));
            }

            // Exactly one input item is used per cooked result.
            inputStack.m_41774_(1);
            return true;
        } else {
            return false;
        }
    }

    // Pulls input and fuel from adjacent inventories on every side except the left one
    public void autoRefill() {
        if(f_58857_ == null) {
            return;
        }
        Direction frontDirection = m_58900_().m_61143_(AbstractFurnaceBlock.f_48683_);
        // Same derivation as in autoExtract, so the output neighbour is never used as a source
        // here.
        Direction outputDirection = frontDirection.m_122428_();

        for(Direction d: Arrays.stream(Direction.values()).filter(it -> it != outputDirection).toList()) {
            BlockEntity blockEntity = f_58857_.m_7702_(f_58858_.m_121955_(d.m_122436_()));
            if(blockEntity == null) {
                continue;
            }
            // The neighbour is asked for its handler on the side d.m_122424_(); neighbours without
            // one are skipped.
            IItemHandler handler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, d.m_122424_()).orElse(null);
            if(handler == null) {
                continue;
            }
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack item = handler.getStackInSlot(i);
                if(item.m_41619_()) {
                    continue;
                }
                // Simulated only, to see what the slot holds before choosing input or fuel.
                ItemStack stack = handler.extractItem(i, handler.getStackInSlot(i).m_41741_(), true);
                // Input accepts a new item only when the slot is empty and canSmelt finds a
                // recipe, or when it stacks with the current input. The real amount taken is the
                // source's stack size minus what the input holds, e.g. 64 minus 50 takes up to 14.
                if(m_8020_(SLOT_INPUT).m_41619_() && canSmelt(stack) || ItemHandlerHelper.canItemStacksStack(stack, m_8020_(SLOT_INPUT))) {
                    insertItemInternal(SLOT_INPUT, handler.extractItem(i, handler.getStackInSlot(i).m_41741_() - m_8020_(SLOT_INPUT).m_41613_(), false), false);
                }
                // An empty bucket stacks with the one lava leaves, but the fuel slot refuses it.
                if(m_8020_(SLOT_FUEL).m_41619_() && m_7743_(stack) > 0 || ItemHandlerHelper.canItemStacksStack(stack, m_8020_(SLOT_FUEL)) && m_7155_(SLOT_FUEL, stack, null)) {
                    // The fuel test still uses the stack simulated before any input was taken; if
                    // the input step emptied the source slot, this extract gives an empty stack
                    // and insertItemInternal ignores it.
                    insertItemInternal(SLOT_FUEL, handler.extractItem(i, handler.getStackInSlot(i).m_41741_() - m_8020_(SLOT_FUEL).m_41613_(), false), false);
                }
            }
        }
    }

    /**
     * Merges a stack into one of this furnace's slots without returning anything or shrinking the
     * caller's stack; autoRefill has already removed the items from the source.
     */
    public void insertItemInternal(int slot, @Nonnull ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) {
            return;
        }

        // Nothing is inserted when m_7155_ refuses the stack for this slot.
        if (!m_7155_(slot, stack, null)) {
            return;
        }

        ItemStack existing = m_8020_(slot);

        // Room is the incoming item's max stack size minus what the slot already holds: 40 present
        // of a 64 stack leaves 24.
        int limit = stack.m_41741_();

        if (!existing.m_41619_()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) {
                return;
            }

            limit -= existing.m_41613_();
        }

        if (limit <= 0) {
            return;
        }

        // With 24 of room, an incoming 30 sets reachedLimit and only 24 are added.
        boolean reachedLimit = stack.m_41613_() > limit;

        if (!simulate) {
            if (existing.m_41619_()) {
                // An empty slot is filled through m_6836_, so new input also resets cook progress;
                // a filled slot is grown in place.
                m_6836_(slot, reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, limit) : stack);
            } else {
                existing.m_41769_(reachedLimit ? limit : stack.m_41613_());
            }
            this.m_6596_();
        }

        if (reachedLimit) {
            ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - limit);
        }
    }

    // Pushes results into the inventory on the left side
    public void autoExtract() {
        if(f_58857_ == null) {
            return;
        }
        Direction frontDirection = m_58900_().m_61143_(AbstractFurnaceBlock.f_48683_);
        Direction outputDirection = frontDirection.m_122428_();

        // Only the neighbour on outputDirection receives results, through its handler on the
        // opposite side.
        BlockEntity blockEntity = f_58857_.m_7702_(f_58858_.m_121955_(outputDirection.m_122436_()));

        if(blockEntity == null) {
            return;
        }
        IItemHandler handler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, outputDirection.m_122424_()).orElse(null);

        if(handler == null) {
            return;
        }
        ItemStack stack = m_8020_(SLOT_RESULT);
        if(stack.m_41619_()) {
            return;
        }
        for (int i = 0; i < handler.getSlots(); i++) {
            // Simulates taking as much as this target slot has room for by its limit.
            ItemStack item = extractItemInternal(handler.getSlotLimit(i) - handler.getStackInSlot(i).m_41613_(), true);
            if (handler.isItemValid(i, item)) {
                // The target slot must be empty, or stack with the result and have room for the
                // whole simulated amount.
                if (handler.getStackInSlot(i).m_41619_() ||
                        (ItemHandlerHelper.canItemStacksStack(handler.getStackInSlot(i), item) && handler.getStackInSlot(i).m_41613_()
                                + item.m_41613_() <= handler.getSlotLimit(i))) {
                    // Only what the slot takes leaves the result slot.
                    handler.insertItem(i, extractItemInternal(item.m_41613_() - handler.insertItem(i, item, true).m_41613_(), false), false);
                }
            }
        }
    }

    @Nonnull
    private ItemStack extractItemInternal(int amount, boolean simulate) {
        // A zero request, as from a full target slot, returns ItemStack.f_41583_ without touching
        // the result slot.
        if (amount == 0) {
            return ItemStack.f_41583_;
        }

        ItemStack existing = m_8020_(SLOT_RESULT);

        if (existing.m_41619_()) {
            return ItemStack.f_41583_;
        }

        // The request is capped at the result item's stack size.
        int toExtract = Math.min(amount, existing.m_41741_());

        // When the whole stack is taken, a real extraction empties the slot through m_6836_ and
        // returns the stack object itself, while a simulation returns m_41777_ of it.
        if (existing.m_41613_() <= toExtract) {
            if (!simulate) {
                m_6836_(SLOT_RESULT, ItemStack.f_41583_);
                this.m_6596_();
                return existing;
            } else {
                return existing.m_41777_();
            }
        } else {
            if (!simulate) {
                // Otherwise the slot keeps the remainder: 20 held and 8 requested leaves 12 and
                // returns 8.
                m_6836_(SLOT_RESULT, ItemHandlerHelper.copyStackWithSize(existing, existing.m_41613_() - toExtract));
                this.m_6596_();
            }

            return ItemHandlerHelper.copyStackWithSize(existing, toExtract);
        }
    }


    @Override
    public void m_6029_(@Nullable Recipe<?> recipe) {
        // A null recipe is ignored; each other call adds one to that recipe id's count.
        if (recipe != null) {
            this.recipesUsed.addTo(recipe.m_6423_(), 1);
        }

    }

    protected boolean canSmelt(ItemStack stack) {
        if(f_58857_ == null) {
            return false;
        }
        // True when a one-slot container holding just this stack matches a recipe of the furnace's
        // type in the level's recipe manager.
        return this.f_58857_.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(stack), this.f_58857_).isPresent();
    }

    public void m_155003_(ServerPlayer serverPlayer) {
        // Orbs spawn at the player's position, the recipe list goes to m_7281_, then the counts
        // are cleared so the same cooks are not paid twice.
        List<Recipe<?>> list = m_154995_(serverPlayer.m_9236_(), serverPlayer.m_20182_());
        serverPlayer.m_7281_(list);
        this.recipesUsed.clear();
    }

    @NotNull
    public List<Recipe<?>> m_154995_(@NotNull ServerLevel serverLevel, @NotNull Vec3 vec3) {
        List<Recipe<?>> list = Lists.newArrayList();
        // Ids that no longer resolve are skipped, adding no list entry and no experience, yet they
        // stay in the map until it is cleared.
        for(Object2IntMap.Entry<ResourceLocation> entry : this.recipesUsed.object2IntEntrySet()) {
            serverLevel.m_7465_().m_44043_(entry.getKey()).ifPresent((recipe) -> {
                list.add(recipe);
                // The recipe's m_43750_ is the per-item amount that createExperience multiplies by
                // the count.
                createExperience(serverLevel, vec3, entry.getIntValue(), ((AbstractCookingRecipe)recipe).m_43750_());
            });
        }

        return list;
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh list of size m_6643_ filled with ItemStack.f_41583_ replaces the slots before
        // reading, so slots missing from the tag come back empty.
        this.f_58310_ = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, this.f_58310_);
        this.f_58316_ = tag.m_128451_("BurnTime");
        this.f_58318_ = tag.m_128451_("CookTime");
        this.f_58319_ = tag.m_128451_("CookTimeTotal");
        // Not stored by m_183515_, so it is recomputed from what is now in the fuel slot rather
        // than from the fuel that was burning.
        this.f_58317_ = this.m_7743_(this.f_58310_.get(SLOT_FUEL));
        CompoundTag recipesUsedTag = tag.m_128469_("RecipesUsed");

        for(String s : recipesUsedTag.m_128431_()) {
            // put overwrites counts for ids already in the map; ids absent from the tag keep their
            // counts.
            this.recipesUsed.put(new ResourceLocation(s), recipesUsedTag.m_128451_(s));
        }
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        // The same keys m_142466_ reads back; f_58317_ is left out.
        tag.m_128405_("BurnTime", this.f_58316_);
        tag.m_128405_("CookTime", this.f_58318_);
        tag.m_128405_("CookTimeTotal", this.f_58319_);
        ContainerHelper.m_18973_(tag, this.f_58310_);
        CompoundTag recipesUsedTag = new CompoundTag();
        // Each recipe id is written as a string key holding its count.
        this.recipesUsed.forEach((resourceLocation, count) -> recipesUsedTag.m_128405_(resourceLocation.toString(), count));
        tag.m_128365_("RecipesUsed", recipesUsedTag);
    }
}
