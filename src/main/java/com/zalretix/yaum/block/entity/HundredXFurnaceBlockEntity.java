/*
 * Runs a furnace on the recipe type its constructor passes to the superclass, with cook times and
 * fuel burn times both divided by 100. serverTick drives everything: it counts down the fuel value
 * in f_58316_, lights new fuel only when the current input can cook, and advances f_58318_ toward
 * f_58319_. On reaching it, one input moves into the result slot and the recipe is recorded in
 * recipesUsed. After the cooking step the same call pulls items from neighbouring item handlers
 * into the input and fuel slots and pushes results out to one side. The four int fields are shared
 * with FurnaceMenu through f_58311_ and saved to NBT, and recipesUsed later turns completed cooks
 * into experience.
 */
package com.zalretix.yaum.block.entity;

import com.zalretix.yaum.registry.BlockEntityRegistry;
import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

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

public class HundredXFurnaceBlockEntity extends AbstractFurnaceBlockEntity {
    /**
     * Indices into f_58310_; the menu and the automation methods address the input, fuel and
     * result stacks through these.
     */
    protected static final int SLOT_INPUT = 0;
    protected static final int SLOT_FUEL = 1;
    protected static final int SLOT_RESULT = 2;

    /**
     * Counts completed cooks per recipe id: m_6029_ adds to it, m_154995_ turns the counts into
     * experience, m_155003_ clears it, and it is saved under RecipesUsed.
     */
    private final Object2IntOpenHashMap<ResourceLocation> recipesUsed = new Object2IntOpenHashMap<>();
    /**
     * Cached recipe lookup for RecipeType.f_44108_ against this container, used both to pick the
     * recipe each tick and to derive the cook time target.
     */
    private final RecipeManager.CachedCheck<Container, ? extends AbstractCookingRecipe> quickCheck;

    /**
     * f_58316_ is counted down once per lit tick and isLit is just f_58316_ > 0; f_58317_ holds
     * the value it was last refilled to; f_58318_ is cook progress and f_58319_ the progress at
     * which one item finishes.
     */
    int f_58316_;
    int f_58317_;
    int f_58318_;
    int f_58319_;

    /**
     * Exposes the four ints by index 0 to 3 in field order, so the menu built in m_6555_ can read
     * and write them; any other index reads as 0 and writes to it are ignored.
     */
    protected final ContainerData f_58311_ = new ContainerData() {
        public int m_6413_(int index) {
            switch (index) {
                case 0:
                    return HundredXFurnaceBlockEntity.this.f_58316_;
                case 1:
                    return HundredXFurnaceBlockEntity.this.f_58317_;
                case 2:
                    return HundredXFurnaceBlockEntity.this.f_58318_;
                case 3:
                    return HundredXFurnaceBlockEntity.this.f_58319_;
                default:
                    return 0;
            }
        }

        public void m_8050_(int index, int value) {
            switch (index) {
                case 0:
                    HundredXFurnaceBlockEntity.this.f_58316_ = value;
                    break;
                case 1:
                    HundredXFurnaceBlockEntity.this.f_58317_ = value;
                    break;
                case 2:
                    HundredXFurnaceBlockEntity.this.f_58318_ = value;
                    break;
                case 3:
                    HundredXFurnaceBlockEntity.this.f_58319_ = value;
            }

        }

        public int m_6499_() {
            return 4;
        }
    };

