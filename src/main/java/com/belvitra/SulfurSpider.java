/*
 * Defines a spider subtype that adds no behaviour, handing its entity type and level straight to
 * Spider.
 */
package com.belvitra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.level.Level;

public class SulfurSpider extends Spider {

    public SulfurSpider(EntityType<? extends Spider> entityType, Level level) {
        super(entityType, level);
    }
}
