// Stand-in for net.minecraft.world.item.BucketItem (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    public final Fluid content;

    public BucketItem(Fluid content, Item.Properties properties) {
        super(properties);
        this.content = content;
    }

    public Fluid getFluid() { return content; }
    // Emptying places the fluid's block, as using a filled bucket on a spot does.
    public boolean emptyContents(net.minecraft.world.entity.player.Player player, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.phys.BlockHitResult hit) {
        // Unlike the real bucket, this never evaporates or waterlogs.
        return level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), 11);
    }
}
