/*
 * A structure processor that swaps certain template blocks for variants chosen by static indices,
 * so placements made after one init call all use the same choices until init runs again. m_7382_
 * is called per template block: it passes f_50016_ blocks through, asks getRandomReplacementBlock
 * for a substitute, and rebuilds the state on that substitute while carrying over shared
 * properties. Doors, f_50705_, f_50011_, f_50745_, f_50004_ and f_50058_ are mapped through a
 * switch on their index; glass maps to blocks looked up by name when Mods.isConnectedGlassLoaded
 * returns true. INSTANCE is shared and CODEC yields it.
 */
package com.zalretix.yaum.level.levelgen.structure.templatesystem;

import com.zalretix.yaum.helper.BlockHelper;
import com.zalretix.yaum.integration.Mods;
import com.zalretix.yaum.registry.StructureRegistry;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.NotNull;

public class BaseDongleStructureProcessor extends StructureProcessor {

    public static final BaseDongleStructureProcessor INSTANCE = new BaseDongleStructureProcessor();
    public static final Codec<BaseDongleStructureProcessor> CODEC = Codec.unit(() -> INSTANCE);

    /**
     * Public static indices shared by every placement; each stays 0 until init sets it.
     */
    public static int randomGlass;
    public static int randomLog;
    public static int randomPlank;
    public static int randomPlank2;
    public static int randomWood;
    public static int randomDoor = 0;

    private BaseDongleStructureProcessor() {
    }

