// Game stand-in.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelAccessor;

public class Fluid {
    /**
     * Every fluid, empty included, waits 5 ticks in this stub; the game gives each fluid its own
     * delay, longer for lava.
     */
    public int m_6718_(LevelAccessor level) { return 5; }

    public FluidState m_76068_(boolean falling) { return new FluidState(this); }
}
