// Stand-in for Minecraft: a seedable source of random numbers.
package net.minecraft.util;

import java.util.*;

public interface RandomSource {
    int nextInt(int bound);

    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return random::nextInt;
    }
}
