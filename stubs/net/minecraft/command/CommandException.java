// Stand-in for the Minecraft 1.8 server; not the real host.
package net.minecraft.command;

public class CommandException extends Exception {
    public CommandException(String message) {
        super(message);
    }
}
