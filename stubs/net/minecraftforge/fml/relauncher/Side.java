// Stand-in for Forge/FML on Minecraft 1.8; not the real loader.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
