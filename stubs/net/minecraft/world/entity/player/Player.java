// Stand-in for net.minecraft.world.entity.player.Player (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    public final net.minecraft.world.inventory.InventoryMenu inventoryMenu = new net.minecraft.world.inventory.InventoryMenu(inventory);
    public net.minecraft.world.inventory.AbstractContainerMenu containerMenu = inventoryMenu;

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public Abilities getAbilities() { return abilities; }
    public void onUpdateAbilities() {}
    // The stat counters live in the server's player data, which the stand-in does not keep.
    public void awardStat(net.minecraft.stats.Stat<?> stat) {}
    public boolean isCreative() { return abilities.instabuild; }
    private int containerCounter;
    public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        var menu = provider == null ? null : provider.createMenu(containerCounter, inventory, this);
        if (menu == null) return java.util.OptionalInt.empty();
        containerMenu = menu;
        return java.util.OptionalInt.of(menu.containerId);
    }
    public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider, java.util.function.Consumer<net.minecraft.network.RegistryFriendlyByteBuf> writer) { return openMenu(provider); }
    public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider, net.minecraft.core.BlockPos pos) { return openMenu(provider, buf -> buf.writeBlockPos(pos)); }
    /**
     * The includeThrower flag is ignored and the item gets no throw motion or pickup delay, unlike
     * Minecraft.
     */
    public net.minecraft.world.entity.item.ItemEntity drop(ItemStack stack, boolean includeThrower) {
        if (stack.isEmpty()) return null;
        var e = new net.minecraft.world.entity.item.ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(e);
        return e;
    }
    public boolean canEat(boolean force) { return abilities.invulnerable || force || foodData.needsFood(); }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0); }
    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack); else inventory.offhand.set(0, stack);
    }
    @Override
    public ItemStack eat(Level level, ItemStack stack, net.minecraft.world.food.FoodProperties food) {
        foodData.eat(food);
        return super.eat(level, stack, food);
    }
}
