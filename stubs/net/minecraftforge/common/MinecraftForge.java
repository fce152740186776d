// Stand-in for Forge/FML on Minecraft 1.8; not the real loader.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** Replaced by the stand-in server at each start. */
    public static EventBus EVENT_BUS = new EventBus();
}
