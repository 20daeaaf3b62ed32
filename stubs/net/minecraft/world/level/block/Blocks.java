// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_());
    public static final Block f_49990_ = new Block(Properties.m_284310_()) {
        // Water here always reports a still source, whatever its state; the game's liquid block
        // derives its fluid state from its level property.
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76068_(false); }
    };
    public static final Block f_50330_ = new Block(Properties.m_284310_()) {
        public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction side) { return 15; }
    };
    public static final Block f_50087_ = new ChestBlock(Properties.m_284310_());
    public static final Block f_50715_ = new ComposterBlock(Properties.m_284310_());
    public static final Block f_50258_ = new EndPortalFrameBlock(Properties.m_284310_());
}
