// Stand-in for Minecraft: a block; its drops come from its loot table.
package net.minecraft.world.level.block;

import java.util.*;
import com.google.gson.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) {
        super(properties);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item asItem() {
        return BlockItem.byBlock(this);
    }

    /**
     * Drops come straight from the loot table's JSON, adding every entry once per roll and
     * throwing on any pool condition, whereas Minecraft evaluates the table with a loot context
     * and picks entries by weight.
     */
    public List<ItemStack> getDrops() {
        Identifier id = getId().identifier();
        JsonObject table = DataPack.readOne("loot_table", Identifier.fromNamespaceAndPath(id.namespace(), "blocks/" + id.path()));
        List<ItemStack> drops = new ArrayList<>();
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            JsonObject poolObject = pool.getAsJsonObject();
            if (poolObject.has("conditions")) {
                throw new IllegalStateException("Loot conditions are not supported here: " + id);
            }
            for (int roll = 0; roll < poolObject.get("rolls").getAsInt(); roll++) {
                for (JsonElement entry : poolObject.getAsJsonArray("entries")) {
                    Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.getAsJsonObject().get("name").getAsString()));
                    if (item == null) {
                        throw new IllegalStateException("Loot table of " + id + " names an unknown item " + entry);
                    }
                    drops.add(new ItemStack(item));
                }
            }
        }
        return drops;
    }

    @Override
    public String toString() {
        return "Block{" + getId().identifier() + "}";
    }
}
