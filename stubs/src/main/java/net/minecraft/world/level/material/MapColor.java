// Stand-in for Minecraft: the colour a block shows on a map.
package net.minecraft.world.level.material;

public record MapColor(String name) {
    public static final MapColor NONE = new MapColor("none");
    public static final MapColor STONE = new MapColor("stone");
    public static final MapColor DEEPSLATE = new MapColor("deepslate");
    public static final MapColor COLOR_YELLOW = new MapColor("color_yellow");
    public static final MapColor COLOR_RED = new MapColor("color_red");
}
