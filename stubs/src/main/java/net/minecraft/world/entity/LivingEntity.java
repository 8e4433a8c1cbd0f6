// Stand-in for Minecraft: an entity with health, attributes and equipment; its death posts LivingDeathEvent.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    /**
     * Adds flat equipment modifiers to the base value with no clamping, where Minecraft applies
     * its modifier operations and clamps the result to each attribute's range.
     */
    public double getAttributeValue(Attribute attribute) {
        double value = attributes.getBaseValue(attribute);
        for (Map.Entry<EquipmentSlot, ItemStack> entry : equipment.entrySet()) {
            value += entry.getValue().getItem().getModifiers(entry.getKey()).getOrDefault(attribute, 0.0);
        }
        return value;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public boolean isBaby() {
        return false;
    }

    public void kill(ServerLevel level) {
        setHealth(0);
        die();
    }

    public void die() {
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this)).isCanceled()) {
            return;
        }
        // Removes the entity at once, where Minecraft keeps a dead living entity in the world
        // through its death animation.
        remove(RemovalReason.KILLED);
    }
}
