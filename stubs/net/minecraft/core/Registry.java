// Game stand-in.
package net.minecraft.core;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends HashMap<ResourceLocation, T> {
    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        registry.put(id, value);
        return value;
    }

    /**
     * Unknown ids give null here; the game's block and item registries return their default entry.
     */
    public T m_7745_(ResourceLocation id) { return get(id); }
}
