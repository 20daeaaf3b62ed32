// Game stand-in.
package net.minecraft.world.level.block;

public class EndPortalFrameBlock extends Block {
    public EndPortalFrameBlock(Properties properties) { super(properties); }
}
