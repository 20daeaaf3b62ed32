// Game stand-in.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.AABB;

public class Shapes {
    /**
     * Boxes are only concatenated here, so overlapping or repeated boxes stay; the game's union
     * merges them into one optimised shape.
     */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        List<AABB> boxes = new ArrayList<>(a.boxes());
        boxes.addAll(b.boxes());
        return new VoxelShape(boxes);
    }
}
