package rustic.client;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.GameType;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

import standin.Launcher;

/** Starts the mod on the client dist and does the client's part of opening a screen. */
final class Client {
    /**
     * Shared by all client tests. player() resets the options and state they change.
     */
    static final Minecraft MC = Minecraft.getInstance();

    static Launcher.Game start() {
        try {
            return Launcher.start(Files.createTempDirectory("rustic-test"), Dist.CLIENT);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The hit is at the block centre on the given face.
     */
    static BlockHitResult hit(BlockPos pos, Direction face) { return new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false); }

    /** Right-clicks the block with an empty hand, then opens the screen registered for the client menu and records what it draws. */
    static List<String> open(ServerLevel level, ServerPlayer player, BlockPos pos, int mouseX, int mouseY) {
        // The server side handles the click and opens the menu. The screen is then chosen from
        // that menu's type.
        level.getBlockState(pos).useWithoutItem(level, player, hit(pos, Direction.UP));
        Screen screen = screen(player.containerMenu.getType(), MC.player.containerMenu);
        // The same 176x166 size as the graphics below, so recorded positions match the screen.
        screen.init(MC, 176, 166);
        GuiGraphics g = new GuiGraphics(176, 166);
        screen.render(g, mouseX, mouseY, 0);
        return g.drawn;
    }

    /** As the host does, the screen is picked by the menu type the server sent, and gets the client's menu. */
    @SuppressWarnings("unchecked")
    static <T extends AbstractContainerMenu> Screen screen(MenuType<?> sent, T menu) {
        // Unchecked cast. The factory found for the sent type must accept the client's menu.
        MenuType<T> type = (MenuType<T>) sent;
        // orElseThrow fails the test when no screen is registered for the menu type.
        return MenuScreens.getScreenFactory(type, MC, menu.containerId, Component.empty()).orElseThrow().create(menu, MC.player.getInventory(), Component.empty());
    }

    /** A fresh client player in survival, first person, no screen open and the HUD shown. */
    static LocalPlayer player() {
        // A new LocalPlayer drops effects and attribute values left by an earlier test.
        MC.player = new LocalPlayer(MC.level);
        MC.gameMode.setLocalMode(GameType.SURVIVAL);
        MC.options.setCameraType(CameraType.FIRST_PERSON);
        MC.options.hideGui = false;
        MC.screen = null;
        return MC.player;
    }

    /** What the HUD layers draw on a 320x240 screen. */
    static List<String> hud() {
        GuiGraphics g = new GuiGraphics(320, 240);
        // The partial tick is always 0.
        MC.gui.render(g, running -> 0.0F);
        return g.drawn;
    }

    /** Runs the body with a line of the config file replaced, then restores the file. */
    static void withConfig(String line, String replacement, Runnable body) {
        Path file = FMLPaths.CONFIGDIR.get().resolve("rustic-common.toml");
        try {
            String original = Files.readString(file);
            // The inner try restores the file even if the body throws. The outer catch turns IO
            // errors into unchecked ones.
            try {
                Files.writeString(file, original.replace(line, replacement));
                ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
                body.run();
            } finally {
                Files.writeString(file, original);
                // Reloading after the restore puts the config values back for later tests.
                ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static boolean has(List<String> drawn, String start) { return drawn.stream().anyMatch(s -> s.startsWith(start)); }

    private Client() {}
}
