// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the game's items that the mod names, plus those a player needs to drive its jobs.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = block("air", Blocks.f_50016_);
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    /**
     * Both buckets are plain items here; the game makes them bucket items holding water or lava.
     */
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41487_(1).m_41495_(f_42446_)));
    public static final Item LAVA_BUCKET = register("lava_bucket", new Item(new Item.Properties().m_41487_(1).m_41495_(f_42446_)));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    /**
     * Both bottles are plain items too, without the game's filling or throwing behaviour.
     */
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42612_ = register("experience_bottle", new Item(new Item.Properties()));
    public static final Item f_42422_ = register("wooden_pickaxe", new PickaxeItem(new Item.Properties().m_41499_(59).attackDamage(2)));
    /**
     * Not a sword class, as it is in the game.
     */
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties().m_41499_(1561).attackDamage(6)));
    public static final Item RAW_IRON = register("raw_iron", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item COAL = register("coal", new Item(new Item.Properties()));
    public static final Item CHARCOAL = register("charcoal", new Item(new Item.Properties()));
    public static final Item BAMBOO = register("bamboo", new Item(new Item.Properties()));
    public static final Item COBBLESTONE = block("cobblestone", Blocks.COBBLESTONE);
    public static final Item STONE = block("stone", Blocks.f_50069_);
    public static final Item SAND = block("sand", Blocks.SAND);
    public static final Item GLASS = block("glass", Blocks.f_50058_);
    public static final Item OAK_LOG = block("oak_log", Blocks.f_49999_);
    public static final Item OAK_PLANKS = block("oak_planks", Blocks.f_50705_);
    public static final Item SPONGE = block("sponge", Blocks.SPONGE);
    public static final Item WET_SPONGE = block("wet_sponge", Blocks.f_50057_);

    private static Item block(String name, Block block) { return register(name, new BlockItem(block, new Item.Properties())); }
    private static Item register(String name, Item item) { return Registry.ITEM.register(new ResourceLocation(name), item); }
}
