// Stand-in for the Minecraft 1.8 server; not the real host.
package net.minecraft.world;

public class WorldProvider {
    private final int dimension;

    public WorldProvider(int dimension) {
        this.dimension = dimension;
    }

    public int func_177502_q() {
        return dimension;
    }
}
