// Stand-in for Forge/FML on Minecraft 1.8; not the real loader.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent extends FMLStateEvent {
}
