package com.belvitra;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Declares the mod's plain items under the "belvitra" namespace.
 */
public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("belvitra");

    /** Dropped by a size-1 sulfur cube when it dies (BelviTraLootModifier). */
    public static final DeferredItem<Item> SULFUR_GOO = ITEMS.registerItem("sulfur_goo", Item::new);

    /** The repair material of the sulfur tools and armour (tag belvitra:sulfur_tool_materials). */
    public static final DeferredItem<Item> SULFUR_CRYSTAL = ITEMS.registerItem("sulfur_crystal", Item::new);

    private ModItems() {
    }

    /**
     * Must be called with the mod event bus.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
