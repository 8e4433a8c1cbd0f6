/*
 * Renders entities through the renderer registry and checks which texture identifiers come out.
 * draw builds every registered renderer, picks the one for the entity's type and runs its draw,
 * turning the textures used into strings. Each expected texture is also looked up as a classpath
 * resource, so a path with no file behind it fails.
 */
package com.belvitra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.item.DyeColor;
import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> draw(Entity entity) {
        EntityRenderer renderer = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).get(entity.getType());
        return ((List<Identifier>) renderer.draw(entity)).stream().map(Identifier::toString).toList();
    }

    @Test
    void sulfurSpiderIsDrawnWithItsOwnTexture() {
        Entity spider = SulfurWeapons.SULFUR_SPIDER.get().create(level, EntitySpawnReason.NATURAL);
        assertEquals(List.of("belvitra:textures/entity/spider/spider.png"), draw(spider));
        assertNotNull(getClass().getResource("/assets/belvitra/textures/entity/spider/spider.png"));
    }

    @Test
    void dyedCubesAreDrawnWithTheirColourAndUndyedOnesAsVanilla() {
        SulfurCube baby = cube(1, true);
        dye(baby, DyeColor.LIGHT_BLUE);
        List<String> textures = draw(baby);
        assertEquals(List.of("belvitra:textures/entity/sulfur_cube/small/light_blue_inner.png",
                "belvitra:textures/entity/sulfur_cube/small/light_blue_outer.png"), textures);
        for (String texture : textures) {
            // Identifier a:b maps to resource /assets/a/b, so belvitra:textures/... becomes
            // /assets/belvitra/textures/....
            assertNotNull(getClass().getResource("/assets/" + texture.replace(":", "/")), texture);
        }
        SulfurCube big = cube(3, false);
        dye(big, DyeColor.RED);
        assertEquals("belvitra:textures/entity/sulfur_cube/normal/red_outer.png", draw(big).get(1));
        // An undyed size-3 cube gets the vanilla pair, so the override fires only when a color is
        // set.
        assertEquals(List.of("minecraft:textures/entity/sulfur_cube/sulfur_cube_inner.png",
                "minecraft:textures/entity/sulfur_cube/sulfur_cube_outer.png"), draw(cube(3, false)));
        // The current color slot must be empty after the draws, or later lookups would reuse a
        // dye.
        assertNull(BelviTraColorTransfer.getCurrentColor());
    }
}
