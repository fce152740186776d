// Stand-in for the Minecraft 1.8 server; not the real host.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class EntityPlayer extends Entity implements ICommandSender {
    private final String name;
    private final GameProfile profile;

    /** A name always gets the same UUID, as on an offline-mode server. */
    public EntityPlayer(String name) {
        this.name = name;
        this.profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public String func_70005_c_() {
        return name;
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    public UUID func_110124_au() {
        return profile.getId();
    }

    /**
     * Prints the line on the server output instead of sending it to the player's client.
     */
    public void func_145747_a(ChatComponentText message) {
        MinecraftServer.func_71276_C().chat(name, message);
    }

    public void func_146105_b(ChatComponentText message) {
        func_145747_a(message);
    }
}
