/*
 * Enforces jail restrictions through Forge event subscriptions. For any player whose func_70005_c_
 * value JailData reports as jailed, block interactions and commands are cancelled, with a red chat
 * notice for commands and block left-clicks. On respawn, the player is moved to the position of
 * the cell JailData maps them to, as looked up in JailCells.
 */
package uk.co.quasaren.jail.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import uk.co.quasaren.jail.data.JailCells;
import uk.co.quasaren.jail.data.JailData;

public class EventHandler {

    @SubscribeEvent
    public void playerInteract(PlayerInteractEvent e) {
        if (e.entity instanceof EntityPlayer && JailData.isUserJailed(e.entityPlayer.func_70005_c_())) {
            // Every interact action is cancelled for a jailed player, but only left-clicking a
            // block produces the message, so right-clicks and air clicks fail silently.
            if(e.action == PlayerInteractEvent.Action.LEFT_CLICK_BLOCK) {
                e.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot interact with blocks whilst jailed."));
            }
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void commandEvent(CommandEvent e) {
        // Only player senders are checked, so console and other non-player senders keep command
        // access.
        if(e.sender instanceof EntityPlayer && JailData.isUserJailed(e.sender.func_70005_c_())) {
            e.sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You cannot use commands whilst jailed."));
            e.setCanceled(true);
        }
    }

    // Jailed players respawn inside their assigned cell.
    @SubscribeEvent
    public void onRespawnEvent(PlayerEvent.PlayerRespawnEvent e) {
        if(e.player instanceof EntityPlayer && JailData.isUserJailed(e.player.func_70005_c_())) {

            BlockPos pos = JailCells.getJailCell(JailData.getCellForUser(e.player.func_70005_c_()))
                    .getPos();

            // The player entity is fetched again from the server's player list by its
            // func_70005_c_ value rather than using e.player, and both calls receive the cell's x,
            // y and z.
            MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(e.player.func_70005_c_())
                    .func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(e.player.func_70005_c_())
                    .func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
    }

}
