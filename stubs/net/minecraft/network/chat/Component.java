// Stand-in for net.minecraft.network.chat.Component (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    String getString();
    Style getStyle();
    List<Component> getSiblings();
    MutableComponent copy();

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent empty() { return literal(""); }
}
