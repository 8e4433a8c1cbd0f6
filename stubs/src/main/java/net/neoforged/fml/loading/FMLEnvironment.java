// Stand-in for FML: the running dist, named by the fml.dist setting (client or dedicated_server).
package net.neoforged.fml.loading;

import java.util.*;
import net.neoforged.api.distmarker.*;

public final class FMLEnvironment {
    private FMLEnvironment() {
    }

    public static Dist getDist() {
        return Dist.valueOf(System.getProperty("fml.dist", "client").toUpperCase(Locale.ROOT));
    }
}
