package rustic.content.blocks;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Wild beehive found under tree canopies; it faces the placer and drops honeycomb and bees.
 */
public class BlockBeehive extends BlockRotatable {
    /**
     * Only forwards the properties; facing comes from BlockRotatable and the drops from the loot
     * table.
     */
    public BlockBeehive(BlockBehaviour.Properties props) {
        // No state or behaviour is added here; the default state is the one BlockRotatable
        // registers.
        super(props);
    }
}
