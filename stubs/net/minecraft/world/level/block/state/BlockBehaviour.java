// Game stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {}

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {}

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction side) { return 0; }

    public VoxelShape m_6079_(BlockState state, BlockGetter level, BlockPos pos) { return Block.m_49796_(0, 0, 0, 16, 16, 16); }

    /**
     * Always returns the outline here; the game gives an empty shape to blocks without collision.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_6079_(state, level, pos); }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5940_(state, level, pos, context); }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5939_(state, level, pos, context); }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76068_(false); }

    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
    }
}
