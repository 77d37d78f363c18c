// Stand-in for net.neoforged.fml.loading.FMLEnvironment (not served here): plain behaviour for this mod's calls only.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Always CLIENT here; NeoForge sets it from the running side.
     */
    public static Dist dist = Dist.CLIENT;
}
