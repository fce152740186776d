// Stand-in for the Minecraft 1.8 server's player list; not the real host.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class ServerConfigurationManager {
    private final List<EntityPlayer> players = new ArrayList<>();

    /** The online player of that name, ignoring case, or null. */
    public EntityPlayer func_152612_a(String name) {
        for (EntityPlayer player : players) {
            if (player.func_70005_c_().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public void func_72356_a(EntityPlayer player, int dimension) {
        player.field_71093_bK = dimension;
    }

    /** The player of that name, brought online first if needed. */
    public EntityPlayer join(String name) {
        EntityPlayer player = func_152612_a(name);
        if (player == null) {
            player = new EntityPlayer(name);
            players.add(player);
        }
        return player;
    }

    public String[] names() {
        String[] names = new String[players.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = players.get(i).func_70005_c_();
        }
        return names;
    }
}
