// Stand-in for net.minecraft.client.gui.Font (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int lineHeight = 9;

    /**
     * Six per character, unlike the real per-glyph widths.
     */
    public int width(String text) { return text.length() * 6; }
    public int width(Component text) { return width(text.getString()); }
}
