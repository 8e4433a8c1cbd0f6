// Stand-in for Minecraft: the attributes each living entity type is created with.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.spider.*;
import net.minecraft.world.entity.player.*;

public final class DefaultAttributes {
    /**
     * Covers just five types, where Minecraft's table covers every living type; building any other
     * living entity here throws.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, Player.createAttributes().build(),
            EntityType.SPIDER, Spider.createAttributes().build(),
            EntityType.ZOMBIE, Monster.createMonsterAttributes().build(),
            EntityType.SKELETON, Monster.createMonsterAttributes().build(),
            EntityType.SULFUR_CUBE, Mob.createMobAttributes().build()));

    private DefaultAttributes() {
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No default attributes for " + type);
        }
        return supplier;
    }

    public static boolean hasSupplier(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }

    public static void putAll(Map<? extends EntityType<?>, AttributeSupplier> suppliers) {
        SUPPLIERS.putAll(suppliers);
    }
}
