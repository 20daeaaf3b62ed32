/*
 * Gives each copper pipe one item slot and the tick that moves its contents. Each tick,
 * pushItemsTick offers one item to the sides in Direction order. It stops at the first side that
 * is connected in the block state, is not cameFrom, and holds a Container that insertOne can fill.
 * The sending pipe writes cameFrom into the receiving pipe, so the item is never sent straight
 * back.
 */
package com.belmetro.unflavoured.pipes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A pipe's contents, one slot; each tick one item moves on into the first connected Container with room, in Direction
 * order, never back through the side that another pipe pushed it in from.
 */
public class CopperPipeBlockEntity extends BlockEntity implements Container {
    private ItemStack stack = ItemStack.f_41583_;
    /**
     * Null bars no side; m_6836_ clears it on every slot change.
     */
    private Direction cameFrom;

    public CopperPipeBlockEntity(BlockPos pos, BlockState state) { super(UnflavouredPipesMod.ModBlockEntityType.COPPER_PIPE, pos, state); }

    public int m_6643_() { return 1; }

    /**
     * The slot index is ignored: every index reads the one stack.
     */
    public ItemStack m_8020_(int slot) { return stack; }

    public void m_6836_(int slot, ItemStack stack) {
        this.stack = stack;
        cameFrom = null;
    }

    public static void pushItemsTick(Level level, BlockPos pos, BlockState state, CopperPipeBlockEntity pipe) {
        if (pipe.stack.m_41619_()) {
            return;
        }
        // With a chest below and a pipe to the east, the item goes down.
        for (Direction direction : Direction.values()) {
            if (state.m_61143_(CopperPipeBlock.getConnection(direction)) && direction != pipe.cameFrom
                    && level.m_7702_(pos.m_121945_(direction)) instanceof Container target && insertOne(pipe.stack, target)) {
                // This runs after insertOne, because insertOne's m_6836_ into an empty pipe resets
                // cameFrom to null; set earlier, the mark would be wiped.
                if (target instanceof CopperPipeBlockEntity next) {
                    next.cameFrom = direction.m_122424_();
                }
                return;
            }
        }
    }

    /**
     * An empty slot earlier in the order beats a matching stack later on. When this returns false,
     * the item stays where it was.
     */
    private static boolean insertOne(ItemStack from, Container target) {
        for (int slot = 0; slot < target.m_6643_(); slot++) {
            ItemStack there = target.m_8020_(slot);
            if (there.m_41619_()) {
                target.m_6836_(slot, from.m_41620_(1));
                return true;
            }
            if (there.m_41720_() == from.m_41720_() && there.m_41613_() < there.m_41741_()) {
                there.m_41769_(from.m_41620_(1).m_41613_());
                return true;
            }
        }
        return false;
    }
}
