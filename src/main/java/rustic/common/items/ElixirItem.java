/*
 * An item subclass that only passes its properties to the parent.
 */
package rustic.common.items;

import net.minecraft.world.item.Item;

public class ElixirItem extends Item {
    public ElixirItem(Properties props) {
        super(props);
    }

}
