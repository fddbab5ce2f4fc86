package com.zalretix.yaum;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLauncher;

/**
 * Test helper: starts the host with the mod (a fresh config unless a test wrote one) and drives the
 * player as a player would.
 */
public final class Game {
    public static final Path CONFIG = Path.of("config", "yaum", "yaum-common.toml");
    public static ServerLevel level;
    public static ServerPlayer player;
    public static Minecraft mc;

    private Game() {
    }

    /** Starts the game with the default config. */
    public static void start() {
        deleteConfig();
        startWithConfigOnDisk();
    }

    public static void startWithConfigOnDisk() {
        StandInLauncher.start();
        level = StandInLauncher.server().overworld();
        player = StandInLauncher.server().m_6846_().m_11314_().get(0);
        mc = Minecraft.m_91087_();
    }

    public static void deleteConfig() {
        if (!Files.exists(Path.of("config"))) return;
        try (Stream<Path> files = Files.walk(Path.of("config"))) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void tick(int ticks) {
        StandInLauncher.tick(ticks);
    }

    /** Sets blocks without neighbour or shape updates, as a world generator would. */
    public static void fill(BlockPos from, BlockPos to, BlockState state) {
        BlockPos.betweenClosed(from, to).forEach(p -> level.m_7731_(p, state, 18));
    }

    public static void hold(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    public static ItemStack held() {
        return player.m_21205_();
    }

    /** Puts the player's eyes at the position and turns them to look at the target. */
    public static void standAndLook(Vec3 feet, Vec3 target) {
        Vec3 d = target.m_82546_(feet.m_82520_(0, player.m_20192_(), 0));
        float yaw = (float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_));
        float pitch = (float) Math.toDegrees(Math.atan2(-d.f_82480_, Math.hypot(d.f_82479_, d.f_82481_)));
        player.m_7678_(feet.f_82479_, feet.f_82480_, feet.f_82481_, yaw, pitch);
    }

    /** Right-clicks the face of a block while looking at it. */
    public static InteractionResult useOn(BlockPos pos, Direction face) {
        Vec3 at = Vec3.atCenterOf(pos).m_82520_(face.m_122429_() * 0.5, face.getStepY() * 0.5, face.m_122431_() * 0.5);
        standAndLook(player.m_20182_(), at);
        return player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(at, face, pos, false));
    }
}
