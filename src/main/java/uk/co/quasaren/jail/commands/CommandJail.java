/*
 * Handles the jail command: the first argument picks add or release in any case, the second is a
 * player name and an optional third is a cell name, and JailData's result string goes back to the
 * sender. Unknown actions or fewer than two arguments get the red usage text.
 */
package uk.co.quasaren.jail.commands;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import uk.co.quasaren.jail.data.JailData;

public class CommandJail extends CommandBase{

    @Override
    public String func_71517_b() {
        return "jail";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/" + func_71517_b() + "<add:release> <Player_Name> [Cell_Name] \n" + EnumChatFormatting.RED + "Adds the given player to a jail cell.";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        if(args.length <= 1){
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + this.func_71518_a(sender)));
            return;
        }

        String action = args[0];
        String username = args[1];
        String cell = null;
        // Without a third argument the cell stays null, so jailUser picks a random cell; release
        // ignores it.
        if(args.length > 2){
            cell = args[2];
        }


        if(action.toLowerCase().equals("add")){
            sender.func_145747_a(new ChatComponentText(JailData.jailUser(username, cell)));
        }else if(action.toLowerCase().equals("release")){
            sender.func_145747_a(new ChatComponentText(JailData.releaseFromJail(username)));
        }else{
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED +  func_71518_a(sender)));
        }
    }

    @Override
    public List func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        // Suggestions come from func_71530_a over func_71213_z() for the action and player slots
        // alike; a third argument gets null.
        return args.length == 1 || args.length == 2 ?
                func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z()) : null;
    }
}
