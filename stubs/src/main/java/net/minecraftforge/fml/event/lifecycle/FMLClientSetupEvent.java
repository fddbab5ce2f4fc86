// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the client setup stage.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {}
