// Game stand-in.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

/**
 * A record over a plain box list here, unlike the game's abstract class.
 */
public record VoxelShape(List<AABB> boxes) {
    public AABB m_83215_() {
        AABB all = boxes.get(0);
        for (AABB box : boxes) {
            all = new AABB(Math.min(all.f_82288_, box.f_82288_), Math.min(all.f_82289_, box.f_82289_), Math.min(all.f_82290_, box.f_82290_),
                    Math.max(all.f_82291_, box.f_82291_), Math.max(all.f_82292_, box.f_82292_), Math.max(all.f_82293_, box.f_82293_));
        }
        return all;
    }
}
