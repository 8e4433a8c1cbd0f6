// Stand-in for Minecraft: a count of an item with the components it carries.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.packs.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copyWithCount(int newCount) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, newCount);
        copy.patch.putAll(patch);
        return copy;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(TagKey<Item> tag) {
        return DataPack.tag(tag).contains(BuiltInRegistries.ITEM.getKey(getItem()));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) (patch.containsKey(type) ? patch.get(type) : getItem().getDefault(type));
    }

    public <T> void set(DataComponentType<T> type, T value) {
        patch.put(type, value);
    }

    public void remove(DataComponentType<?> type) {
        patch.put(type, null);
    }

    public int getDamageValue() {
        Integer damage = get(DataComponents.DAMAGE);
        return damage == null ? 0 : damage;
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, damage);
    }

    public int getMaxDamage() {
        return getItem().getMaxDamage();
    }

    public Rarity getRarity() {
        return getItem().getRarity();
    }

    /**
     * Applies every call in full, where Minecraft skips damage for creative players and lets
     * Unbreaking cancel some of it.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (getMaxDamage() <= 0) {
            return;
        }
        int damage = getDamageValue() + amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
            setDamageValue(0);
        } else {
            setDamageValue(damage);
        }
    }

    public boolean isValidRepairItem(ItemStack repair) {
        TagKey<Item> repairable = getItem().getRepairable();
        return repairable != null && repair.is(repairable);
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return getItem().getTool() != null && getItem().getTool().isCorrectForDrops(state);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        // Compares the raw patches, so setting a component to its default value makes two stacks
        // unequal, where Minecraft drops such entries and the stacks still match.
        return a.getItem() == b.getItem() && a.patch.equals(b.patch);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
