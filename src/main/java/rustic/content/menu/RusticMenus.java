/*
 * Registers container menu types in one deferred register under rustic. Storage menus reuse
 * vanilla ChestMenu with three or six rows, while the machine menus use IMenuTypeExtension
 * factories that get the extra buffer sent when a menu opens and pass it to each menu's client
 * method. Nothing exists until register hooks the register to the mod event bus.
 */
package rustic.content.menu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * All container menu types.
 */
public final class RusticMenus {

    private static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "rustic");

    public static final DeferredHolder<MenuType<?>, MenuType<ChestMenu>> BARREL =
            MENUS.register("barrel", () -> chest(27));
    public static final DeferredHolder<MenuType<?>, MenuType<ChestMenu>> VASE =
            MENUS.register("vase", () -> chest(27));
    public static final DeferredHolder<MenuType<?>, MenuType<ChestMenu>> CABINET =
            MENUS.register("cabinet", () -> chest(27));
    public static final DeferredHolder<MenuType<?>, MenuType<ChestMenu>> DOUBLE_CABINET =
            MENUS.register("double_cabinet", () -> chest(54));

    /**
     * The client factory receives the opening buffer, from which BrewingBarrelMenu.client reads
     * the barrel position.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<BrewingBarrelMenu>> BREWING_BARREL =
            MENUS.register("brewing_barrel", () -> IMenuTypeExtension.create(BrewingBarrelMenu::client));

    public static final DeferredHolder<MenuType<?>, MenuType<CondenserMenu>> CONDENSER =
            MENUS.register("condenser", () -> IMenuTypeExtension.create(CondenserMenu::client));
    public static final DeferredHolder<MenuType<?>, MenuType<CondenserAdvancedMenu>> CONDENSER_ADVANCED =
            MENUS.register("condenser_advanced", () -> IMenuTypeExtension.create(CondenserAdvancedMenu::client));

    public static final DeferredHolder<MenuType<?>, MenuType<ApiaryMenu>> APIARY =
            MENUS.register("apiary", () -> IMenuTypeExtension.create(ApiaryMenu::client));

    /**
     * Only 54 picks six rows; any other count gives three, so chest(27) builds threeRows. The
     * buffer argument is ignored.
     */
    private static MenuType<ChestMenu> chest(int slots) {
        return IMenuTypeExtension.create((id, inv, data) ->
                slots == 54 ? ChestMenu.sixRows(id, inv) : ChestMenu.threeRows(id, inv));
    }

    /**
     * Must be called with the mod event bus during setup before any holder here is read.
     */
    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }

    private RusticMenus() {
    }
}
