// Stand-in for Minecraft: the client's copy of a level; game rules run on the server, not here.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    @Override
    public boolean isClientSide() {
        return true;
    }
}
