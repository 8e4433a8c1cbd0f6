// Stand-in for Minecraft: an item, its stats set by its properties.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Properties properties;

    public Item(Properties properties) {
        Objects.requireNonNull(properties.id, "Item id not set");
        this.properties = properties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public Rarity getRarity() {
        return properties.rarity;
    }

    public int getMaxDamage() {
        return properties.maxDamage;
    }

    public TagKey<Item> getRepairable() {
        return properties.repairable;
    }

    public Tool getTool() {
        return properties.tool;
    }

    public Map<Attribute, Double> getModifiers(EquipmentSlot slot) {
        return properties.modifiers.getOrDefault(slot, Map.of());
    }

    public EntityType<?> getSpawnType() {
        return properties.spawnType;
    }

    Object getDefault(DataComponentType<?> type) {
        return properties.components.get(type);
    }

    @Override
    public String toString() {
        return properties.id.identifier().toString();
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private Rarity rarity = Rarity.COMMON;
        private int maxDamage;
        private TagKey<Item> repairable;
        private Tool tool;
        private EntityType<?> spawnType;
        private final Map<EquipmentSlot, Map<Attribute, Double>> modifiers = new EnumMap<>(EquipmentSlot.class);
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties spawnEgg(EntityType<?> type) {
            this.spawnType = type;
            return this;
        }

        private Properties tool(ToolMaterial material, TagKey<Block> mineable, float attackDamage, float attackSpeed) {
            durability(material.durability()).repairable = material.repairItems();
            tool = new Tool(material.incorrectBlocksForDrops(), mineable, material.speed());
            Map<Attribute, Double> hand = new LinkedHashMap<>();
            hand.put(Attributes.ATTACK_DAMAGE, (double) (attackDamage + material.attackDamageBonus()));
            hand.put(Attributes.ATTACK_SPEED, (double) attackSpeed);
            modifiers.put(EquipmentSlot.MAINHAND, hand);
            return this;
        }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            // Leaves the mineable tag null, where Minecraft gives swords their own tool rules,
            // such as breaking cobwebs quickly.
            return tool(material, null, attackDamage, attackSpeed);
        }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_AXE, attackDamage, attackSpeed);
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_PICKAXE, attackDamage, attackSpeed);
        }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_SHOVEL, attackDamage, attackSpeed);
        }

        public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_HOE, attackDamage, attackSpeed);
        }

        public Properties spear(ToolMaterial material, float... chargeFigures) {
            durability(material.durability()).repairable = material.repairItems();
            return this;
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            durability(type.getDurability(material.durability())).repairable = material.repairIngredient();
            Map<Attribute, Double> worn = new LinkedHashMap<>();
            worn.put(Attributes.ARMOR, (double) material.defense().get(type));
            worn.put(Attributes.ARMOR_TOUGHNESS, (double) material.toughness());
            worn.put(Attributes.KNOCKBACK_RESISTANCE, (double) material.knockbackResistance());
            modifiers.put(type.getSlot(), worn);
            return this;
        }
    }
}
