/*
 * An item subclass that only passes its properties to the parent.
 */
package rustic.common.items;

import net.minecraft.world.item.Item;

public class RusticBookItem extends Item {
    public RusticBookItem(Properties props) {
        super(props);
    }
}
