/*
 * Shared test helpers. game starts the launcher with a temporary directory on the client side.
 * player builds a fresh server level with a new player inside it. bottle makes a filled fluid
 * bottle. use replays a right-click the way the host would finish it.
 */
package rustic.items;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;

import rustic.content.items.RusticItems;
import standin.Launcher;

/** Starts the game once, and gives each test its own level and player. */
final class G {
    static Launcher.Game game() {
        try {
            // Each call makes a new temporary directory and wraps a failure as
            // UncheckedIOException.
            return Launcher.start(Files.createTempDirectory("rustic-test"), Dist.CLIENT);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static ServerPlayer player() {
        game();
        ServerLevel level = new ServerLevel();
        ServerPlayer p = new ServerPlayer(level);
        // The player is added to its own level so level queries, such as entity lists, see it.
        level.addFreshEntity(p);
        return p;
    }

    /**
     * A null quality means the bottle carries none.
     */
    static ItemStack bottle(Fluid fluid, Float quality) {
        return RusticItems.FLUID_BOTTLE.get().getFilledBottle(fluid, quality);
    }

    /** Right-click with the stack, then the host finishes the use once its duration has run. */
    static ItemStack use(ServerPlayer p, ItemStack stack) {
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        var result = stack.getItem().use(p.level(), p, InteractionHand.MAIN_HAND);
        // Returns null when the use does not consume the action. If use does not start item use,
        // the stack from the result is returned as is.
        if (!result.getResult().consumesAction()) return null;
        if (!p.isUsingItem()) return result.getObject();
        // Otherwise the use finishes at once, without waiting its duration, and the player stops
        // using the item.
        ItemStack left = stack.getItem().finishUsingItem(stack, p.level(), p);
        p.stopUsingItem();
        return left;
    }

    private G() {}
}
