// Stand-in for Forge/FML on Minecraft 1.8; not the real loader.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandBase;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent extends FMLStateEvent {
    public void registerServerCommand(CommandBase command) {
        MinecraftServer.func_71276_C().registerCommand(command);
    }
}
