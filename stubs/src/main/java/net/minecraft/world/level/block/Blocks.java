// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the game's blocks that the mod names, plus those a player needs to drive its jobs.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_60939_(Material.AIR).air()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_60939_(Material.f_76278_).m_60999_()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.m_60939_(Material.f_76278_).m_60999_()));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_60939_(Material.DIRT)));
    /**
     * Grass and sand are plain blocks here, so grass never spreads and sand never falls, unlike in
     * the game.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.m_60939_(Material.DIRT)));
    public static final Block SAND = register("sand", new Block(Properties.m_60939_(Material.DIRT)));
    public static final Block WATER = register("water", new LiquidBlock(() -> Fluids.f_76193_, Properties.m_60939_(Material.f_76305_)));
    public static final Block TORCH = register("torch", new TorchBlock(Properties.m_60939_(Material.DECORATION).noCollission().m_60953_(state -> 14)));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.m_60939_(Material.f_76279_).signal(15).m_60924_((state, level, pos) -> false)));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.m_60939_(Material.f_76320_)));
    /**
     * Both sponges are plain blocks here, so a placed dry sponge soaks up no water as the game's
     * does.
     */
    public static final Block SPONGE = register("sponge", new Block(Properties.m_60939_(Material.DIRT)));
    public static final Block f_50057_ = register("wet_sponge", new Block(Properties.m_60939_(Material.DIRT)));
    public static final Block f_50058_ = glass("glass");
    public static final Block f_50147_ = glass("white_stained_glass");
    public static final Block f_50148_ = glass("orange_stained_glass");
    public static final Block f_50202_ = glass("magenta_stained_glass");
    public static final Block f_50203_ = glass("light_blue_stained_glass");
    public static final Block f_50204_ = glass("yellow_stained_glass");
    public static final Block f_50205_ = glass("lime_stained_glass");
    public static final Block f_50206_ = glass("pink_stained_glass");
    public static final Block f_50207_ = glass("gray_stained_glass");
    public static final Block f_50208_ = glass("light_gray_stained_glass");
    public static final Block f_50209_ = glass("cyan_stained_glass");
    public static final Block f_50210_ = glass("purple_stained_glass");
    public static final Block f_50211_ = glass("blue_stained_glass");
    public static final Block f_50212_ = glass("brown_stained_glass");
    public static final Block f_50213_ = glass("green_stained_glass");
    public static final Block f_50214_ = glass("red_stained_glass");
    public static final Block f_50215_ = glass("black_stained_glass");
    /**
     * Logs and wood are plain blocks here with no axis property, unlike the game's pillar blocks,
     * which face the way they were placed.
     */
    public static final Block f_49999_ = wood("oak_log");
    public static final Block f_50000_ = wood("spruce_log");
    public static final Block f_50001_ = wood("birch_log");
    public static final Block f_50002_ = wood("jungle_log");
    public static final Block f_50003_ = wood("acacia_log");
    public static final Block f_50004_ = wood("dark_oak_log");
    public static final Block f_220832_ = wood("mangrove_log");
    public static final Block f_50011_ = wood("oak_wood");
    public static final Block f_50012_ = wood("spruce_wood");
    public static final Block f_50013_ = wood("birch_wood");
    public static final Block f_50014_ = wood("jungle_wood");
    public static final Block f_50015_ = wood("acacia_wood");
    public static final Block f_50043_ = wood("dark_oak_wood");
    public static final Block f_220836_ = wood("mangrove_wood");
    public static final Block f_50705_ = wood("oak_planks");
    public static final Block f_50741_ = wood("spruce_planks");
    public static final Block f_50742_ = wood("birch_planks");
    public static final Block f_50743_ = wood("jungle_planks");
    public static final Block f_50744_ = wood("acacia_planks");
    public static final Block f_50745_ = wood("dark_oak_planks");
    public static final Block f_50655_ = wood("crimson_planks");
    public static final Block f_50656_ = wood("warped_planks");
    public static final Block OAK_STAIRS = register("oak_stairs", new StairBlock(Properties.m_60939_(Material.f_76320_)));
    public static final Block OAK_SLAB = register("oak_slab", new SlabBlock(Properties.m_60939_(Material.f_76320_)));
    public static final Block f_50154_ = door("oak_door");
    public static final Block f_50484_ = door("spruce_door");
    public static final Block f_50485_ = door("birch_door");
    public static final Block f_50486_ = door("jungle_door");
    public static final Block f_50487_ = door("acacia_door");
    public static final Block f_50488_ = door("dark_oak_door");
    public static final Block f_50671_ = door("crimson_door");
    public static final Block f_50672_ = door("warped_door");
    public static final Block f_220853_ = door("mangrove_door");

    private static Block glass(String name) { return register(name, new Block(Properties.m_60939_(Material.GLASS).m_60955_().noSpawns())); }
    private static Block wood(String name) { return register(name, new Block(Properties.m_60939_(Material.f_76320_))); }
    private static Block door(String name) { return register(name, new DoorBlock(Properties.m_60939_(Material.f_76320_).m_60955_())); }
    private static Block register(String name, Block block) { return Registry.BLOCK.register(new ResourceLocation(name), block); }
}
