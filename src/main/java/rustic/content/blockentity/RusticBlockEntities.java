/*
 * Creates deferred holders for ten block entity types, each bound to one machine block through a
 * single helper, and exposes their item and fluid handlers to automation when capabilities are
 * registered. The holders resolve only after the block entity type registry fires, so
 * registerCapabilities, which calls get on them, must run after that. Capability providers are
 * lambdas run on each lookup; the brewing barrel's fluid provider builds a fresh wrapper each
 * time, while the others hand out the block entity's own handler or a wrapper around the entity.
 */
package rustic.content.blockentity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;

import rustic.content.blocks.RusticMachineBlocks;
import rustic.registry.RusticRegistries;

/**
 * Block entity types of the machine blocks, registered on {@link RusticRegistries#BLOCK_ENTITY_TYPES},
 * and the item and fluid capabilities they offer to automation.
 */
public final class RusticBlockEntities {

    /**
     * Calling get on any of these holders before registration completes fails, so read them only
     * from later events or game code.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ApiaryBlockEntity>> APIARY =
            register("apiary", ApiaryBlockEntity::new, RusticMachineBlocks.APIARY);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CondenserBlockEntity>> CONDENSER =
            register("condenser", CondenserBlockEntity::new, RusticMachineBlocks.CONDENSER);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CondenserAdvancedBlockEntity>> CONDENSER_ADVANCED =
            register("condenser_advanced", CondenserAdvancedBlockEntity::new, RusticMachineBlocks.CONDENSER_ADVANCED);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EvaporatingBasinBlockEntity>> EVAPORATING_BASIN =
            register("evaporating_basin", EvaporatingBasinBlockEntity::new, RusticMachineBlocks.EVAPORATING_BASIN);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CrushingTubBlockEntity>> CRUSHING_TUB =
            register("crushing_tub", CrushingTubBlockEntity::new, RusticMachineBlocks.CRUSHING_TUB);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LiquidBarrelBlockEntity>> LIQUID_BARREL =
            register("liquid_barrel", LiquidBarrelBlockEntity::new, RusticMachineBlocks.LIQUID_BARREL);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CabinetBlockEntity>> CABINET =
            register("cabinet", CabinetBlockEntity::new, RusticMachineBlocks.CABINET);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VaseBlockEntity>> VASE =
            register("vase", VaseBlockEntity::new, RusticMachineBlocks.VASE);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BarrelBlockEntity>> BARREL =
            register("barrel", BarrelBlockEntity::new, RusticMachineBlocks.BARREL);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BrewingBarrelBlockEntity>> BREWING_BARREL =
            register("brewing_barrel", BrewingBarrelBlockEntity::new, RusticMachineBlocks.BREWING_BARREL);

    /** Each type is valid for its one block, under the block's own id. */
    private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(
            String name, BlockEntityType.BlockEntitySupplier<T> factory, DeferredBlock<?> block) {
        // The block is looked up inside the supplier, so it resolves at registration time rather
        // than when this class loads; null passes no data fixer type.
        return RusticRegistries.BLOCK_ENTITY_TYPES.register(name,
                () -> BlockEntityType.Builder.of(factory, block.get()).build(null));
    }

    /**
     * Loading this class queues every holder above; call it before the registers are attached to
     * the mod bus.
     */
    public static void init() {
    }

    /**
     * Item and fluid access for hoppers and pipes, the same on every side except the apiary, whose
     * honeycomb is reached from below and its bees from every other side.
     */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // A query with no side gives null, which is not DOWN, so it gets the bee handler.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, APIARY.get(),
                (be, side) -> side == Direction.DOWN ? be.getHoneyCombHandler() : be.getBeeHandler());

        // The side is ignored here, so every face reaches the same slots; the handler's
        // isItemValid still keeps outside items out of the result slot.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CONDENSER.get(), (be, side) -> be.getItemHandler());
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, CONDENSER.get(), (be, side) -> be.getTank());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CONDENSER_ADVANCED.get(), (be, side) -> be.getItemHandler());
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, CONDENSER_ADVANCED.get(), (be, side) -> be.getTank());

        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, EVAPORATING_BASIN.get(), (be, side) -> be.getItemHandler());
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, EVAPORATING_BASIN.get(), (be, side) -> be.getTank());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CRUSHING_TUB.get(), (be, side) -> be.getItemHandler());
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, CRUSHING_TUB.get(), (be, side) -> be.getTank());
        // Only a fluid handler, so hoppers find no item access on the liquid barrel.
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, LIQUID_BARREL.get(), (be, side) -> be.getTank());

        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BREWING_BARREL.get(), (be, side) -> be.getItemHandler());
        // A new wrapper per query, reading the live tanks each time, so nothing stale is cached.
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, BREWING_BARREL.get(), (be, side) -> brewingTanks(be));

        // InvWrapper takes the block entity itself as its inventory, so these three entities must
        // implement Container.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CABINET.get(), (be, side) -> new InvWrapper(be));
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, VASE.get(), (be, side) -> new InvWrapper(be));
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BARREL.get(), (be, side) -> new InvWrapper(be));
    }

    /**
     * The brewing barrel's pipe view: tank 0 is the input tank, which takes every fill, and tank 1
     * the output tank, which gives every drain. The culture tank is reached only through the menu.
     */
    private static IFluidHandler brewingTanks(BrewingBarrelBlockEntity be) {
        return new IFluidHandler() {
            @Override public int getTanks() { return 2; }
            // Any index other than 0 reports the output tank.
            @Override public FluidStack getFluidInTank(int tank) { return (tank == 0 ? be.getInputTank() : be.getOutputTank()).getFluid(); }
            @Override public int getTankCapacity(int tank) { return (tank == 0 ? be.getInputTank() : be.getOutputTank()).getCapacity(); }
            // The output tank always reports invalid, so tools that check before filling route
            // fluid only to tank 0.
            @Override public boolean isFluidValid(int tank, FluidStack stack) { return tank == 0 && be.getInputTank().isFluidValid(stack); }
            // The tank index plays no part: every fill goes to the input tank, whose validator
            // takes any fluid.
            @Override public int fill(FluidStack resource, FluidAction action) { return be.getInputTank().fill(resource, action); }
            // The input tank is never drained from outside; asking for a fluid the output tank
            // does not hold drains nothing.
            @Override public FluidStack drain(FluidStack resource, FluidAction action) { return be.getOutputTank().drain(resource, action); }
            // Draining by amount takes up to maxDrain of whatever the output tank holds.
            @Override public FluidStack drain(int maxDrain, FluidAction action) { return be.getOutputTank().drain(maxDrain, action); }
        };
    }

    /**
     * No instances; the class is only a holder of static registrations.
     */
    private RusticBlockEntities() {
    }
}
