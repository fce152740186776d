// Stand-in for the Minecraft 1.8 server; not the real host.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.BlockPos;

public abstract class CommandBase {
    public abstract String func_71517_b();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract void func_71515_b(ICommandSender sender, String[] args) throws CommandException;

    /** Suggestions for the last argument; none unless a command overrides it. */
    public List func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        return null;
    }

    /** The names that start with the last argument, ignoring case. */
    public static List<String> func_71530_a(String[] args, String... names) {
        String last = args[args.length - 1];
        List<String> matches = new ArrayList<>();
        for (String name : names) {
            if (name.regionMatches(true, 0, last, 0, last.length())) {
                matches.add(name);
            }
        }
        return matches;
    }
}