    public HundredXFurnaceBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityRegistry.HUNDRED_X_FURNACE_BE.get(), pPos, pBlockState, RecipeType.f_44108_);
        this.quickCheck = RecipeManager.m_220267_(RecipeType.f_44108_);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, HundredXFurnaceBlockEntity blockEntity) {
        // A block entity reaching here with no level of its own is given the tick's level before
        // anything reads f_58857_.
        if (blockEntity.f_58857_ == null)
            blockEntity.m_142339_(level);

        // wasLit is taken before the countdown below, so fuel running out in this call counts as a
        // change of lit state.
        boolean wasLit = blockEntity.isLit();
        boolean changed = false;

        if (blockEntity.isLit()) {
            // Decremented before the lighting check, so a value that reaches 0 here lets new fuel
            // be lit in the same call without a gap.
            --blockEntity.f_58316_;
        }

        ItemStack fuelStack = blockEntity.f_58310_.get(SLOT_FUEL);
        boolean hasInput = !blockEntity.f_58310_.get(SLOT_INPUT).m_41619_();
        boolean hasFuel = !fuelStack.m_41619_();

        // Nothing cooks unless fuel is already burning or both fuel and input stacks are present;
        // otherwise only the progress decay below runs.
        if (blockEntity.isLit() || hasFuel && hasInput) {
            Recipe<?> recipe;

            if (hasInput) {
                recipe = blockEntity.quickCheck.m_213657_(blockEntity, level).orElse(null);
            } else {
                recipe = null;
            }

            int maxStackSize = blockEntity.m_6893_();

            // New fuel is lit only when not burning and canBurn accepts the current recipe, so
            // fuel is not spent while the result slot is blocked or the input has no recipe.
            if (!blockEntity.isLit() && blockEntity.canBurn(recipe, blockEntity.f_58310_, maxStackSize)) {
                // f_58317_ keeps the starting value for the menu; fuel whose m_7743_ value is 0
                // leaves isLit false, and then nothing is consumed.
                blockEntity.f_58316_ = blockEntity.m_7743_(fuelStack);
                blockEntity.f_58317_ = blockEntity.f_58316_;

                if (blockEntity.isLit()) {
                    changed = true;

                    if (fuelStack.hasCraftingRemainingItem()) {
                        blockEntity.f_58310_.set(SLOT_FUEL, fuelStack.getCraftingRemainingItem());
                    } else if (hasFuel) {
                        // Ordinary fuel loses one item; only when that empties the stack is the
                        // slot replaced by the crafting remainder.
                        fuelStack.m_41774_(1);
                        if (fuelStack.m_41619_()) {
                            blockEntity.f_58310_.set(SLOT_FUEL, fuelStack.getCraftingRemainingItem());
                        }
                    }
                }
            }

            // Progress advances one step per call while burning and cookable. With a 200-tick
            // recipe f_58319_ is 2, so an item finishes every second call.
            if (blockEntity.isLit() && blockEntity.canBurn(recipe, blockEntity.f_58310_, maxStackSize)) {
                ++blockEntity.f_58318_;

                // When progress meets f_58319_ it restarts at 0 and the target is recomputed from
                // the current contents for the next item.
                if (blockEntity.f_58318_ == blockEntity.f_58319_) {
                    blockEntity.f_58318_ = 0;
                    blockEntity.f_58319_ = getTotalCookTime(level, blockEntity);

                    // burn repeats the canBurn check itself; only a cook that really moved an item
                    // is recorded for experience.
                    if (blockEntity.burn(recipe, blockEntity.f_58310_, maxStackSize)) {
                        blockEntity.m_6029_(recipe);
                    }

                    changed = true;
                }
            } else {
                // Losing fuel or a cookable recipe drops progress straight to 0.
                blockEntity.f_58318_ = 0;
            }
        } else if (blockEntity.f_58318_ > 0) {
            // With no fuel burning and nothing to start, progress instead falls by 2 per call and
            // is passed through Mth.m_14045_ with 0 and f_58319_ as bounds.
            blockEntity.f_58318_ = Mth.m_14045_(blockEntity.f_58318_ - 2, 0, blockEntity.f_58319_);
        }

        // The block state is rewritten only when the lit state changed during this tick. wasLit
        // holds the state from the start of the tick.
        if (wasLit != blockEntity.isLit()) {
            changed = true;
            state = state.m_61124_(AbstractFurnaceBlock.f_48684_, blockEntity.isLit());
            level.m_7731_(pos, state, 3);
        }

        // Automation runs on each call after the cooking step, whether or not anything changed, so
        // an item finished in this call can be pushed out at once.
        blockEntity.autoRefill();
        blockEntity.autoExtract();
        // changed gathers every change made this tick, so m_155232_ is called at most once, at the
        // end.
        if (changed) {
            m_155232_(level, pos, state);
        }

    }

    // Cooks a hundred times faster than the recipe's cooking time
    private static int getTotalCookTime(Level level, HundredXFurnaceBlockEntity blockEntity) {
        // The recipe's cooking time is divided by 100 with integer division, so 200 gives 2 and
        // 250 also gives 2. With no matching recipe, the default 200 gives 2. Times below 200 give
        // 1: progress counts from 1, so a total of 0 is never reached.
        return Math.max(1, blockEntity.quickCheck.m_213657_(blockEntity, level).map(AbstractCookingRecipe::m_43753_).orElse(200) / 100);
    }


    private static void createExperience(ServerLevel serverLevel, Vec3 vec3, int count, float experience) {
        int points = Mth.m_14143_(count * experience);
        float fraction = Mth.m_14187_(count * experience);
        // When fraction is non-zero, it is the chance of adding one more point.
        if (fraction != 0.0F && Math.random() < fraction) {
            ++points;
        }

        ExperienceOrb.m_147082_(serverLevel, vec3, points);
    }

    @NotNull
    @Override
    protected Component m_6820_() {
        return Component.m_237115_("yaum.container.100xfurnace");
    }

    @NotNull
    @Override
    protected AbstractContainerMenu m_6555_(int id, @NotNull Inventory inventory) {
        // FurnaceMenu reads the four ints through f_58311_ and the three slots from this container
        // in SLOT_ order.
        return new FurnaceMenu(id, inventory, this, this.f_58311_);
    }

    /**
     * Slot writes from insertItemInternal into an empty slot and from extractItemInternal also
     * pass through here, but only input writes reset the cook.
     */
    public void m_6836_(int slot, ItemStack stack) {
        ItemStack itemstack = this.f_58310_.get(slot);
        // sameItem is true only when the new stack is non-empty and matches the old one in item
        // and tag. Topping up the input keeps progress, while any other change to it restarts it.
        boolean sameItem = !stack.m_41619_() && stack.m_41656_(itemstack) && ItemStack.m_41658_(stack, itemstack);
        // The stack is stored before the size cap, so the cap at m_6893_ applies to the very
        // object now held in the list.
        this.f_58310_.set(slot, stack);
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }

        // The target is recomputed after the store, so quickCheck sees the new input; swapping to
        // a different item or emptying the slot restarts progress at 0.
        if (slot == SLOT_INPUT && !sameItem) {
            this.f_58319_ = getTotalCookTime(this.f_58857_, this);
            this.f_58318_ = 0;
            this.m_6596_();
        }

    }

    /**
     * Burn time from ForgeHooks is divided by 100 with integer division: 1600 gives 16 calls of
     * burning, and anything under 100 gives 0, which never lights.
     */
    protected int m_7743_(ItemStack fuel) {
        if (fuel.m_41619_()) {
            return 0;
        } else {
            return ForgeHooks.getBurnTime(fuel, RecipeType.f_44108_) / 100;
        }
    }

    private boolean isLit() {
        return this.f_58316_ > 0;
    }

    /**
     * Accepts only with an input, a recipe and a non-empty recipe result that fits; an empty
     * result slot accepts any result, while a result slot failing the m_41656_ check against the
     * output refuses it.
     */
    private boolean canBurn(@Nullable Recipe<?> recipe, NonNullList<ItemStack> itemStacks, int maxStack) {
        if (!itemStacks.get(SLOT_INPUT).m_41619_() && recipe != null) {
            ItemStack recipeResult = recipe.m_5874_(this);
            if (recipeResult.m_41619_()) {
                return false;
            } else {
                ItemStack resultSlot = itemStacks.get(SLOT_RESULT);
                if (resultSlot.m_41619_())
                    return true;
                if (!resultSlot.m_41656_(recipeResult))
                    return false;
                // For a matching item, the sum of current and new counts must fit both maxStack
                // and the slot's own max size; 60 plus 1 against 64 and 64 passes. The last line
                // instead accepts when the sum fits the recipe output's max size.
                if (resultSlot.m_41613_() + recipeResult.m_41613_() <= maxStack && resultSlot.m_41613_() + recipeResult.m_41613_() <= resultSlot.m_41741_())
                    return true;
                return resultSlot.m_41613_() + recipeResult.m_41613_() <= recipeResult.m_41741_();
            }
        } else {
            return false;
        }
    }

    /**
     * Returns false without changes when the recipe is null or canBurn refuses; the caller uses
     * the result to decide whether to record the recipe.
     */
    private boolean burn(@Nullable Recipe<?> recipe, NonNullList<ItemStack> itemStacks, int maxStack) {
        if (recipe != null && canBurn(recipe, itemStacks, maxStack)) {
            ItemStack inputStack = itemStacks.get(SLOT_INPUT);
            ItemStack recipeResult = recipe.m_5874_(this);
            ItemStack outputStack = itemStacks.get(SLOT_RESULT);
            if (outputStack.m_41619_()) {
                itemStacks.set(SLOT_RESULT, recipeResult.m_41777_());
            } else if (outputStack.m_150930_(recipeResult.m_41720_())) {
                outputStack.m_41769_(recipeResult.m_41613_());
            }

            if (inputStack.m_150930_(Blocks.f_50057_.m_5456_()) && !itemStacks.get(SLOT_FUEL).m_41619_() && itemStacks.get(SLOT_FUEL).m_150930_(Items.f_42446_)) {
                itemStacks.set(SLOT_FUEL, new ItemStack(Items.f_42447_));
            }

            // The input shrinks by one only after the output is placed, so each finished cook
            // consumes one input item.
            inputStack.m_41774_(1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pulls from each neighbour except the output side, so it does not pull from the block that
     * autoExtract feeds.
     */
    public void autoRefill() {
        if (f_58857_ == null)
            return;

        // Inputs come from every side except the one on the block's left
        Direction outputDirection = m_58900_().m_61143_(AbstractFurnaceBlock.f_48683_).m_122428_();
        for (Direction direction : Arrays.stream(Direction.values()).filter(d -> d != outputDirection).toList()) {
            BlockEntity blockEntity = f_58857_.m_7702_(f_58858_.m_121955_(direction.m_122436_()));
            if (blockEntity == null) continue;
            IItemHandler itemHandler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, direction.m_122424_())
                    .orElse(null);
            if (itemHandler == null) continue;

            for (int i = 0; i < itemHandler.getSlots(); i++) {
                ItemStack stack = itemHandler.getStackInSlot(i);
                if (stack.m_41619_()) continue;
                // This simulated extraction only serves as the sample for the slot checks; nothing
                // leaves the neighbour until the real extractions below.
                ItemStack input = itemHandler.extractItem(i, itemHandler.getStackInSlot(i).m_41741_(), true);
                if (f_58310_.get(SLOT_INPUT).m_41619_() && canSmelt(input) || ItemHandlerHelper.canItemStacksStack(input, f_58310_.get(SLOT_INPUT))) {
                    // The real amount is the neighbour stack's max size minus what the input
                    // already holds; with 40 held of a 64-stack it asks for up to 24.
                    insertItemInternal(SLOT_INPUT, itemHandler.extractItem(i, itemHandler.getStackInSlot(i).m_41741_() - m_8020_(SLOT_INPUT).m_41613_(), false), false);
                }
                // An empty bucket stacks with the one lava leaves, but the fuel slot refuses it.
                if (f_58310_.get(SLOT_FUEL).m_41619_() && m_7743_(input) > 0 || ItemHandlerHelper.canItemStacksStack(input, f_58310_.get(SLOT_FUEL)) && m_7155_(SLOT_FUEL, input, null)) {
                    insertItemInternal(SLOT_FUEL, itemHandler.extractItem(i, itemHandler.getStackInSlot(i).m_41741_() - m_8020_(SLOT_FUEL).m_41613_(), false), false);
                }
            }

        }
    }

    /**
     * Rejects stacks that m_7155_ refuses for the slot or that do not stack with the slot's
     * current contents.
     */
    public void insertItemInternal(int slot, @Nonnull ItemStack stack, boolean simulate) {
        if (stack.m_41619_())
            return;

        if (!this.m_7155_(slot, stack, null))
            return;

        ItemStack existing = this.m_8020_(slot);

        // Room is the incoming stack's max size minus the current count; 64 with 50 held leaves
        // 14, and a full slot gives 0, which returns early.
        int limit = stack.m_41741_();

        if (!existing.m_41619_()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing))
                return;

            limit -= existing.m_41613_();
        }

        if (limit <= 0)
            return;

        boolean reachedLimit = stack.m_41613_() > limit;

        if (!simulate) {
            // An empty slot is filled through m_6836_, so a new input resets cook progress;
            // topping up an existing stack grows it in place and keeps progress.
            if (existing.m_41619_()) {
                this.m_6836_(slot, reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, limit) : stack);
            } else {
                existing.m_41769_(reachedLimit ? limit : stack.m_41613_());
            }
            this.m_6596_();
        }

        ItemStack remainder = reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - limit) : ItemStack.f_41583_;
    }

    /**
     * Each slot of the neighbour on the output side is tried in turn, so results spread across its
     * slots until the result slot runs out.
     */
    public void autoExtract() {
        if (f_58857_ == null)
            return;

        // Output goes to the block on the left side
        Direction outputDirection = m_58900_().m_61143_(AbstractFurnaceBlock.f_48683_).m_122428_();
        BlockEntity blockEntity = f_58857_.m_7702_(f_58858_.m_121955_(outputDirection.m_122436_()));
        if (blockEntity == null) return;
        IItemHandler itemHandler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, outputDirection.m_122424_())
                .orElse(null);
        if (itemHandler == null) return;

        // With an empty result slot nothing is offered; once it runs dry inside the loop,
        // extractItemInternal returns empty stacks.
        ItemStack output = m_8020_(SLOT_RESULT);
        if (output.m_41619_())
            return;

        for (int i = 0; i < itemHandler.getSlots(); ++i) {
            // The offer is the target slot's free room: a limit of 64 holding 50 asks for 14,
            // while a full slot asks for 0 and gets an empty stack.
            ItemStack extracted = extractItemInternal(itemHandler.getSlotLimit(i) - itemHandler.getStackInSlot(i).m_41613_(), true);
            if (itemHandler.isItemValid(i, extracted)) {
                if (itemHandler.getStackInSlot(i).m_41619_() || ItemHandlerHelper.canItemStacksStack(itemHandler.getStackInSlot(i), extracted) && itemHandler.getStackInSlot(i).m_41613_() + extracted.m_41613_() <= itemHandler.getSlotLimit(i)) {
                    // Only what the slot takes leaves the result slot.
                    itemHandler.insertItem(i, extractItemInternal(extracted.m_41613_() - itemHandler.insertItem(i, extracted, true).m_41613_(), false), false);
                }
            }
        }
    }

    @Nonnull
    private ItemStack extractItemInternal(int amount, boolean simulate) {
        // A zero request returns at once without touching the result slot.
        if (amount == 0)
            return ItemStack.f_41583_;

        ItemStack existing = m_8020_(SLOT_RESULT);
        if (existing.m_41619_())
            return ItemStack.f_41583_;

        // The request is capped at the stored stack's max size.
        int toExtract = Math.min(amount, existing.m_41741_());

        // If the request covers the whole stack, a real extraction empties the slot through
        // m_6836_ and hands back the removed stack itself; a simulation returns
        // existing.m_41777_() and leaves the slot unchanged.
        if (existing.m_41613_() <= toExtract) {
            if (!simulate) {
                this.m_6836_(SLOT_RESULT, ItemStack.f_41583_);
                this.m_6596_();
                return existing;
            } else {
                return existing.m_41777_();
            }
        } else {
            if (!simulate) {
                // Otherwise the slot is replaced with the remainder: 10 held and 4 asked leaves 6
                // and returns a stack of 4.
                this.m_6836_(SLOT_RESULT, ItemHandlerHelper.copyStackWithSize(existing, existing.m_41613_() - toExtract));
                this.m_6596_();
            }

            return ItemHandlerHelper.copyStackWithSize(existing, toExtract);
        }
    }

    /**
     * A null recipe is ignored; each call adds 1 to that recipe id's count.
     */
    public void m_6029_(@Nullable Recipe<?> recipe) {
        if (recipe != null) {
            this.recipesUsed.addTo(recipe.m_6423_(), 1);
        }

    }

    /**
     * Checks whether the stack alone matches a f_44108_ recipe by wrapping it in a one-slot
     * SimpleContainer; with no level it reports false.
     */
    protected boolean canSmelt(ItemStack itemStack) {
        if (this.f_58857_ == null) return false;
        return this.f_58857_.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(itemStack), this.f_58857_).isPresent();
    }

    /**
     * Pays out everything recorded so far to this player and then clears the counts, so the same
     * cooks are not paid twice.
     */
    public void m_155003_(ServerPlayer serverPlayer) {
        List<Recipe<?>> list = this.m_154995_(serverPlayer.m_9236_(), serverPlayer.m_20182_());
        serverPlayer.m_7281_(list);
        this.recipesUsed.clear();
    }

    /**
     * Collects the used recipes and spawns their experience at the given position.
     */
    @NotNull
    public List<Recipe<?>> m_154995_(@NotNull ServerLevel level, @NotNull Vec3 vec3) {
        List<Recipe<?>> list = Lists.newArrayList();
        ObjectIterator<Object2IntMap.Entry<ResourceLocation>> iterator = this.recipesUsed.object2IntEntrySet().iterator();

        while (iterator.hasNext()) {
            Object2IntMap.Entry<ResourceLocation> entry = iterator.next();
            // Ids that no longer resolve are skipped, and their counts stay in recipesUsed until
            // cleared. Each found recipe is cast to AbstractCookingRecipe, and its experience
            // value is multiplied by the stored count.
            level.m_7465_().m_44043_(entry.getKey()).ifPresent((recipe) -> {
                list.add(recipe);
                createExperience(level, vec3, entry.getIntValue(), ((AbstractCookingRecipe) recipe).m_43750_());
            });
        }

        return list;
    }


    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        // The slot list is rebuilt at m_6643_ size before the items are read into it.
        this.f_58310_ = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(pTag, this.f_58310_);
        this.f_58316_ = pTag.m_128451_("BurnTime");
        this.f_58318_ = pTag.m_128451_("CookTime");
        this.f_58319_ = pTag.m_128451_("CookTimeTotal");
        // f_58317_ is not saved; it is rebuilt from whatever fuel stack is in the slot, so it can
        // differ from the value it had before saving.
        this.f_58317_ = this.m_7743_(this.f_58310_.get(SLOT_FUEL));
        CompoundTag recipesUsedTag = pTag.m_128469_("RecipesUsed");


        // Each stored recipe id is put into recipesUsed, replacing any count already held for that
        // id.
        for (String s : recipesUsedTag.m_128431_()) {
            this.recipesUsed.put(new ResourceLocation(s), recipesUsedTag.m_128451_(s));
        }
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) {
        super.m_183515_(pTag);
        // These keys are the ones read back in m_142466_; f_58317_ has no key.
        pTag.m_128405_("BurnTime", this.f_58316_);
        pTag.m_128405_("CookTime", this.f_58318_);
        pTag.m_128405_("CookTimeTotal", this.f_58319_);
        ContainerHelper.m_18973_(pTag, this.f_58310_);
        // Each recipe id becomes a string key holding its count.
        CompoundTag recipesUsedTag = new CompoundTag();
        this.recipesUsed.forEach((id, count) -> {
            recipesUsedTag.m_128405_(id.toString(), count);
        });
        pTag.m_128365_("RecipesUsed", recipesUsedTag);
    }
}
