package rustic.content.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestLidController;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import rustic.content.blocks.CabinetBlock;
import rustic.content.menu.RusticMenus;

/**
 * Cabinet block entity with its own 27-slot inventory, sized by SIZE. Two stacked cabinets open
 * together as one 54-slot menu (see {@link CabinetBlock}); both doors then count the viewer.
 */
public class CabinetBlockEntity extends RandomizableContainerBlockEntity {

	public static final int SIZE = 27;
	/** Block event id that carries the number of viewers to the client. */
	private static final int EVENT_OPENERS = 1;

	private NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
	/** Client-side door swing, driven by the viewer count the server sends. */
	private final ChestLidController doorController = new ChestLidController();
	private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
		@Override
		protected void onOpen(Level level, BlockPos pos, BlockState state) {
			playSound(level, pos, state, SoundEvents.CHEST_OPEN);
		}

		@Override
		protected void onClose(Level level, BlockPos pos, BlockState state) {
			playSound(level, pos, state, SoundEvents.CHEST_CLOSE);
		}

		@Override
		protected void openerCountChanged(Level level, BlockPos pos, BlockState state, int count, int openCount) {
			level.blockEvent(pos, state.getBlock(), EVENT_OPENERS, openCount);
		}

		@Override
		protected boolean isOwnContainer(Player player) {
			// A double cabinet's menu holds a compound of both halves, so each half finds itself in it.
			if (!(player.containerMenu instanceof ChestMenu menu))
				return false;
			Container container = menu.getContainer();
			return container == CabinetBlockEntity.this
					|| container instanceof CompoundContainer compound && compound.contains(CabinetBlockEntity.this);
		}
	};

	/** Works without a level, so the item renderer can draw a default-state dummy. */
	public CabinetBlockEntity(BlockPos pos, BlockState state) {
		super(RusticBlockEntities.CABINET.get(), pos, state);
	}

	@Override
	protected Component getDefaultName() {
		// Translation key for the cabinet container title, resolved from the language files.
		return Component.translatable("container.rustic.cabinet");
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inv) {
		// Opens a three-row chest menu bound to this block entity's inventory.
		return new ChestMenu(RusticMenus.CABINET.get(), id, inv, this, 3);
	}

	@Override
	public int getContainerSize() {
		return SIZE;
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return items;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> items) {
		this.items = items;
	}

	/**
	 * How far the door is open, from 0 (shut) to 1 (fully open), smoothed between ticks. Always 0
	 * without a level.
	 */
	public float getOpenNess(float partialTicks) {
		return doorController.getOpenness(partialTicks);
	}

	@Override
	public void startOpen(Player player) {
		if (!remove && !player.isSpectator() && level != null)
			openersCounter.incrementOpeners(player, level, worldPosition, getBlockState());
	}

	@Override
	public void stopOpen(Player player) {
		if (!remove && !player.isSpectator() && level != null)
			openersCounter.decrementOpeners(player, level, worldPosition, getBlockState());
	}

	/** Called from the block's scheduled tick, so viewers who left without closing are dropped. */
	public void recheckOpen() {
		if (!remove && level != null)
			openersCounter.recheckOpeners(level, worldPosition, getBlockState());
	}

	@Override
	public boolean triggerEvent(int id, int type) {
		if (id == EVENT_OPENERS) {
			doorController.shouldBeOpen(type > 0);
			return true;
		}
		return super.triggerEvent(id, type);
	}

	/** Client ticker: advances the door swing. */
	public static void doorAnimateTick(Level level, BlockPos pos, BlockState state, CabinetBlockEntity be) {
		be.doorController.tickLid();
	}

	/** The upper half of a double cabinet stays silent, so a double plays each sound once. */
	private static void playSound(Level level, BlockPos pos, BlockState state, SoundEvent sound) {
		if (state.getValue(CabinetBlock.TYPE) != CabinetBlock.Type.TOP)
			level.playSound(null, pos, sound, SoundSource.BLOCKS, 0.5F, level.random.nextFloat() * 0.1F + 0.9F);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		// A pending loot table is saved instead of the slots until someone opens the cabinet.
		if (!trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, items, registries);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
		if (!tryLoadLootTable(tag))
			ContainerHelper.loadAllItems(tag, items, registries);
	}
}
