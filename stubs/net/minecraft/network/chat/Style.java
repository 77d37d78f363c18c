// Stand-in for net.minecraft.network.chat.Style (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor getColor, boolean isItalic) {
    public static final Style EMPTY = new Style(null, false);

    public Style withColor(TextColor color) { return new Style(color, isItalic); }
    /**
     * Here any format that is not a colour makes the text italic; the host's withColor sets no
     * colour instead.
     */
    public Style withColor(ChatFormatting f) { return f.getColor() == null ? withItalic(true) : withColor(TextColor.fromRgb(f.getColor())); }
    public Style withItalic(boolean italic) { return new Style(getColor, italic); }
}
