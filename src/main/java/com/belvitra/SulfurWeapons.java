/*
 * Defines the sulfur tool and armor materials, registers the sulfur tools, armor, a spider entity
 * type and its spawn egg through two deferred registers, and runs two server tick handlers.
 * Nothing is registered until register is given the mod event bus, which attaches both registers
 * and the listener that gives the spider the vanilla spider attributes. The spawn egg's factory
 * reads SULFUR_SPIDER, so it depends on the entity type being bound when items are built. On each
 * tick of every server level, one handler launches entities resting on or in a block looked up by
 * id, and the other marks every SulfurCube as persistent.
 */
package com.belvitra;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.item.Item;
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
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SulfurWeapons {

    /**
     * Same logger name as the client class uses, so both classes' messages appear under one
     * logger.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("Chaos Cubed");

    // ---- Tool material ----
    public static final TagKey<Item> SULFUR_TOOL_MATERIALS = TagKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath("belvitra", "sulfur_tool_materials")
    );
    /**
     * Arguments are the blocks this tier cannot harvest (the iron tier's set, so it mines what
     * iron mines), durability 906, mining speed 7.0, an attack damage bonus of 2.5 added to every
     * tool's own damage, enchantment value 12, and the tag of repair items, which the armor
     * material shares.
     */
    public static final ToolMaterial SULFUR = new ToolMaterial(
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            906,
            7.0f,
            2.5f,
            12,
            SULFUR_TOOL_MATERIALS
    );

    // ---- Armor material ----
    /**
     * Sulfur armor equipment asset key.
     * ArmorMaterial takes this key via the equipmentAsset parameter.
     */
    public static final ResourceKey<EquipmentAsset> SULFUR_ASSET = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            Identifier.fromNamespaceAndPath("belvitra", "sulfur")
    );

    /**
     * Builds an unmodifiable per-slot defense map backed by an EnumMap.
     */
    private static Map<ArmorType, Integer> makeDefense(int boots, int leggings, int chestplate, int helmet, int body) {
        // Argument order is boots, leggings, chestplate, helmet, body, so makeDefense(3, 6, 7, 3,
        // 8) below gives boots 3, leggings 6, chestplate 7, helmet 3 and body 8.
        EnumMap<ArmorType, Integer> map = new EnumMap<>(ArmorType.class);
        map.put(ArmorType.BOOTS, boots);
        map.put(ArmorType.LEGGINGS, leggings);
        map.put(ArmorType.CHESTPLATE, chestplate);
        map.put(ArmorType.HELMET, helmet);
        map.put(ArmorType.BODY, body);
        return Collections.unmodifiableMap(map);
    }

    /**
     * Each piece's durability is this multiplier times its slot's base value, and because the
     * repair tag is the same one the tools use, adding an item to it lets it repair both tools and
     * armor.
     */
    public static final ArmorMaterial SULFUR_ARMOR = new ArmorMaterial(
            24,                                                      // durability multiplier
            makeDefense(3, 6, 7, 3, 8),                             // defense per slot
            10,                                                      // enchantment value
            SoundEvents.ARMOR_EQUIP_IRON,                           // equip sound
            1.0f,                                                    // toughness
            0.0f,                                                    // knockback resistance
            SULFUR_TOOL_MATERIALS,                                   // repair ingredient tag
            SULFUR_ASSET                                             // equipment asset / model
    );

    // ---- Registries ----
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("belvitra");
    /**
     * Neither register does anything until register(IEventBus) attaches it to the mod bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "belvitra");

    // ---- Tools ----
    public static final DeferredItem<Item> SULFUR_SWORD = ITEMS.registerItem(
            "sulfur_sword",
            properties -> new Item(properties
                    .rarity(Rarity.UNCOMMON)
                    .sword(SULFUR, 3.0f, -2.4f))
    );

    /**
     * Damage works like the sword's: the player's base 1 plus 5.5 plus the material's 2.5 gives 9,
     * and the attack speed of 4 - 3.05 gives 0.95 attacks per second.
     */
    public static final DeferredItem<Item> SULFUR_AXE = ITEMS.registerItem(
            "sulfur_axe",
            properties -> new Item(properties
                    .rarity(Rarity.UNCOMMON)
                    .axe(SULFUR, 5.5f, -3.05f))
    );

    /**
     * Same sum as the other tools: 1 + 1.0 + 2.5 gives 4.5 damage, and 4 - 2.8 gives an attack
     * speed of 1.2.
     */
    public static final DeferredItem<Item> SULFUR_PICKAXE = ITEMS.registerItem(
            "sulfur_pickaxe",
            properties -> new Item(properties
                    .rarity(Rarity.UNCOMMON)
                    .pickaxe(SULFUR, 1.0f, -2.8f))
    );

    /**
     * The -2.5 damage cancels the material's 2.5 bonus, leaving the base 1, while 4 - 0.5 gives
     * the fastest swing here at 3.5.
     */
    public static final DeferredItem<Item> SULFUR_HOE = ITEMS.registerItem(
            "sulfur_hoe",
            properties -> new Item(properties
                    .rarity(Rarity.UNCOMMON)
                    .hoe(SULFUR, -2.5f, -0.5f))
    );

    /**
     * Gives 1 + 1.5 + 2.5 = 5 damage and an attack speed of 4 - 3.0 = 1.0.
     */
    public static final DeferredItem<Item> SULFUR_SHOVEL = ITEMS.registerItem(
            "sulfur_shovel",
            properties -> new Item(properties
                    .rarity(Rarity.UNCOMMON)
                    .shovel(SULFUR, 1.5f, -3.0f))
    );

    /**
     * Uses the same SULFUR material, so it shares the tools' durability, enchantability and repair
     * tag.
     */
    public static final DeferredItem<Item> SULFUR_SPEAR = ITEMS.registerItem(
            "sulfur_spear",
            properties -> new Item(properties
                    .rarity(Rarity.UNCOMMON)
                    .spear(
                            SULFUR,
                            1.0f,
                            1.0125f,
                            0.55f,
                            2.75f,
                            10.5f,
                            6.625f,
                            5.1f,
                            10.625f,
                            4.6f
                    ))
    );

    // ---- Armor ----

    public static final DeferredItem<Item> SULFUR_HELMET = ITEMS.registerItem(
            "sulfur_helmet",
            properties -> new Item(properties
                    .rarity(Rarity.UNCOMMON)
                    .humanoidArmor(SULFUR_ARMOR, ArmorType.HELMET))
    );

    /**
     * Each armor piece reads its defense from SULFUR_ARMOR's map by its slot, so the chestplate
     * gets 7 and the leggings get 6.
     */
    public static final DeferredItem<Item> SULFUR_CHESTPLATE = ITEMS.registerItem(
            "sulfur_chestplate",
            properties -> new Item(properties
                    .rarity(Rarity.UNCOMMON)
                    .humanoidArmor(SULFUR_ARMOR, ArmorType.CHESTPLATE))
    );

    public static final DeferredItem<Item> SULFUR_LEGGINGS = ITEMS.registerItem(
            "sulfur_leggings",
            properties -> new Item(properties
                    .rarity(Rarity.UNCOMMON)
                    .humanoidArmor(SULFUR_ARMOR, ArmorType.LEGGINGS))
    );

    public static final DeferredItem<Item> SULFUR_BOOTS = ITEMS.registerItem(
            "sulfur_boots",
            properties -> new Item(properties
                    .rarity(Rarity.UNCOMMON)
                    .humanoidArmor(SULFUR_ARMOR, ArmorType.BOOTS))
    );

    // ---- Sulfur Spider entity ----
    public static final DeferredHolder<EntityType<?>, EntityType<SulfurSpider>> SULFUR_SPIDER =
            ENTITY_TYPES.register(
                    "sulfur_spider",
                    () -> EntityType.Builder
                            .of(SulfurSpider::new, MobCategory.MONSTER)
                            .sized(1.4f, 0.9f)
                            .eyeHeight(0.65f)
                            .clientTrackingRange(8)
                            .build(ResourceKey.create(
                                    Registries.ENTITY_TYPE,
                                    Identifier.fromNamespaceAndPath("belvitra", "sulfur_spider")
                            ))
            );

    /**
     * The factory builds a fresh Item.Properties rather than using the supplied one, so it sets
     * the item id itself, and that id must match the registered name. SULFUR_SPIDER.get() is only
     * called once this factory runs.
     */
    public static final DeferredItem<Item> SULFUR_SPIDER_SPAWN_EGG = ITEMS.registerItem(
            "sulfur_spider_spawn_egg",
            properties -> new SpawnEggItem(new Item.Properties()
                    .setId(ResourceKey.create(
                            Registries.ITEM,
                            Identifier.fromNamespaceAndPath("belvitra", "sulfur_spider_spawn_egg")
                    ))
                    .spawnEgg(SULFUR_SPIDER.get()))
    );

    /**
     * The class holds only static members and is never instantiated.
     */
    private SulfurWeapons() {
    }

    // ---- Registration ----

    public static void register(IEventBus modBus) {
        // Both deferred registers must be attached before the mod bus fires its registry events,
        // or none of these items or the entity type exist.
        ITEMS.register(modBus);
        ENTITY_TYPES.register(modBus);
        // Attribute creation fires on the mod bus, not the game bus, so the listener is added here
        // instead of through an annotation.
        modBus.addListener(SulfurWeapons::onRegisterAttributes);
        LOGGER.info("[Chaos Cubed] All sulfur items registered.");
    }

    /**
     * Spider entities must have their attributes registered or they'll crash when spawned.
     * We register Spider's attribute set for our custom entity type so it behaves correctly.
     */
    private static void onRegisterAttributes(EntityAttributeCreationEvent event) {
        try {
            // If SULFUR_SPIDER is not bound, get() throws; the catch only logs a warning, and the
            // spider then has no attributes.
            event.put(SULFUR_SPIDER.get(), Spider.createAttributes().build());
            LOGGER.info("[Chaos Cubed] Sulfur Spider attributes registered.");
        } catch (Throwable t) {
            LOGGER.warn("[Chaos Cubed] Spider attribute registration failed.", t);
        }
    }

    // ---- Custom bounce + persistence behavior ----

    @EventBusSubscriber(modid = "belvitra")
    public static final class BounceHandler {
        @SubscribeEvent
        public static void onLevelTickPre(LevelTickEvent.Pre event) {
            // Client levels are skipped, so motion is only changed on the server, once at the
            // start of each tick of each server level.
            if (!(event.getLevel() instanceof ServerLevel level)) return;

            // The block is looked up by id on every tick; if nothing is registered under that id
            // the handler returns and no entity bounces.
            Optional<Holder.Reference<Block>> slimeRef =
                    BuiltInRegistries.BLOCK.get(
                            Identifier.fromNamespaceAndPath("belvitra", "sulfur_slime_block")
                    );
            if (slimeRef.isEmpty()) return;

            Block slimeBlock = slimeRef.get().value();

            // Visits every entity in the level on every tick, so the cost grows with the entity
            // count.
            for (Entity entity : level.getAllEntities()) {
                // Riders and anything carrying a rider are left alone, so a mounted player or the
                // mount is never launched.
                if (entity.isPassenger() || entity.isVehicle()) continue;

                // blockPosition is the floored block the entity's feet are in; both that block and
                // the one below it are tested, so standing on the block or sinking into it both
                // count.
                BlockPos pos = entity.blockPosition();
                BlockState insideState = level.getBlockState(pos);
                boolean insideSlime = insideState.getBlock() == slimeBlock;

                boolean slimeBelow = level.getBlockState(pos.below()).getBlock() == slimeBlock;

                if (!insideSlime && !slimeBelow) continue;

                Vec3 velocity = entity.getDeltaMovement();
                double verticalSpeed = Math.abs(velocity.y);

                // Only nearly still entities bounce: one falling at y = -0.5 is skipped until its
                // vertical speed drops below 0.1. A player crouching (stepping carefully) can
                // stand on the block without being launched.
                if (verticalSpeed >= 0.1 || entity.isSteppingCarefully()) continue;

                // Sets an upward push of 0.4 plus a fifth of the current vertical speed; at y =
                // -0.08 that is 0.4 + 0.016 = 0.416. The result is always at least 0.4, so later
                // ticks skip the entity until its vertical speed drops below 0.1 again. An entity
                // resting on or in the block is launched again each time that happens. The motion
                // is marked for sending, as a player's client moves the player itself.
                entity.setDeltaMovement(velocity.x, 0.4 + (verticalSpeed * 0.2), velocity.z);
                entity.hurtMarked = true;
            }
        }
    }

    @EventBusSubscriber(modid = "belvitra")
    public static final class PersistenceHandler {
        /**
         * Every SulfurCube in a server level is marked persistent on the first tick it is found,
         * so it never despawns naturally; the isPersistenceRequired check skips cubes already
         * marked.
         */
        @SubscribeEvent
        public static void onLevelTickPre(LevelTickEvent.Pre event) {
            if (!(event.getLevel() instanceof ServerLevel level)) return;

            for (Entity entity : level.getAllEntities()) {
                if (entity instanceof SulfurCube cube) {
                    if (!cube.isPersistenceRequired()) {
                        cube.setPersistenceRequired();
                    }
                }
            }
        }
    }
}
