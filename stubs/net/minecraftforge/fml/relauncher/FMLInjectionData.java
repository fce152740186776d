// Stand-in for Forge/FML on Minecraft 1.8; not the real loader.
package net.minecraftforge.fml.relauncher;

import java.io.File;

public class FMLInjectionData {
    /** The server's folder, set by the stand-in server at each start. */
    public static File minecraftHome;

    public static Object[] data() {
        Object[] data = new Object[7];
        data[6] = minecraftHome;
        return data;
    }
}
