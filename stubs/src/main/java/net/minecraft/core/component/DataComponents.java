// Stand-in for Minecraft: the item stack components used here.
package net.minecraft.core.component;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public final class DataComponents {
    public static final DataComponentType<DyeColor> DYE = new DataComponentType<>("dye");
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
    public static final DataComponentType<CompoundTag> BUCKET_ENTITY_DATA = new DataComponentType<>("bucket_entity_data");

    private DataComponents() {
    }
}
