// Stand-in for Minecraft: a sound by id (nothing is played here).
package net.minecraft.sounds;

import net.minecraft.resources.*;

public record SoundEvent(Identifier location) {
}