    /**
     * Ranges after init: glass 0 to 16, log 0 to 6, planks 0 to 7, wood 0 to 6, door 0 to 8, each
     * drawn from a fresh Random.
     */
    public static void init() {
        randomGlass = new Random().nextInt(17);
        randomLog = new Random().nextInt(7);
        randomPlank = new Random().nextInt(8);
        // the second plank variant must differ from the first
        while (randomPlank2 == randomPlank) {
            // randomPlank2 keeps its old value between init calls, so it is redrawn only on a
            // clash: on a first init with randomPlank = 3 the loop never runs and randomPlank2
            // stays 0.
            randomPlank2 = new Random().nextInt(8);
        }
        randomWood = new Random().nextInt(7);
        randomDoor = new Random().nextInt(9);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public StructureTemplate.StructureBlockInfo m_7382_(@NotNull LevelReader levelReader, @NotNull BlockPos offset, @NotNull BlockPos pivot, StructureTemplate.@NotNull StructureBlockInfo originalBlockInfo, StructureTemplate.StructureBlockInfo blockInfo, @NotNull StructurePlaceSettings settings) {
        // f_50016_ blocks return the incoming blockInfo, already at its world position, unchanged.
        if (blockInfo.f_74676_.m_60734_() == Blocks.f_50016_) return blockInfo;
        // A null substitute, as a name lookup may give, or a TorchBlock keeps the template block
        // unchanged.
        Block block = getRandomReplacementBlock(blockInfo.f_74676_.m_60734_());
        if (block == null || block instanceof TorchBlock) return blockInfo;
        // Every other block, including one returned unchanged by getRandomReplacementBlock, is
        // rebuilt from its default state, and every property it shares with the template's state
        // is copied over (the stair, slab and door lines below copy some of them again).
        BlockState blockState = blockInfo.f_74676_;
        BlockState newState = block.m_49966_();
        // A property is copied only when the new block's state has it, so a substitute of another
        // block type silently drops the rest.
        for (Property property : blockState.m_61147_()) {
            if (newState.m_61138_(property)) newState = newState.m_61124_(property, blockState.m_61143_(property));
        }
        if (blockState.m_61138_(StairBlock.f_56841_)) {
            newState = newState.m_61124_(StairBlock.f_56841_, blockState.m_61143_(StairBlock.f_56841_));
        }
        if (blockState.m_61138_(StairBlock.f_56842_)) {
            newState = newState.m_61124_(StairBlock.f_56842_, blockState.m_61143_(StairBlock.f_56842_));
        }
        if (blockState.m_61138_(SlabBlock.f_56353_)) {
            newState = newState.m_61124_(SlabBlock.f_56353_, blockState.m_61143_(SlabBlock.f_56353_));
        }
        if (blockState.m_61138_(DoorBlock.f_52730_)) {
            newState = newState.m_61124_(DoorBlock.f_52730_, blockState.m_61143_(DoorBlock.f_52730_));
        }
        if (blockState.m_61138_(DoorBlock.f_52727_)) {
            newState = newState.m_61124_(DoorBlock.f_52727_, blockState.m_61143_(DoorBlock.f_52727_));
        }
        // Position and f_74677_ come from the incoming blockInfo unchanged.
        return new StructureTemplate.StructureBlockInfo(blockInfo.f_74675_, newState, blockInfo.f_74677_);
    }

    @Override
    protected @NotNull StructureProcessorType<?> m_6953_() {
        return StructureRegistry.baseDongleStructureProcessor.get();
    }

    /**
     * Order matters: any DoorBlock is caught before the block comparisons, and glass is routed by
     * whether the glass mod is loaded.
     */
    private Block getRandomReplacementBlock(Block block) {
        if (block instanceof DoorBlock) {
            return getRandomDoor();
        }
        if (block == Blocks.f_50705_) {
            return getRandomPlanks();
        }
        if (block == Blocks.f_50011_) {
            return getRandomWood();
        }
        if (block == Blocks.f_50745_) {
            return getRandomPlanks2();
        }
        if (block == Blocks.f_50004_) {
            return getRandomLog();
        }
        // When the mod is loaded and the block is not f_50058_, this falls through to return the
        // block itself, as the other branch does.
        if (Mods.isConnectedGlassLoaded()) {
            if (block == Blocks.f_50058_) {
                return getRandomConnectedStainedGlass();
            }
        } else if (block == Blocks.f_50058_) {
            return getRandomStainedGlass();
        }
        return block;
    }

    /**
     * Index 5 has no case and falls to the default, the same f_50004_ the caller maps from, so it
     * keeps the template log.
     */
    private Block getRandomLog() {
        return switch (randomLog) {
            case 0 -> Blocks.f_49999_;
            case 1 -> Blocks.f_50000_;
            case 2 -> Blocks.f_50001_;
            case 3 -> Blocks.f_50002_;
            case 4 -> Blocks.f_50003_;
            case 6 -> Blocks.f_220832_;
            default -> Blocks.f_50004_;
        };
    }

    /**
     * Index 0 has no case, so it selects the default f_50154_.
     */
    private Block getRandomDoor() {
        return switch (randomDoor) {
            case 1 -> Blocks.f_50484_;
            case 2 -> Blocks.f_50485_;
            case 3 -> Blocks.f_50486_;
            case 4 -> Blocks.f_50487_;
            case 5 -> Blocks.f_50488_;
            case 6 -> Blocks.f_50671_;
            case 7 -> Blocks.f_50672_;
            case 8 -> Blocks.f_220853_;
            default -> Blocks.f_50154_;
        };
    }

    /**
     * Index 5 has no case and selects f_50043_; index 0 returns the f_50011_ that was passed in.
     */
    private Block getRandomWood() {
        return switch (randomWood) {
            case 0 -> Blocks.f_50011_;
            case 1 -> Blocks.f_50012_;
            case 2 -> Blocks.f_50013_;
            case 3 -> Blocks.f_50014_;
            case 4 -> Blocks.f_50015_;
            case 6 -> Blocks.f_220836_;
            default -> Blocks.f_50043_;
        };
    }

    /**
     * Each of the eight indices maps to a different block, with 0 selecting the default f_50705_.
     */
    private Block getRandomPlanks() {
        return switch (randomPlank) {
            case 1 -> Blocks.f_50741_;
            case 2 -> Blocks.f_50742_;
            case 3 -> Blocks.f_50743_;
            case 4 -> Blocks.f_50744_;
            case 5 -> Blocks.f_50745_;
            case 6 -> Blocks.f_50655_;
            case 7 -> Blocks.f_50656_;
            default -> Blocks.f_50705_;
        };
    }

    /**
     * Uses the same table as getRandomPlanks, and init leaves randomPlank2 different from
     * randomPlank, so the two plank results differ.
     */
    private Block getRandomPlanks2() {
        return switch (randomPlank2) {
            case 1 -> Blocks.f_50741_;
            case 2 -> Blocks.f_50742_;
            case 3 -> Blocks.f_50743_;
            case 4 -> Blocks.f_50744_;
            case 5 -> Blocks.f_50745_;
            case 6 -> Blocks.f_50655_;
            case 7 -> Blocks.f_50656_;
            default -> Blocks.f_50705_;
        };
    }

    /**
     * Index 16 has no case and keeps f_50058_, the block being replaced.
     */
    private Block getRandomStainedGlass() {
        return switch (randomGlass) {
            case 0 -> Blocks.f_50147_;
            case 1 -> Blocks.f_50148_;
            case 2 -> Blocks.f_50202_;
            case 3 -> Blocks.f_50203_;
            case 4 -> Blocks.f_50204_;
            case 5 -> Blocks.f_50205_;
            case 6 -> Blocks.f_50206_;
            case 7 -> Blocks.f_50207_;
            case 8 -> Blocks.f_50208_;
            case 9 -> Blocks.f_50209_;
            case 10 -> Blocks.f_50210_;
            case 11 -> Blocks.f_50211_;
            case 12 -> Blocks.f_50212_;
            case 13 -> Blocks.f_50213_;
            case 14 -> Blocks.f_50214_;
            case 15 -> Blocks.f_50215_;
            default -> Blocks.f_50058_;
        };
    }

    /**
     * Index 16 selects the plain clear glass name; if a lookup returns null, m_7382_ keeps the
     * template block.
     */
    private Block getRandomConnectedStainedGlass() {
        return switch (randomGlass) {
            case 0 -> BlockHelper.getBlockByName("connectedglass:clear_glass_white");
            case 1 -> BlockHelper.getBlockByName("connectedglass:clear_glass_orange");
            case 2 -> BlockHelper.getBlockByName("connectedglass:clear_glass_magenta");
            case 3 -> BlockHelper.getBlockByName("connectedglass:clear_glass_light_blue");
            case 4 -> BlockHelper.getBlockByName("connectedglass:clear_glass_yellow");
            case 5 -> BlockHelper.getBlockByName("connectedglass:clear_glass_lime");
            case 6 -> BlockHelper.getBlockByName("connectedglass:clear_glass_pink");
            case 7 -> BlockHelper.getBlockByName("connectedglass:clear_glass_gray");
            case 8 -> BlockHelper.getBlockByName("connectedglass:clear_glass_light_gray");
            case 9 -> BlockHelper.getBlockByName("connectedglass:clear_glass_cyan");
            case 10 -> BlockHelper.getBlockByName("connectedglass:clear_glass_purple");
            case 11 -> BlockHelper.getBlockByName("connectedglass:clear_glass_blue");
            case 12 -> BlockHelper.getBlockByName("connectedglass:clear_glass_brown");
            case 13 -> BlockHelper.getBlockByName("connectedglass:clear_glass_green");
            case 14 -> BlockHelper.getBlockByName("connectedglass:clear_glass_red");
            case 15 -> BlockHelper.getBlockByName("connectedglass:clear_glass_black");
            default -> BlockHelper.getBlockByName("connectedglass:clear_glass");
        };
    }
}
