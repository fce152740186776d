// Stand-in for Forge on Minecraft 1.8; not the real loader.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
    /**
     * Lacks the host's RIGHT_CLICK_AIR action; only block clicks exist.
     */
    public enum Action { RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK }

    public final Entity entity;
    public final EntityPlayer entityPlayer;
    public final Action action;

    public PlayerInteractEvent(EntityPlayer player, Action action) {
        this.entity = player;
        this.entityPlayer = player;
        this.action = action;
    }
}
