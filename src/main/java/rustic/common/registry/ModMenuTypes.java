/*
 * Declares the mod's container menu types in one deferred register under the "rustic" namespace,
 * so each block's screen can be opened on both the server and the client. Each field holds a
 * RegistryObject that resolves only after MENU_TYPES has been attached to the mod event bus and
 * the menu registry event has fired, so reading one earlier fails.
 */
package rustic.common.registry;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import rustic.common.menu.ApiaryMenu;
import rustic.common.menu.BarrelMenu;
import rustic.common.menu.BrewingBarrelMenu;
import rustic.common.menu.CabinetDoubleMenu;
import rustic.common.menu.CabinetMenu;
import rustic.common.menu.CondenserAdvancedMenu;
import rustic.common.menu.CondenserMenu;
import rustic.common.menu.VaseMenu;

@SuppressWarnings({"unused"})
public class ModMenuTypes {
    // Nothing is registered at class load; each supplier below runs later, during the menu
    // registry event, once this register is hooked onto the mod event bus.
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "rustic");

    // IForgeMenuType.create wraps a factory taking a window id, the player inventory and a
    // FriendlyByteBuf, so every constructor referenced in this class must have that shape and can
    // read extra data the server writes when it opens the screen.
    public static final RegistryObject<MenuType<BrewingBarrelMenu>> BREWING_BARREL_MENU =
            MENU_TYPES.register("brewing_barrel", () -> IForgeMenuType.create(BrewingBarrelMenu::new));

    public static final RegistryObject<MenuType<ApiaryMenu>> APIARY_MENU =
            MENU_TYPES.register("apiary", () -> IForgeMenuType.create(ApiaryMenu::new));

    public static final RegistryObject<MenuType<CondenserMenu>> CONDENSER_MENU =
            MENU_TYPES.register("condenser", () -> IForgeMenuType.create(CondenserMenu::new));

    public static final RegistryObject<MenuType<CondenserAdvancedMenu>> CONDENSER_ADVANCED_MENU =
            MENU_TYPES.register("condenser_advanced", () -> IForgeMenuType.create(CondenserAdvancedMenu::new));

    public static final RegistryObject<MenuType<CabinetMenu>> CABINET_MENU =
            MENU_TYPES.register("cabinet", () -> IForgeMenuType.create(CabinetMenu::new));

    public static final RegistryObject<MenuType<CabinetDoubleMenu>> CABINET_DOUBLE_MENU =
            MENU_TYPES.register("cabinet_double", () -> IForgeMenuType.create(CabinetDoubleMenu::new));

    public static final RegistryObject<MenuType<VaseMenu>> VASE_MENU =
            MENU_TYPES.register("vase", () -> IForgeMenuType.create(VaseMenu::new));

    public static final RegistryObject<MenuType<BarrelMenu>> BARREL_MENU =
            MENU_TYPES.register("barrel", () -> IForgeMenuType.create(BarrelMenu::new));
}
