// Stand-in for the Minecraft 1.8 server; not the real host.
package net.minecraft.command;

import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public interface ICommandSender {
    String func_70005_c_();

    void func_145747_a(ChatComponentText message);

    BlockPos func_180425_c();

    World func_130014_f_();
}
