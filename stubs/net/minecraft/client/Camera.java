// Stand-in for net.minecraft.client.Camera (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;

    public Vec3 getPosition() { return position; }
    public void setPosition(Vec3 position) { this.position = position; }
}
