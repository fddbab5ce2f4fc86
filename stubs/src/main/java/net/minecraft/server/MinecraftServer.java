// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the integrated server: the overworld, its players, structure templates and recipes, and the tick.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerLevel overworld = new ServerLevel(this, recipeManager);
    private final PlayerList playerList = new PlayerList();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private int tickCount;

    public ServerLevel overworld() { return overworld; }
    public PlayerList m_6846_() { return playerList; }
    public StructureTemplateManager m_236738_() { return structureManager; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public int getTickCount() { return tickCount; }

    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // Only the overworld ticks; the game ticks every level.
        overworld.tick();
        // Menus sync here directly; the game does it within each player's own tick.
        for (ServerPlayer player : playerList.m_11314_()) if (player.containerMenu != null) player.containerMenu.m_38946_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        tickCount++;
    }
}
