// Stand-in for Minecraft: a hostile mob and the spawn rule monsters share.
package net.minecraft.world.entity.monster;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class Monster extends Mob {
    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createMonsterAttributes() {
        return Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE);
    }

    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevel level, EntitySpawnReason reason,
            BlockPos pos, RandomSource random) {
        // Only checks that the block below isn't air, where Minecraft also needs darkness and a
        // difficulty other than peaceful.
        return !level.getBlockState(pos.below()).isAir();
    }
}
