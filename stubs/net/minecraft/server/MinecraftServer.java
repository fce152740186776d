// Stand-in for the Minecraft 1.8 dedicated server: it starts one mod as Forge does and reads
// console lines (see the README). Not the real host.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.FMLInjectionData;

public class MinecraftServer implements ICommandSender {
    private static final BlockPos SPAWN = new BlockPos(0, 64, 0);
    private static MinecraftServer instance;

    private final ServerConfigurationManager playerList = new ServerConfigurationManager();
    private final Map<String, CommandBase> commands = new HashMap<>();
    private final PrintStream out;

    private MinecraftServer(PrintStream out) {
        this.out = out;
    }

    /** Arguments: the @Mod class. The working directory is the server's folder. */
    public static void main(String[] args) throws Exception {
        run(args[0], new File("."), new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    /** Starts the mod in the folder as a dedicated server, then runs console lines until "stop" or their end. */
    public static void run(String modClass, File folder, BufferedReader in, PrintStream out) throws Exception {
        instance = new MinecraftServer(out);
        // Fresh buses at each start, unlike Forge's single process-wide bus, so a second run in
        // one JVM drops the first run's listeners.
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLCommonHandler.INSTANCE = new FMLCommonHandler();
        FMLInjectionData.minecraftHome = folder;

        Object mod = Class.forName(modClass).newInstance();
        Object[] events = {new FMLPreInitializationEvent(), new FMLInitializationEvent(),
                new FMLPostInitializationEvent(), new FMLServerStartingEvent()};
        // Only these four lifecycle events fire, in this order; FML's server-started and stopping
        // events are never sent.
        for (Object event : events) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, event);
                }
            }
        }

        String line;
        while ((line = in.readLine()) != null && !line.equals("stop")) {
            try {
                instance.console(line);
            } catch (Exception e) {
                out.println("Error: " + e);
            }
        }
    }

    private void console(String line) throws CommandException {
        if (line.startsWith("/")) {
            command(this, line);
            return;
        }
        String[] words = line.split(" ");
        if (words.length < 2) {
            throw new CommandException("unknown console line: " + line);
        }
        String rest = line.substring(words[0].length() + 1);
        if (words[1].equals("join")) {
            EntityPlayer player = playerList.join(words[0]);
            player.field_71093_bK = Integer.parseInt(words[5]);
            player.func_70107_b(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
            return;
        }
        EntityPlayer player = playerList.func_152612_a(words[0]);
        if (player == null) {
            throw new CommandException(words[0] + " is not online");
        }
        if (rest.startsWith("/")) {
            command(player, rest);
        } else if (rest.startsWith("tab /")) {
            String[] parts = rest.substring(5).split(" ", -1);
            List<?> suggestions = command(parts[0]).func_180525_a(player, Arrays.copyOfRange(parts, 1, parts.length), player.func_180425_c());
            out.println("Suggestions: " + (suggestions == null ? "none" : suggestions));
        } else if (words[1].equals("click")) {
            boolean canceled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.valueOf(words[2])));
            out.println(canceled ? "Click cancelled" : "Click allowed");
        } else if (words[1].equals("respawn")) {
            // Respawn moves the same player object to spawn in dimension 0, whereas the host
            // builds a new player entity.
            player.field_71093_bK = 0;
            player.func_70107_b(SPAWN.func_177958_n(), SPAWN.func_177956_o(), SPAWN.func_177952_p());
            FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(player));
        } else if (words[1].equals("where")) {
            out.println(words[0] + " is at " + player.func_180425_c() + " in dimension " + player.field_71093_bK);
        } else {
            throw new CommandException("unknown console line: " + line);
        }
    }

    /** Runs a command line as a server does: split on single spaces, then a cancelled CommandEvent stops it. */
    private void command(ICommandSender sender, String line) throws CommandException {
        String[] parts = line.substring(1).split(" ");
        CommandBase command = command(parts[0]);
        // No permission check comes before the CommandEvent here, unlike the host's command
        // handler.
        if (!MinecraftForge.EVENT_BUS.post(new CommandEvent(sender))) {
            command.func_71515_b(sender, Arrays.copyOfRange(parts, 1, parts.length));
        }
    }

    private CommandBase command(String name) throws CommandException {
        CommandBase command = commands.get(name);
        if (command == null) {
            // Throws where the host would send the sender an unknown-command chat message.
            throw new CommandException("Unknown command: /" + name);
        }
        return command;
    }

    public void registerCommand(CommandBase command) {
        commands.put(command.func_71517_b(), command);
    }

    /** Prints a chat line with whom it went to, without its colour codes. */
    public void chat(String to, ChatComponentText message) {
        out.println("[" + to + "] " + message.toString().replaceAll("\u00a7.", ""));
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return playerList;
    }

    public String[] func_71213_z() {
        return playerList.names();
    }

    public String func_71270_I() {
        // A fixed value, where the host returns the world folder name set at startup.
        return "world";
    }

    public String func_70005_c_() {
        return "Server";
    }

    public void func_145747_a(ChatComponentText message) {
        chat(func_70005_c_(), message);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(0, 0, 0);
    }

    /**
     * A new overworld object each call, not the server's loaded world.
     */
    public World func_130014_f_() {
        return new World(0);
    }
}
