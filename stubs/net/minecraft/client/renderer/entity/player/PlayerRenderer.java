// Stand-in for net.minecraft.client.renderer.entity.player.PlayerRenderer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer.entity.player;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

/** The stand-in player model is a single 8x12x4 torso box; slim only changes the flag. */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(new ModelPart(List.of(new ModelPart.Cube(0.25F, 0.25F, -4, 0, -2, 4, 12, 2)), Map.of()), slim), 0.5F);
    }
}
