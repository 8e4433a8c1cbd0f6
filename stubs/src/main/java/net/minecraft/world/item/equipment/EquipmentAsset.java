// Stand-in for Minecraft: the model an equipped piece is drawn with.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
