/*
 * Checks the copper pipe for registration, joined sides, waterlogging, power, item travel, drops,
 * shape and dust. init() runs once from the static block. place() uses the registered BlockItem,
 * set() writes a plain block with flag 3, and sides() spells a state as joint or straight followed
 * by its joined directions in Direction order.
 */
package com.belmetro.unflavoured.pipes;

import static com.belmetro.unflavoured.pipes.CopperPipeBlock.*;
import static com.belmetro.unflavoured.pipes.UnflavouredPipesMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class CopperPipeBlockTest {
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0), EAST = new BlockPos(1, 0, 0);
    /**
     * JUnit 5 makes a new instance for each test method, so no Level carries over between tests.
     */
    final Level level = new Level(false);

    static {
        init();
    }

    BlockState place(BlockPos pos) {
        ((BlockItem) BuiltInRegistries.f_257033_.m_7745_(COPPER_PIPE_ID)).m_40576_(new BlockPlaceContext(level, pos));
        return level.m_8055_(pos);
    }

    void set(BlockPos pos, Block block) { level.m_7731_(pos, block.m_49966_(), 3); }

    static String sides(BlockState state) {
        String sides = state.m_61143_(JOINT) ? "joint" : "straight";
        for (Direction direction : Direction.values()) {
            sides += state.m_61143_(getConnection(direction)) ? " " + direction : "";
        }
        return sides;
    }

    Container contents(BlockPos pos) { return (Container) level.m_7702_(pos); }

    @Test
    void initRegistersBlockItemAndEntityType() {
        assertSame(COPPER_PIPE, BuiltInRegistries.f_256975_.m_7745_(COPPER_PIPE_ID));
        assertSame(ModBlockEntityType.COPPER_PIPE, BuiltInRegistries.f_257049_.m_7745_(COPPER_PIPE_ID));
    }

    @Test
    void placingConnectsOnlyToPipesContainersAndListedBlocks() {
        assertEquals("joint", sides(place(ORIGIN)));
        BlockPos pos = new BlockPos(5, 0, 0);
        set(pos.m_121945_(Direction.DOWN), Blocks.f_50258_);
        // Over f_50258_ the pipe is expected to join DOWN and also UP, even with nothing above,
        // and to be straight.
        assertEquals("straight DOWN UP", sides(place(pos)));
        pos = new BlockPos(9, 0, 0);
        set(pos.m_121945_(Direction.NORTH), Blocks.f_50087_);
        set(pos.m_121945_(Direction.EAST), Blocks.f_50715_);
        set(pos.m_121945_(Direction.UP), new Block(BlockBehaviour.Properties.m_284310_()));
        // The chest to the north and f_50715_ to the east are joined, but the plain Block above is
        // not; NORTH plus EAST gives a joint.
        assertEquals("joint NORTH EAST", sides(place(pos)));
    }

    @Test
    void neighbourChangeRebuildsAllSides() {
        set(ORIGIN.m_121945_(Direction.NORTH), Blocks.f_50087_);
        set(EAST, Blocks.f_50715_);
        place(ORIGIN);
        set(EAST, Blocks.f_50016_);
        // With EAST emptied, the expected sides become NORTH and SOUTH, straight. As over
        // f_50258_, one joined side comes with its opposite.
        assertEquals("straight NORTH SOUTH", sides(level.m_8055_(ORIGIN)));
    }

    @Test
    void pipePlacedInWaterIsWaterloggedHoldsWaterAndSchedulesItsTick() {
        set(ORIGIN, Blocks.f_49990_);
        assertTrue(place(ORIGIN).m_61143_(WATERLOGGED));
        assertSame(Fluids.f_76193_, level.m_6425_(ORIGIN).m_76152_());
        set(EAST, Blocks.f_50087_);
        // A neighbour change beside the waterlogged pipe must schedule a tick, and the first one
        // recorded must be at ORIGIN.
        assertEquals(ORIGIN, level.scheduledTicks.get(0));
    }

    @Test
    void redstoneFadesByOnePerPipeAndOnlyOnServer() {
        BlockPos above = ORIGIN.m_121945_(Direction.UP);
        set(above, Blocks.f_50330_);
        // The source above gives this pipe 15; the next pipe east gets 14, one less per pipe.
        assertEquals(15, place(ORIGIN).m_61143_(POWER));
        assertEquals(14, place(EAST).m_61143_(POWER));
        set(above, Blocks.f_50016_);
        // POWER runs from 0 to 15, so a sum of 0 means both pipes dropped to 0.
        assertEquals(0, level.m_8055_(ORIGIN).m_61143_(POWER) + level.m_8055_(EAST).m_61143_(POWER));
        Level client = new Level(true);
        client.m_7731_(ORIGIN, COPPER_PIPE.m_49966_(), 3);
        client.m_7731_(above, Blocks.f_50330_.m_49966_(), 3);
        assertEquals(0, client.m_8055_(ORIGIN).m_61143_(POWER));
    }

    @Test
    void itemsTravelIntoTheChestAndNeverBack() {
        BlockPos chest = new BlockPos(3, 0, 0);
        set(chest, Blocks.f_50087_);
        for (int x = 2; x >= 0; x--) {
            place(new BlockPos(x, 0, 0));
        }
        contents(ORIGIN).m_6836_(0, new ItemStack(new Item(new Item.Properties()), 5));
        // Level.tick visits the pipes x=2, x=1, x=0 in that order, so an item moves one pipe per
        // tick. After tick 1 ORIGIN holds 4 and EAST 1; after tick 2 ORIGIN holds 3, EAST 1 and
        // x=2 1.
        level.tick();
        level.tick();
        assertEquals(3, contents(ORIGIN).m_8020_(0).m_41613_());
        assertEquals(1, contents(EAST).m_8020_(0).m_41613_());
        for (int tick = 0; tick < 10; tick++) {
            level.tick();
        }
        // The last item reaches the chest on tick 7. Every item after the first matches it, so
        // slot 0 fills up to 5.
        assertEquals(5, contents(chest).m_8020_(0).m_41613_());
        // A client Level gets no ticker, so items move only on the server.
        assertNull(COPPER_PIPE.m_142354_(new Level(true), COPPER_PIPE.m_49966_(), ModBlockEntityType.COPPER_PIPE));
    }

    @Test
    void breakingDropsContentsButAStateChangeKeepsThem() {
        BlockState state = place(ORIGIN);
        ItemStack stack = new ItemStack(new Item(new Item.Properties()), 3);
        contents(ORIGIN).m_6836_(0, stack);
        level.m_7731_(ORIGIN, state.m_61124_(POWER, 4), 3);
        assertSame(stack, contents(ORIGIN).m_8020_(0));
        assertTrue(level.drops.isEmpty());
        set(ORIGIN, Blocks.f_50016_);
        assertSame(stack, level.drops.get(0));
    }

    @Test
    void shapeIsTheCorePlusAnArmPerConnectedSide() {
        AABB core = COPPER_PIPE.m_6079_(COPPER_PIPE.m_49966_(), level, ORIGIN).m_83215_();
        assertEquals(0.3125, core.f_82288_);
        for (Direction direction : Direction.values()) {
            AABB box = COPPER_PIPE.m_6079_(COPPER_PIPE.m_49966_().m_61124_(getConnection(direction), true), level, ORIGIN).m_83215_();
            BlockPos arm = ORIGIN.m_121945_(direction);
            // On each axis the two bounds sum to 1 plus 0.3125 times the arm's offset. EAST gives
            // 1.3125 on x (a box from 0.3125 to 1), and WEST gives 0.6875 (from 0 to 0.6875).
            assertEquals(1 + arm.m_123341_() * 0.3125, box.f_82288_ + box.f_82291_);
            assertEquals(1 + arm.m_123342_() * 0.3125, box.f_82289_ + box.f_82292_);
            assertEquals(1 + arm.m_123343_() * 0.3125, box.f_82290_ + box.f_82293_);
        }
    }

    @Test
    void dustOnlyWithPowerAndWithinTheGrownBounds() {
        Random random = new Random(1);
        for (int frame = 0; frame < 200; frame++) {
            // frame % 2 * 15 alternates POWER between 0 and 15, 100 frames each.
            COPPER_PIPE.m_214162_(COPPER_PIPE.m_49966_().m_61124_(POWER, frame % 2 * 15), level, ORIGIN, random::nextFloat);
        }
        double low = 1, high = 0;
        for (Level.Particle dust : level.particles) {
            assertEquals(1.0F, dust.options().color().x);
            for (double at : new double[]{dust.x(), dust.y(), dust.z()}) {
                low = Math.min(low, at);
                high = Math.max(high, at);
            }
        }
        // Every coordinate must lie within 0.25 to 0.75, yet the extremes must reach below 0.3 and
        // above 0.7. With no particles, low stays 1 and this assertion fails.
        assertTrue(low >= 0.25 && low < 0.3 && high > 0.7 && high <= 0.75, low + " to " + high);
    }
}
