// Game stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<BlockPos> scheduledTicks = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new LinkedHashMap<>();

    public record Particle(DustParticleOptions options, double x, double y, double z) {}

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return entities.get(pos); }

    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60734_().m_5888_(m_8055_(pos)); }

    /**
     * Only records pos: fluid and delay are ignored, and the tick never runs.
     */
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) { scheduledTicks.add(pos); }

    /**
     * Flags are ignored, so every change updates and notifies all six neighbours; in the game,
     * flags can switch these off.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        states.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (!old.m_60713_(state.m_60734_())) {
            entities.remove(pos);
        }
        if (state.m_60734_() instanceof BaseEntityBlock block && !entities.containsKey(pos)) {
            entities.put(pos, block.m_142194_(pos, state));
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            BlockState near = m_8055_(neighbour);
            m_7731_(neighbour, near.m_60734_().m_7417_(near, direction.m_122424_(), state, this, neighbour, pos), flags);
            near = m_8055_(neighbour);
            near.m_60734_().m_6861_(near, this, neighbour, state.m_60734_(), pos, false);
        }
        return true;
    }

    public int m_277086_(BlockPos pos) {
        int best = 0;
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            best = Math.max(best, m_8055_(neighbour).m_60734_().m_6378_(m_8055_(neighbour), this, neighbour, direction));
        }
        return best;
    }

    public void m_7106_(DustParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(particle, x, y, z));
    }

    public void m_46717_(BlockPos pos, Block block) {}

    /**
     * Asks the block for a ticker on every pass, whereas the game keeps the ticker made when the
     * entity was added.
     */
    public void tick() {
        for (BlockEntity entity : List.copyOf(entities.values())) {
            BlockState state = m_8055_(entity.m_58899_());
            BlockEntityTicker ticker = ((BaseEntityBlock) state.m_60734_()).m_142354_(this, state, entity.m_58903_());
            if (ticker != null) {
                ticker.m_155252_(this, entity.m_58899_(), state, entity);
            }
        }
    }
}
