// Stand-in for Forge on Minecraft 1.8; not the real loader.
package net.minecraftforge.event;

import net.minecraft.command.ICommandSender;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted before a command runs; a cancelled command does not run. */
public class CommandEvent extends Event {
    public final ICommandSender sender;

    public CommandEvent(ICommandSender sender) {
        this.sender = sender;
    }
}
