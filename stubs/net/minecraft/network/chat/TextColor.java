// Stand-in for net.minecraft.network.chat.TextColor (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.chat;

public record TextColor(int getValue) {
    public static TextColor fromRgb(int rgb) { return new TextColor(rgb & 0xFFFFFF); }
}
