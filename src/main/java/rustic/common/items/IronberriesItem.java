/*
 * An item subclass that only passes its properties to the parent.
 */
package rustic.common.items;

import net.minecraft.world.item.Item;

public class IronberriesItem extends Item {
    public IronberriesItem(Properties props) {
        super(props);
    }

}
