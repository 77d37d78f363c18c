package rustic.content.blocks;

import rustic.content.items.RusticItems;

/**
 * Stake crop that gives tomatoes and is planted from tomato seeds.
 */
public class TomatoCropBlock extends StakeCropBlock {

    public TomatoCropBlock(Properties properties) {
        // The lambdas delay the item lookups until produce or seed is needed.
        super(() -> RusticItems.TOMATO.get(), () -> RusticItems.TOMATO_SEEDS.get(), properties);
    }
}
