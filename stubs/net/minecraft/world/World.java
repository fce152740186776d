// Stand-in for the Minecraft 1.8 server; not the real host.
package net.minecraft.world;

public class World {
    public final WorldProvider field_73011_w;

    public World(int dimension) {
        field_73011_w = new WorldProvider(dimension);
    }
}
