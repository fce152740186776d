/*
 * Handles the cells command by listing every cell name in JailCells' map in one yellow message;
 * any arguments are ignored.
 */
package uk.co.quasaren.jail.commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import uk.co.quasaren.jail.data.JailCells;

public class CommandListCells extends CommandBase{

    @Override
    public String func_71517_b() {
        return "cells";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/cells \n" + EnumChatFormatting.RED + "Provides a list of all cells";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        StringBuilder builder = new StringBuilder();
        for(String cellName : JailCells.getCells().keySet()){
            // Names come in HashMap order, each followed by ", ", so cells A and B give "A, B, "
            // and no cells give an empty list.
            builder.append(cellName + ", ");
        }

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Current Cells: " + builder.toString()));
    }
}
