/*
 * Holds the copper pipe block, its block entity type and the one id both use. init() puts the
 * block, a new BlockItem for it and the type into their registries under that id; the example and
 * tests call it before any lookup.
 */
package com.belmetro.unflavoured.pipes;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The mod's common entry: holds the pipe and its block entity type; init() registers them and the pipe's item.
 */
public class UnflavouredPipesMod {
    public static final ResourceLocation COPPER_PIPE_ID = new ResourceLocation("unflavoured_pipes", "copper_pipe");
    public static final CopperPipeBlock COPPER_PIPE = new CopperPipeBlock(BlockBehaviour.Properties.m_284310_());

    public static class ModBlockEntityType {
        public static final BlockEntityType<CopperPipeBlockEntity> COPPER_PIPE = BlockEntityType.Builder.m_155273_(CopperPipeBlockEntity::new, UnflavouredPipesMod.COPPER_PIPE).m_58966_(null);
    }

    public static void init() {
        Registry.m_122965_(BuiltInRegistries.f_256975_, COPPER_PIPE_ID, COPPER_PIPE);
        // This BlockItem exists only in the item registry, so code fetches it there by
        // COPPER_PIPE_ID.
        Registry.m_122965_(BuiltInRegistries.f_257033_, COPPER_PIPE_ID, new BlockItem(COPPER_PIPE, new Item.Properties()));
        Registry.m_122965_(BuiltInRegistries.f_257049_, COPPER_PIPE_ID, ModBlockEntityType.COPPER_PIPE);
    }
}
