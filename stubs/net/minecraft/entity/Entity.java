// Stand-in for the Minecraft 1.8 server; not the real host.
package net.minecraft.entity;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Entity {
    public int field_71093_bK;
    private double x;
    private double y;
    private double z;

    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * A fresh World holding only the dimension, unlike the host's own world object.
     */
    public World func_130014_f_() {
        return new World(field_71093_bK);
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }
}
