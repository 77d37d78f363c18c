package rustic.content.blocks;

import rustic.content.items.RusticItems;

/**
 * Stake crop that gives chili peppers and is planted from chili pepper seeds.
 */
public class ChiliCropBlock extends StakeCropBlock {

    /**
     * The items are read through suppliers, so get() runs only when they are needed, not when the
     * block is built.
     */
    public ChiliCropBlock(Properties properties) {
        super(() -> RusticItems.CHILI_PEPPER.get(), () -> RusticItems.CHILI_PEPPER_SEEDS.get(), properties);
    }
}
