// Stand-in for Minecraft: the sounds used here.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent SULFUR_CUBE_ABSORB = create("entity.sulfur_cube.absorb");
    public static final SoundEvent SULFUR_CUBE_SHEAR = create("entity.sulfur_cube.shear");
    public static final SoundEvent DYE_USE = create("item.dye.use");
    public static final SoundEvent ARMOR_EQUIP_IRON = create("item.armor.equip_iron");

    private SoundEvents() {
    }

    private static SoundEvent create(String name) {
        return new SoundEvent(Identifier.withDefaultNamespace(name));
    }
}
