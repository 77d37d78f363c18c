package rustic.content.client.hud;

// Shared row geometry for the two extra-row HUD layers (armor + toughness).
//
// 10 icons per row, 2 points per icon (full/half/empty). Rows stack upward with 10 px
// spacing, reduced by 1 px for each row beyond the second, down to a floor of 3 px.
public final class ArmorHudLayout {
    public static final int ICONS_PER_ROW = 10;
    public static final int POINTS_PER_ICON = 2;
    public static final int BASE_ROW_HEIGHT = 10;

    // v-offset of the toughness icons in the rustic icon texture.
    public static final int TOUGHNESS_ICON_V = 0;

    public enum Icon { FULL, HALF, EMPTY }

    private ArmorHudLayout() {
    }

    // Total rows for the given point count; 0 or fewer points is 0 rows.
    public static int rows(int points) {
        if (points <= 0) return 0;
        int perRow = ICONS_PER_ROW * POINTS_PER_ICON;
        // Ceiling division over 20 points per row, e.g. 21 points gives 2 rows and 40 gives 2.
        return (points + perRow - 1) / perRow;
    }

    // Vertical spacing between successive rows, in pixels (always upward).
    public static int rowHeight(int rows) {
        // For example, 2 rows keep 10 px, 5 rows give 7 px, and 9 or more give 3 px; one row also
        // stays at 10.
        return Math.min(Math.max(BASE_ROW_HEIGHT - (rows - 2), 3), BASE_ROW_HEIGHT);
    }

    // Icon state for point slot (row, col) given a total point count; row 0 is the bottom row.
    public static Icon iconFor(int points, int row, int col) {
        int slot = row * ICONS_PER_ROW + col;
        // Each icon covers two points; the odd point is the threshold, so e.g. slot 0 is full from
        // 2 points, half at exactly 1 and empty at 0.
        int threshold = slot * POINTS_PER_ICON + 1;
        if (threshold < points) return Icon.FULL;
        if (threshold == points) return Icon.HALF;
        return Icon.EMPTY;
    }

    // Y offset (relative to the bottom anchor) of extra row `rowIndex`, upward.
    public static int extraRowOffsetY(int rowIndex, int rowHeight) {
        // Screen Y grows downward, so a negative offset moves each row upward.
        return -rowIndex * rowHeight;
    }

    // u-offset of each toughness icon variant; all share TOUGHNESS_ICON_V.
    public static int toughnessIconU(Icon icon) {
        // These u-offsets assume the three toughness icons sit side by side in the icon texture's
        // top row.
        return switch (icon) {
            case FULL -> 34;
            case HALF -> 25;
            case EMPTY -> 16;
        };
    }
}
