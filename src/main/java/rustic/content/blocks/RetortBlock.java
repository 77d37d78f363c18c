package rustic.content.blocks;

/**
 * Plain block with no behaviour of its own; its horizontal FACING, inherited from BlockRotatable,
 * only turns the model.
 */
public class RetortBlock extends BlockRotatable {
    public RetortBlock(Properties props) { super(props); }
}
