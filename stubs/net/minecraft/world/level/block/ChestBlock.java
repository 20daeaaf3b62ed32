// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlock extends BaseEntityBlock {
    public ChestBlock(Properties properties) { super(properties); }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new Entity(pos); }

    static class Entity extends BlockEntity implements Container {
        private final ItemStack[] items = new ItemStack[27];

        Entity(BlockPos pos) { super(null, pos, null); }

        public int m_6643_() { return items.length; }

        public ItemStack m_8020_(int slot) { return items[slot] == null ? ItemStack.f_41583_ : items[slot]; }

        /**
         * Stored as given; the game's chest also caps the count and marks itself changed.
         */
        public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    }
}
