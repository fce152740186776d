// Stand-in for Forge/FML on Minecraft 1.8; not the real loader.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLStateEvent {
    /** The stand-in is always a dedicated server. */
    public Side getSide() {
        return Side.SERVER;
    }
}
