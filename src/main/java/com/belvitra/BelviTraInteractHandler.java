package com.belvitra;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MobBucketItem;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the sulfur cube right-click interactions:
 *
 * <ol>
 *   <li><b>Grow:</b> Player right-clicks a Sulfur Cube (adult or baby) with a
 *       {@code sulfur_slime_block} → cube grows by 1 size level and the item is consumed.</li>
 *   <li><b>Dye:</b> Player right-clicks a Sulfur Cube with any item carrying a dye colour
 *       (mob buckets excluded) → cube's colour is updated and the item is consumed.</li>
 *   <li><b>Baby swallow / shear:</b> Player right-clicks a <em>baby</em> Sulfur Cube with
 *       a swallowable item ({@code sulfur_cube_swallowable} tag or any {@code light_sources}
 *       item) → item goes into the cube's body slot.
 *       If the body slot already holds something, {@code Items.SHEARS} ejects it instead.</li>
 * </ol>
 *
 * <p>Only entities of type {@link SulfurCube} are affected; all other mobs are ignored.</p>
 *
 * <p>Listens to {@link PlayerInteractEvent.EntityInteract}.
 * All state changes happen server-side.</p>
 */
@EventBusSubscriber(modid = BelviTraMod.MOD_ID)
public final class BelviTraInteractHandler {

    private static final Logger LOGGER =
            LoggerFactory.getLogger("belvitra/InteractHandler");

    /** Size at which a cube no longer grows. */
    private static final int MAX_GROW_SIZE = 4;

    /**
     * Items in this tag (besides {@code sulfur_cube_swallowable}) can be swallowed
     * by a baby sulfur cube.
     */
    private static final TagKey<Item> LIGHT_SOURCES =
            TagKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("belvitra", "light_sources"));

    private BelviTraInteractHandler() {}

    /** Called from {@link BelviTraMod} during construction to log registration. */
    public static void register() {
        LOGGER.info("[Chaos Cubed] Sulfur cube interact handler registered.");
    }

    // -------------------------------------------------------------------------
    // Event handler
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Non-cube targets and cube mobs other than SulfurCube return without cancelling, so
        // vanilla and other handlers still see the click.
        if (!(event.getTarget() instanceof AbstractCubeMob mob)) return;
        if (!(mob instanceof SulfurCube cube)) return;

        Player player = event.getEntity();
        InteractionHand hand = event.getHand();
        ItemStack held = event.getItemStack();
        // Read once before any branch changes the body slot; the shear log below reports this
        // stack.
        ItemStack bodyStack = mob.getItemBySlot(EquipmentSlot.BODY);

        // ── 1. Grow with sulfur_slime_block ───────────────────────────────────
        if (!held.isEmpty() && held.getItem() == ModBlocks.SULFUR_SLIME_BLOCK.asItem()) {
            // Only the server changes state. The client skips this block but still cancels with
            // SUCCESS, so its click is not passed on to vanilla.
            if (event.getLevel() instanceof ServerLevel) {
                int currentSize = mob.getSize();
                // On the server a full-size cube returns without cancelling, so the block is kept
                // and the click falls through to normal handling.
                if (currentSize >= MAX_GROW_SIZE) {
                    // Already at maximum — leave the interaction untouched
                    return;
                }
                // One level per block, e.g. size 2 becomes 3; 3 becomes 4, and 4 or above stops at
                // the check above.
                mob.setSize(currentSize + 1, true);
                // Creative (instabuild) players keep the item; everyone else pays one.
                if (!player.getAbilities().instabuild) {
                    held.shrink(1);
                    // The shrunk stack is written back, so a count of 1 leaves the hand empty.
                    player.setItemInHand(hand, held);
                }
                mob.playSound(SoundEvents.SULFUR_CUBE_ABSORB, 1.0F, 1.0F);
                LOGGER.info("[Chaos Cubed] Sulfur cube (size {}) ate a sulfur_slime_block and grew to size {}.",
                        currentSize, currentSize + 1);
            }
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        // ── 2. Dye ────────────────────────────────────────────────────────────
        if (!(held.getItem() instanceof MobBucketItem)) {
            // Any item with a DYE component colours the cube; mob buckets are skipped.
            DyeColor dyeColour = held.get(DataComponents.DYE);
            // Growth is checked first, so a slime block carrying a DYE component grows the cube
            // instead of dyeing it.
            if (dyeColour != null) {
                // Entity data is synced, so clients see the new colour without changes of their
                // own.
                if (event.getLevel() instanceof ServerLevel) {
                    // Write to synced entity data
                    mob.getEntityData().set(BelviTraColor.getColorData(), BelviTraColor.toByte(dyeColour));

                    // Same creative exemption as growth.
                    if (!player.getAbilities().instabuild) {
                        held.shrink(1);
                        player.setItemInHand(hand, held);
                    }
                    mob.playSound(SoundEvents.DYE_USE, 1.0F, 1.0F);
                    LOGGER.info("[Chaos Cubed] Player {} dyed a sulfur cube {}.",
                            player.getName().getString(),
                            dyeColour.getName());
                }
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
                return;
            }
        }

        // ── 3. Baby cube: swallow or shear (only applies to baby cubes) ────────
        if (!mob.isBaby()) return;

        // 3a. Body is empty + held item is swallowable → put it in the body slot
        if (!held.isEmpty() && bodyStack.isEmpty()
                && (held.is(ItemTags.SULFUR_CUBE_SWALLOWABLE) || held.is(LIGHT_SOURCES))) {

            if (event.getLevel() instanceof ServerLevel) {
                // Only one item goes into the slot; the rest of the stack stays with the player.
                ItemStack toStore = held.copyWithCount(1);
                mob.setItemSlot(EquipmentSlot.BODY, toStore);

                if (!player.getAbilities().instabuild) {
                    held.shrink(1);
                    player.setItemInHand(hand, held);
                }
                mob.playSound(SoundEvents.SULFUR_CUBE_ABSORB, 1.0F, 1.0F);
                LOGGER.info("[Chaos Cubed] Player {} put block {} into a baby sulfur cube.",
                        player.getName().getString(),
                        toStore.getItem());
            }
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        // 3b. Shears with something in the body slot → shear it out
        if (held.getItem() == Items.SHEARS && !bodyStack.isEmpty()) {
            if (event.getLevel() instanceof ServerLevel serverLevel) {
                // Use the mob's own shear() method
                cube.shear(serverLevel, SoundSource.PLAYERS, held);

                if (!player.getAbilities().instabuild) {
                    // One point of durability from the hand actually used; hurtAndBreak handles
                    // the tool breaking.
                    held.hurtAndBreak(1, player,
                            hand == InteractionHand.MAIN_HAND
                                    ? EquipmentSlot.MAINHAND
                                    : EquipmentSlot.OFFHAND);
                    player.setItemInHand(hand, held);
                }
                // bodyStack still refers to the stack read before shear() ran.
                LOGGER.info("[Chaos Cubed] Player {} sheared block {} out of a baby sulfur cube.",
                        player.getName().getString(),
                        bodyStack.getItem());
            }
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
}
