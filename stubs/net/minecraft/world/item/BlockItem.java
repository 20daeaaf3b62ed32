// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /**
     * Always succeeds; the game's method fails when m_5573_ gives null or placing is not allowed.
     */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        context.m_43725_().m_7731_(context.m_8083_(), state, 11);
        block.m_6402_(context.m_43725_(), context.m_8083_(), state, null, new ItemStack(this, 1));
        return InteractionResult.SUCCESS;
    }
}
