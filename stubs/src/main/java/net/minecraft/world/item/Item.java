// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an item type.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;
    @Nullable private final Item craftingRemainingItem;
    private final float attackDamage;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.attackDamage = properties.attackDamage;
    }

    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }

    @Override public Item m_5456_() { return this; }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    public int getMaxStackSize(ItemStack stack) { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public float getAttackDamage() { return attackDamage; }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return craftingRemainingItem != null; }
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return craftingRemainingItem == null ? ItemStack.f_41583_ : new ItemStack(craftingRemainingItem); }
    public boolean isCorrectToolForDrops(BlockState state) { return false; }

    public String getDescriptionId() {
        ResourceLocation id = Registry.ITEM.m_7981_(this);
        // The game turns slashes in the path into dots; this stub keeps them.
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluidMode) {
        Vec3 eye = player.m_146892_();
        Vec3 end = eye.m_82549_(player.m_20252_(1.0F).m_82490_(player.getReachDistance()));
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluidMode, player));
    }

    @Override public String toString() { return String.valueOf(Registry.ITEM.m_7981_(this)); }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Item craftingRemainingItem;
        float attackDamage;

        /**
         * The game throws if durability is already set; this stub overwrites the size, so a
         * damageable item can stack.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41499_(int durability) { maxDamage = durability; maxStackSize = 1; return this; }
        /**
         * Ignored here; the game keeps the tab as the item's category.
         */
        public Properties m_41491_(CreativeModeTab tab) { return this; }
        public Properties m_41495_(Item remainder) { craftingRemainingItem = remainder; return this; }
        public Properties attackDamage(float damage) { attackDamage = damage; return this; }
    }
}
