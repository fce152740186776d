/*
 * Pairs a cell's BlockPos with an int dimension ID; JailData moves a jailed player into that
 * dimension before setting the position.
 */
package uk.co.quasaren.jail.data;

import net.minecraft.util.BlockPos;

public class CellLocation {
    private BlockPos pos;
    private int dimID;

    public CellLocation(BlockPos
                                pos, int dim) {
        this.pos = pos;
        this.dimID = dim;
    }

    public int getDimID() {
        return dimID;
    }

    public BlockPos getPos() {
        return pos;
    }

    private void setDimID(int dimID) {
        this.dimID = dimID;
    }

    private void setPos(BlockPos pos) {
        this.pos = pos;
    }
}
