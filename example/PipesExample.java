/*
 * Drives the copper pipe on a server-side Level. After init() it puts a chest at x=3, places pipes
 * from x=2 down to x=0, gives the x=0 pipe five items and ticks ten times. It then sets
 * Blocks.f_50330_ above x=0 and prints each pipe's state values, the dust from animating every
 * pipe, and the chest's count.
 */
import com.belmetro.unflavoured.pipes.UnflavouredPipesMod;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Plays the game's part: starts the mod, lays three pipes into a chest, feeds them, ticks, powers them.
 */
public class PipesExample {
    public static void main(String[] args) {
        UnflavouredPipesMod.init();
        // This lookup resolves only after init() has put the BlockItem in the item registry under
        // COPPER_PIPE_ID.
        BlockItem pipe = (BlockItem) BuiltInRegistries.f_257033_.m_7745_(UnflavouredPipesMod.COPPER_PIPE_ID);
        Level level = new Level(false);
        level.m_7731_(new BlockPos(3, 0, 0), Blocks.f_50087_.m_49966_(), 3);
        // The pipes are placed from the chest outward, so Level.tick visits x=2, x=1, x=0 in the
        // order their entities were added. An item therefore moves at most one pipe per tick.
        for (int x = 2; x >= 0; x--) {
            pipe.m_40576_(new BlockPlaceContext(level, new BlockPos(x, 0, 0)));
        }
        ((Container) level.m_7702_(new BlockPos(0, 0, 0))).m_6836_(0, new ItemStack(new Item(new Item.Properties()), 5));
        // Ten ticks are enough: the fifth item leaves x=0 on tick 5 and reaches the chest on tick
        // 7.
        for (int tick = 0; tick < 10; tick++) {
            level.tick();
        }
        level.m_7731_(new BlockPos(0, 1, 0), Blocks.f_50330_.m_49966_(), 3);
        for (int x = 0; x <= 2; x++) {
            BlockPos pos = new BlockPos(x, 0, 0);
            System.out.println("pipe at x=" + x + ": " + level.m_8055_(pos).values());
            // new Random() is unseeded, so particle positions differ from run to run.
            UnflavouredPipesMod.COPPER_PIPE.m_214162_(level.m_8055_(pos), level, pos, new Random()::nextFloat);
        }
        System.out.println("dust particles: " + level.particles.size() + "; chest holds "
                + ((Container) level.m_7702_(new BlockPos(3, 0, 0))).m_8020_(0).m_41613_() + " items");
    }
}
