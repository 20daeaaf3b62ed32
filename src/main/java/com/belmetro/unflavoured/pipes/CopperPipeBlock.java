/*
 * Defines a six-way pipe block whose state records which neighbours it joins, whether it is
 * waterlogged, a 0 to 15 POWER level and a JOINT flag. Connections are worked out with
 * canConnectTo both when the block is placed and whenever a neighbour changes. They are then
 * adjusted so a straight run is open through both ends, and JOINT marks every shape that is not
 * straight. POWER is read from the world by updatePower after placement and on neighbour updates,
 * and it drives a red particle effect and the value from m_6378_. Each pipe owns a
 * CopperPipeBlockEntity whose ticker calls pushItemsTick, and which is handed to
 * Containers.m_19002_ when another block replaces the pipe.
 */
package com.belmetro.unflavoured.pipes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.EndPortalFrameBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class CopperPipeBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
    public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
    public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
    public static final BooleanProperty WEST = BlockStateProperties.f_61371_;
    public static final BooleanProperty UP = BlockStateProperties.f_61366_;
    public static final BooleanProperty DOWN = BlockStateProperties.f_61367_;
    /**
     * Custom flag, set by m_5573_ and updateJointProperty to the inverse of isStraight, so it is
     * true for bends, junctions and pipes with no connections.
     */
    public static final BooleanProperty JOINT = BooleanProperty.m_61465_("joint");
    /**
     * Kept within 0 to 15 by updatePower, which is why m_214162_ can divide it by 15 to get a
     * strength from 0 to 1.
     */
    public static final IntegerProperty POWER = BlockStateProperties.f_61426_;


    /**
     * Starts with every connection closed, not waterlogged, not a joint and power 0, and m_7926_
     * must register each of these properties.
     */
    public CopperPipeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(WATERLOGGED, false)
                .m_61124_(POWER, 0)
                .m_61124_(JOINT, false)
                .m_61124_(NORTH, false)
                .m_61124_(EAST, false)
                .m_61124_(SOUTH, false)
                .m_61124_(WEST, false)
                .m_61124_(UP, false)
                .m_61124_(DOWN, false));
    }

    /**
     * Maps each of the six Direction constants to its connection property, letting the loops over
     * Direction.values() read and write connections without naming each side.
     */
    public static BooleanProperty getConnection(Direction direction) {
        return switch (direction) {
            case DOWN -> DOWN;
            case UP -> UP;
            case NORTH -> NORTH;
            case SOUTH -> SOUTH;
            case WEST -> WEST;
            case EAST -> EAST;
        };
    }

    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        Integer power = state.m_61143_(POWER);
        float strength = power / 15.0F;
        float chance = strength * 0.6F;
        if (chance > random.m_188501_()) {
            AABB boundingBox = m_6079_(state, world, pos).m_83215_().m_82400_(0.0625);
            float x = (float) Mth.m_14139_(random.m_188501_(), boundingBox.f_82288_, boundingBox.f_82291_);
            float y = (float) Mth.m_14139_(random.m_188501_(), boundingBox.f_82289_, boundingBox.f_82292_);
            float z = (float) Mth.m_14139_(random.m_188501_(), boundingBox.f_82290_, boundingBox.f_82293_);
            world.m_7106_(new DustParticleOptions(new Vector3f(strength, 0.0F, 0.0F), 1.0F), (double) pos.m_123341_() + x, (double) pos.m_123342_() + y, (double) pos.m_123343_() + z, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Builds the placed state by testing all six neighbours with canConnectTo. A straight result
     * then gets its open end mirrored, JOINT is set from isStraight, and WATERLOGGED is set when
     * the fluid at the spot is Fluids.f_76193_.
     */
    public BlockState m_5573_(BlockPlaceContext src) {
        Level world = src.m_43725_();
        BlockPos blockPos = src.m_8083_();
        FluidState fluidState = src.m_43725_().m_6425_(src.m_8083_());
        BlockState ret = this.m_49966_();
        for (Direction direction : Direction.values()) {
            BlockPos blockpos1 = blockPos.m_121945_(direction);
            BlockState neighbor = world.m_8055_(blockpos1);
            boolean shouldConnect = this.canConnectTo(neighbor, blockpos1, world);
            ret = ret.m_61124_(getConnection(direction), shouldConnect);
        }
        boolean straight = this.isStraight(ret);
        // A straight pipe with a single open end is extended through to the opposite side.
        if (straight) {
            // isStraight only allows one axis, so at most one of these pairs changes anything. For
            // example, a lone SOUTH connection sets NORTH, and the next check then finds both ends
            // open and does nothing.
            if ((Boolean) ret.m_61143_(SOUTH) && !(Boolean) ret.m_61143_(NORTH)) {
                ret = ret.m_61124_(NORTH, true);
            }
            if ((Boolean) ret.m_61143_(NORTH) && !(Boolean) ret.m_61143_(SOUTH)) {
                ret = ret.m_61124_(SOUTH, true);
            }
            if ((Boolean) ret.m_61143_(WEST) && !(Boolean) ret.m_61143_(EAST)) {
                ret = ret.m_61124_(EAST, true);
            }
            if ((Boolean) ret.m_61143_(EAST) && !(Boolean) ret.m_61143_(WEST)) {
                ret = ret.m_61124_(WEST, true);
            }
            if ((Boolean) ret.m_61143_(UP) && !(Boolean) ret.m_61143_(DOWN)) {
                ret = ret.m_61124_(DOWN, true);
            }
            if ((Boolean) ret.m_61143_(DOWN) && !(Boolean) ret.m_61143_(UP)) {
                ret = ret.m_61124_(UP, true);
            }
        }
        // JOINT uses the straightness from before the mirroring, and mirroring never changes
        // whether a shape is straight.
        ret = ret.m_61124_(JOINT, !straight).m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
        return ret;
    }

    /**
     * Changes nothing when world.f_46443_ is true. Otherwise it reads m_277086_ at the pipe's
     * position, clamps it to 0 to 15 and writes the state back with flag 7. The caller gets the
     * new state, or the unchanged one when f_46443_ is true.
     */
    public BlockState updatePower(BlockState state, Level world, BlockPos pos) {
        if (!world.f_46443_) {
            int pow = world.m_277086_(pos);
            state = state.m_61124_(POWER, clamp(pow, 0, 15));
            world.m_7731_(pos, state, 7);
        }

        return state;
    }

    /**
     * Bounds value to [min, max]: with 0 and 15, an input of 20 gives 15 and -3 gives 0.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(Math.min(value, max), min);
    }

    public boolean m_7899_(BlockState state) {
        return true;
    }

    /**
     * Returns the stored power reduced by one, never below zero: power 15 gives 14, while 1 and 0
     * both give 0.
     */
    public int m_6378_(BlockState blockState, BlockGetter blockAccess, BlockPos pos, Direction side) {
        return Math.max(0, blockState.m_61143_(POWER) - 1);
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, world, pos, blockIn, fromPos, isMoving);
        state = updatePower(state, world, pos);
    }

    public boolean m_7923_(BlockState blockState) {
        return true;
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof CopperPipeBlockEntity pipe) {
                Containers.m_19002_(world, pos, pipe);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        state = updatePower(state, world, pos);
        super.m_6402_(world, pos, state, placer, stack);
    }

    /**
     * True when exactly one side is connected, or when both ends of a single axis are connected
     * and nothing else is. No connections at all falls through to the last branch and gives false.
     * So do bends such as UP plus NORTH, and any three or more connections.
     */
    public boolean isStraight(BlockState state) {
        Boolean up = (Boolean)state.m_61143_(UP);
        Boolean down = (Boolean)state.m_61143_(DOWN);
        Boolean east = (Boolean)state.m_61143_(EAST);
        Boolean west = (Boolean)state.m_61143_(WEST);
        Boolean north = (Boolean)state.m_61143_(NORTH);
        Boolean south = (Boolean)state.m_61143_(SOUTH);
        if (up && !down && !east && !west && !north && !south) {
            return true;
        } else if (down && !up && !east && !west && !north && !south) {
            return true;
        } else if (east && !up && !down && !west && !north && !south) {
            return true;
        } else if (west && !up && !down && !east && !north && !south) {
            return true;
        } else if (north && !up && !down && !east && !west && !south) {
            return true;
        } else if (south && !up && !down && !east && !west && !north) {
            return true;
        } else if (up && down && !east && !west && !north && !south) {
            return true;
        } else if (east && west && !up && !down && !north && !south) {
            return true;
        } else {
            return north && south && !up && !down && !east && !west;
        }
    }

    /**
     * Every property set in the constructor's default state has to be registered here, or setting
     * it there would fail.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED, JOINT, NORTH, EAST, SOUTH, WEST, UP, DOWN, POWER);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        return level.f_46443_ ? null : m_152132_(blockEntityType, UnflavouredPipesMod.ModBlockEntityType.COPPER_PIPE, (level1, pos, state, blockEntity) -> CopperPipeBlockEntity.pushItemsTick(level1, pos, state, (CopperPipeBlockEntity) blockEntity));
    }

    @NotNull
    @Override
    public VoxelShape m_5939_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return this.m_6079_(blockState, blockGetter, blockPos);
    }
    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return this.m_6079_(blockState, blockGetter, blockPos);
    }

    @NotNull
    @Override
    public VoxelShape m_6079_(BlockState state, BlockGetter blockGetter, BlockPos blockPos) {
        VoxelShape box = Block.m_49796_(5.0, 5.0, 5.0, 11.0, 11.0, 11.0);
        if ((Boolean)state.m_61143_(NORTH)) {
            box = Shapes.m_83110_(box, Block.m_49796_(5.0, 5.0, 0.0, 11.0, 11.0, 8.0));
        }

        if ((Boolean)state.m_61143_(SOUTH)) {
            box = Shapes.m_83110_(box, Block.m_49796_(5.0, 5.0, 8.0, 11.0, 11.0, 16.0));
        }

        if ((Boolean)state.m_61143_(UP)) {
            box = Shapes.m_83110_(box, Block.m_49796_(5.0, 8.0, 5.0, 11.0, 16.0, 11.0));
        }

        if ((Boolean)state.m_61143_(DOWN)) {
            box = Shapes.m_83110_(box, Block.m_49796_(5.0, 0.0, 5.0, 11.0, 8.0, 11.0));
        }

        if ((Boolean)state.m_61143_(WEST)) {
            box = Shapes.m_83110_(box, Block.m_49796_(0.0, 5.0, 5.0, 8.0, 11.0, 11.0));
        }

        if ((Boolean)state.m_61143_(EAST)) {
            box = Shapes.m_83110_(box, Block.m_49796_(8.0, 5.0, 5.0, 16.0, 11.0, 11.0));
        }

        return box;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        getConnection(direction);
        for (Direction orientation : Direction.values()) {
            BlockPos p = pos.m_121945_(orientation);
            BlockState s = world.m_8055_(p);
            boolean shouldConnect = canConnectTo(s, p, world);
            BooleanProperty connectionProperty = getConnection(orientation);
            if ((Boolean) state.m_61143_(connectionProperty) != shouldConnect) {
                state = state.m_61124_(connectionProperty, shouldConnect);
            }
        }
        state = updateJointProperty(state);

        if ((Boolean) state.m_61143_(WATERLOGGED)) {
            world.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return state;
    }

    @NotNull
    private BlockState updateJointProperty(BlockState state) {
        boolean straight = this.isStraight(state);
        if (straight) {
            if ((Boolean) state.m_61143_(SOUTH) && !(Boolean) state.m_61143_(NORTH)) {
                state = state.m_61124_(NORTH, true);
            }
            if ((Boolean) state.m_61143_(NORTH) && !(Boolean) state.m_61143_(SOUTH)) {
                state = state.m_61124_(SOUTH, true);
            }
            if ((Boolean) state.m_61143_(WEST) && !(Boolean) state.m_61143_(EAST)) {
                state = state.m_61124_(EAST, true);
            }
            if ((Boolean) state.m_61143_(EAST) && !(Boolean) state.m_61143_(WEST)) {
                state = state.m_61124_(WEST, true);
            }
            if ((Boolean) state.m_61143_(UP) && !(Boolean) state.m_61143_(DOWN)) {
                state = state.m_61124_(DOWN, true);
            }
            if ((Boolean) state.m_61143_(DOWN) && !(Boolean) state.m_61143_(UP)) {
                state = state.m_61124_(UP, true);
            }
        }
        state = state.m_61124_(JOINT, !straight);
        return state;
    }

    public boolean m_180643_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        return false;
    }

    public boolean m_7357_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, PathComputationType pathComputationType) {
        return false;
    }


    public boolean m_49967_() { return true; }

    @NotNull
    @Override
    public RenderShape m_7514_(@NotNull BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5909_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return super.m_5909_(blockState, blockGetter, blockPos, collisionContext);
    }

    @Override
    public FluidState m_5888_(BlockState blockState) {
        // A waterlogged pipe reports water from m_76068_(false). Otherwise it uses the default
        // fluid state.
        return blockState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(blockState);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Every pipe position gets its own block entity, which the ticker in m_142354_ and the
        // removal logic in m_6810_ look up.
        return new CopperPipeBlockEntity(blockPos, blockState);
    }

    /**
     * When m_155947_ holds and the world has a block entity at that position, the answer rests
     * only on whether that entity is a Container or a CopperPipeBlockEntity. Otherwise it falls
     * back to the block class, so pipes, composters and end portal frames connect even with no
     * block entity present.
     */
    private boolean canConnectTo(BlockState neighbor, BlockPos pos, LevelAccessor world) {
        Block b = neighbor.m_60734_();
        if (neighbor.m_155947_()) {
            BlockEntity be = world.m_7702_(pos);
            if (be != null) {
                return be instanceof Container || be instanceof CopperPipeBlockEntity;
            }
        }
        return (
                       b instanceof CopperPipeBlock ||
                               b instanceof ComposterBlock ||
                               b instanceof EndPortalFrameBlock
               );
    }
}
