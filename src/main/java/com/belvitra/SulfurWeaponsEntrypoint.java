/*
 * Registers a sulfur tool and armor set, a sulfur spider entity type and its spawn egg while the
 * class's static fields initialize, before onInitialize runs. onInitialize then gives the spider
 * its attributes, inserts the items into four vanilla creative tabs, and adds two server
 * level-tick handlers: one keeps sulfur cubes from despawning and one pushes idle entities upward
 * on a sulfur slime block. Each step sits in its own try block, so a failure logs a warning and
 * the later steps still run. The slime block is looked up by identifier each time it is needed, so
 * if it is absent those features do nothing.
 */
package com.belvitra;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SulfurWeaponsEntrypoint implements ModInitializer {
    public static final String MOD_ID = "belvitra";
    public static final Logger LOGGER = LoggerFactory.getLogger("Chaos Cubed");

    /**
     * Item tag shared as the repair ingredient by both the tool material and the armor material
     * below.
     */
    public static final TagKey<net.minecraft.world.item.Item> SULFUR_TOOL_MATERIALS = TagKey.create(net.minecraft.core.registries.Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "sulfur_tool_materials"));
    /**
     * ToolMaterial fields in order: blocks it cannot drop from (the iron tier's tag), durability
     * 906, mining speed 7.0, attack damage bonus 2.5, enchantability 12 and the repair tag.
     */
    public static final ToolMaterial SULFUR = new ToolMaterial(BlockTags.INCORRECT_FOR_IRON_TOOL, 906, 7.0F, 2.5F, 12, SULFUR_TOOL_MATERIALS);
    public static final ResourceKey<EquipmentAsset> SULFUR_ASSET = ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath(MOD_ID, "sulfur"));
    /**
     * Defense per piece from makeDefense's argument order: boots 3, leggings 6, chestplate 7,
     * helmet 3, body 8. Durability factor 24, enchantability 10, toughness 1.0, no knockback
     * resistance. SULFUR_ASSET must be declared above, because static fields initialize top to
     * bottom.
     */
    public static final ArmorMaterial SULFUR_ARMOR = new ArmorMaterial(24, makeDefense(3, 6, 7, 3, 8), 10, SoundEvents.ARMOR_EQUIP_IRON, 1.0F, 0.0F, SULFUR_TOOL_MATERIALS, SULFUR_ASSET);

    /**
     * Each factory receives Properties already carrying this item's registry key and adds rarity
     * and tool stats. SULFUR is declared earlier, so it is non-null when these initializers run.
     */
    public static final Item SULFUR_SWORD = register("sulfur_sword", p -> new Item(p.rarity(Rarity.UNCOMMON).sword(SULFUR, 3, -2.4F)));
    public static final Item SULFUR_AXE = register("sulfur_axe", p -> new Item(p.rarity(Rarity.UNCOMMON).axe(SULFUR, 5.5F, -3.05F)));
    public static final Item SULFUR_PICKAXE = register("sulfur_pickaxe", p -> new Item(p.rarity(Rarity.UNCOMMON).pickaxe(SULFUR, 1.0F, -2.8F)));
    public static final Item SULFUR_HOE = register("sulfur_hoe", p -> new Item(p.rarity(Rarity.UNCOMMON).hoe(SULFUR, -2.5F, -0.5F)));
    public static final Item SULFUR_SHOVEL = register("sulfur_shovel", p -> new Item(p.rarity(Rarity.UNCOMMON).shovel(SULFUR, 1.5F, -3.0F)));
    public static final Item SULFUR_SPEAR = register("sulfur_spear", p -> new Item(p.rarity(Rarity.UNCOMMON).spear(SULFUR, 1.0F, 1.0125F, 0.55F, 2.75F, 10.5F, 6.625F, 5.1F, 10.625F, 4.6F)));
    public static final Item SULFUR_HELMET = register("sulfur_helmet", p -> new Item(p.rarity(Rarity.UNCOMMON).humanoidArmor(SULFUR_ARMOR, ArmorType.HELMET)));
    public static final Item SULFUR_CHESTPLATE = register("sulfur_chestplate", p -> new Item(p.rarity(Rarity.UNCOMMON).humanoidArmor(SULFUR_ARMOR, ArmorType.CHESTPLATE)));
    public static final Item SULFUR_LEGGINGS = register("sulfur_leggings", p -> new Item(p.rarity(Rarity.UNCOMMON).humanoidArmor(SULFUR_ARMOR, ArmorType.LEGGINGS)));
    public static final Item SULFUR_BOOTS = register("sulfur_boots", p -> new Item(p.rarity(Rarity.UNCOMMON).humanoidArmor(SULFUR_ARMOR, ArmorType.BOOTS)));

    // ──────────────────────────────────────────────
    //  Sulfur Spider
    // ──────────────────────────────────────────────
    public static final EntityType<SulfurSpider> SULFUR_SPIDER =
            registerEntityType("sulfur_spider", EntityType.Builder.of(SulfurSpider::new, MobCategory.MONSTER)
                    .sized(1.4F, 0.9F).eyeHeight(0.65F)
                    .clientTrackingRange(8));
    /**
     * Builds its own Properties with the same key that register derives for this path. It must
     * follow SULFUR_SPIDER so the egg links to a registered type.
     */
    public static final Item SULFUR_SPIDER_SPAWN_EGG =
            register("sulfur_spider_spawn_egg", p -> new SpawnEggItem(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "sulfur_spider_spawn_egg")))
                    .spawnEgg(SULFUR_SPIDER)));

    // ──────────────────────────────────────────────
    //  Creative Tab keys
    // ──────────────────────────────────────────────
    public static final ResourceKey<CreativeModeTab> COMBAT_TAB = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("combat"));
    /**
     * Keys in the default namespace that point at vanilla tabs, used only to pick which tab's
     * contents to modify.
     */
    public static final ResourceKey<CreativeModeTab> TOOLS_TAB  = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("tools_and_utilities"));
    public static final ResourceKey<CreativeModeTab> NATURAL_TAB= ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("natural_blocks"));
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS_TAB = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("spawn_eggs"));

    @Override
    public void onInitialize() {
        // ──────────────────────────────────────────────
        //  Spider registration
        // ──────────────────────────────────────────────
        try {
            // Living entity types need default attributes before they can spawn; the sulfur spider
            // reuses the vanilla spider's set.
            FabricDefaultAttributeRegistry.register(SULFUR_SPIDER,
                Spider.createAttributes());
        } catch (Throwable t) { LOGGER.warn("[Chaos Cubed] Spider registration failed.", t); }

        try {
            // Places the egg directly after the vanilla spider egg in the spawn eggs tab.
            CreativeModeTabEvents.modifyOutputEvent(SPAWN_EGGS_TAB).register(output ->
                output.insertAfter(Items.SPIDER_SPAWN_EGG, SULFUR_SPIDER_SPAWN_EGG));
        } catch (Throwable t) { LOGGER.warn("[Chaos Cubed] Spawn egg tab failed.", t); }

        try {
            CreativeModeTabEvents.modifyOutputEvent(COMBAT_TAB).register(output -> {
                output.insertAfter(Items.IRON_SWORD,   SULFUR_SWORD);
                output.insertAfter(Items.IRON_SPEAR,   SULFUR_SPEAR);
                output.insertAfter(Items.IRON_AXE,     SULFUR_AXE);
                // The four armor pieces are inserted after iron boots in the order given, helmet
                // first.
                output.insertAfter(Items.IRON_BOOTS,   SULFUR_HELMET, SULFUR_CHESTPLATE, SULFUR_LEGGINGS, SULFUR_BOOTS);
            });
        } catch (Throwable t) { LOGGER.warn("[Chaos Cubed] Combat tab failed.", t); }

        try {
            // The axe is added here as well as in the combat tab, so it shows in both.
            CreativeModeTabEvents.modifyOutputEvent(TOOLS_TAB).register(output ->
                output.insertAfter(Items.IRON_HOE,     SULFUR_SHOVEL, SULFUR_PICKAXE, SULFUR_AXE, SULFUR_HOE)
            );
        } catch (Throwable t) { LOGGER.warn("[Chaos Cubed] Tools tab failed.", t); }

        try {
            Identifier slimeBlockId = Identifier.fromNamespaceAndPath(MOD_ID, "sulfur_slime_block");
            // The lookup runs inside the listener, when the tab contents are built, so by then the
            // block has had a chance to register. If it is missing, nothing is inserted and no
            // error is raised.
            CreativeModeTabEvents.modifyOutputEvent(NATURAL_TAB).register(output ->
                BuiltInRegistries.BLOCK.get(slimeBlockId).ifPresent(h -> output.insertAfter(Items.HONEY_BLOCK, h.value()))
            );
        } catch (Throwable t) { LOGGER.warn("[Chaos Cubed] Natural tab failed.", t); }

        // ──────────────────────────────────────────────
        //  Persistence handler: sulfur cubes never despawn
        // ──────────────────────────────────────────────
        try {
            // Every tick of every server level scans all entities. A cube is flagged only once,
            // since the check skips cubes already marked persistent.
            ServerTickEvents.START_LEVEL_TICK.register(level -> {
                for (Entity entity : level.getAllEntities()) {
                    if (entity instanceof SulfurCube cube) {
                        if (!cube.isPersistenceRequired()) cube.setPersistenceRequired();
                    }
                }
            });
        } catch (Throwable t) { LOGGER.warn("[Chaos Cubed] Persistence handler failed.", t); }

        // ──────────────────────────────────────────────
        //  Bounce handler: entities resting in or on a sulfur slime block get pushed up
        // ──────────────────────────────────────────────
        try {
            Identifier slimeBlockId = Identifier.fromNamespaceAndPath(MOD_ID, "sulfur_slime_block");
            // The block is resolved on every tick. If nothing is registered under the identifier,
            // the handler returns before touching any entity.
            ServerTickEvents.START_LEVEL_TICK.register(level -> {
                var slimeRef = BuiltInRegistries.BLOCK.get(slimeBlockId);
                if (slimeRef.isEmpty()) return;
                Block slimeBlock = slimeRef.get().value();
                for (Entity entity : level.getAllEntities()) {
                    // Skips riders and anything being ridden.
                    if (entity.isPassenger() || entity.isVehicle()) continue;
                    BlockPos pos = entity.blockPosition();
                    BlockState standing = level.getBlockState(pos);
                    // Matches an entity whose block position is the slime block itself or that
                    // stands directly on top of one.
                    if (standing.getBlock() == slimeBlock || level.getBlockState(pos.below()).getBlock() == slimeBlock) {
                        Vec3 vel = entity.getDeltaMovement();
                        double vy = Math.abs(vel.y);
                        // Only near-still entities that are not sneaking get pushed. For example,
                        // vy 0.05 gives a new vertical speed of 0.4 + 0.01 = 0.41, and any vy
                        // below 0.1 gives a result between 0.4 and 0.42. On the next tick the
                        // entity is moving faster than 0.1, so it is skipped until it slows near
                        // the top of its arc or lands again.
                        if (vy < 0.1 && !entity.isSteppingCarefully()) {
                            entity.setDeltaMovement(vel.x, 0.4 + vy * 0.2, vel.z);
                            // Marks the entity so the server sends the changed velocity to
                            // clients; otherwise a player would not see or feel the push.
                            entity.hurtMarked = true;
                        }
                    }
                }
            });
        } catch (Throwable t) { LOGGER.warn("[Chaos Cubed] Bounce handler failed.", t); }

        // Logged even when some steps above failed, since each failure was caught and only warned
        // about.
        LOGGER.info("[Chaos Cubed] All sulfur items registered.");
    }

    /**
     * The parameter order (boots, leggings, chestplate, helmet, body) differs from the ArmorType
     * order, so callers must pass values in this order. The EnumMap has all five types filled in
     * and is wrapped so it cannot be changed.
     */
    private static Map<ArmorType, Integer> makeDefense(int boots, int leggings, int chestplate, int helmet, int body) {
        EnumMap<ArmorType, Integer> m = new EnumMap<>(ArmorType.class);
        m.put(ArmorType.BOOTS, boots); m.put(ArmorType.LEGGINGS, leggings); m.put(ArmorType.CHESTPLATE, chestplate);
        m.put(ArmorType.HELMET, helmet); m.put(ArmorType.BODY, body);
        return Collections.unmodifiableMap(m);
    }

    /**
     * The type is built with the same key it is registered under, keeping the type's own id and
     * its registry entry in agreement.
     */
    private static <T extends Entity> EntityType<T> registerEntityType(String path, EntityType.Builder<T> builder) {
        Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, path);
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id);
        EntityType<T> type = builder.build(key);
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, type);
    }

    /**
     * Creates the key from MOD_ID and the path, puts it on fresh Properties for the factory, then
     * registers the result under that key. Registering the same path twice fails in the registry.
     */
    private static Item register(String path, Function<Item.Properties, Item> factory) {
        Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, path);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        Item.Properties props = new Item.Properties().setId(key);
        Item item = factory.apply(props);
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }
}
