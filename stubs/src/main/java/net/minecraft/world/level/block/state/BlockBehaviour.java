// Stand-in for Minecraft: what a block is made of, set through its properties.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        Objects.requireNonNull(properties.id, "Block id not set");
        this.properties = properties;
    }

    public float defaultDestroyTime() {
        return properties.destroyTime;
    }

    public SoundType getSoundType() {
        return properties.soundType;
    }

    public MapColor defaultMapColor() {
        return properties.mapColor;
    }

    public boolean requiresCorrectToolForDrops() {
        return properties.requiresCorrectToolForDrops;
    }

    public ResourceKey<Block> getId() {
        return properties.id;
    }

    public static class Properties {
        private ResourceKey<Block> id;
        private float destroyTime;
        private SoundType soundType = SoundType.STONE;
        private MapColor mapColor = MapColor.NONE;
        private boolean requiresCorrectToolForDrops;

        public static Properties of() {
            return new Properties();
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        /**
         * Only destroy time is set; Minecraft's strength(float) also sets explosion resistance to
         * the same value.
         */
        public Properties strength(float strength) {
            this.destroyTime = strength;
            return this;
        }

        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties mapColor(MapColor mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public Properties noOcclusion() {
            // Nothing is drawn here, so occlusion changes nothing.
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }
    }
}
