// Stand-in for net.minecraft.network.chat.MutableComponent (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;

/** Text as a literal or a translation key (shown as the key, for there is no language file here) with its style and siblings. */
public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }
    public MutableComponent withStyle(Style s) { style = s; return this; }
    /**
     * A format with no colour turns on italic here; the game applies that format itself, such as
     * bold.
     */
    public MutableComponent withStyle(ChatFormatting f) { style = style.withColor(f); return this; }
    public MutableComponent withColor(int rgb) { style = style.withColor(TextColor.fromRgb(rgb)); return this; }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(literal != null ? literal : key);
        // Arguments follow the key as a list: for example, "a.b" with 1 and "x" gives "a.b[1, x]".
        // The game puts them into the translated text.
        if (key != null && args.length > 0) b.append(Arrays.toString(Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray()));
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    @Override
    public MutableComponent copy() {
        MutableComponent c = new MutableComponent(literal, key, args);
        c.style = style;
        c.siblings.addAll(siblings);
        return c;
    }

    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && Objects.equals(m.literal, literal) && Objects.equals(m.key, key) && Arrays.equals(m.args, args) && m.style.equals(style) && m.siblings.equals(siblings); }
    @Override public int hashCode() { return Objects.hash(literal, key, style, siblings); }
    @Override public String toString() { return getString(); }
}
