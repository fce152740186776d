/*
 * Handles the cell command. "add" or "remove", in any case, plus a non-empty cell name makes
 * JailCells either store a cell at the sender's BlockPos and dimension or delete that cell, and
 * the returned message is sent to the sender. Any other input gets the red usage text.
 */
package uk.co.quasaren.jail.commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import uk.co.quasaren.jail.data.CellLocation;
import uk.co.quasaren.jail.data.JailCells;

public class CommandCell extends CommandBase{

    @Override
    public String func_71517_b() {
        return "cell";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/" + func_71517_b() + "<add:remove> <Cell_Name> \n" + EnumChatFormatting.RED +
                "Adds a new Cell at your current position.";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        // Both an action and a name are needed, so zero or one argument only shows usage;
        // arguments past the name are ignored.
        if(args.length <= 1){
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + func_71518_a(sender)));
            return;
        }

        if(args[1].length() > 0){
            if (args[0].toLowerCase().equals("add")) {
                sender.func_145747_a(new ChatComponentText(JailCells.addCell(args[1],
                        new CellLocation(sender.func_180425_c(), sender.func_130014_f_().field_73011_w.func_177502_q()))));
                return;
            }else if(args[0].toLowerCase().equals("remove")){
                sender.func_145747_a(new ChatComponentText(JailCells.removeCell(args[1])));
                return;
            }
        }else{
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + func_71518_a(sender)));
            return;
        }

        // Reached when the name is non-empty but the action is unknown, e.g. "/cell list A1".
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + func_71518_a(sender)));

    }

}
