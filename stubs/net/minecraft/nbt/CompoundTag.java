// Stand-in for net.minecraft.nbt.CompoundTag (not served here): plain behaviour for this mod's calls only.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public void putInt(String key, int v) { put(key, new NumericTag(v)); }
    public void putString(String key, String v) { put(key, StringTag.valueOf(v)); }
    public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public int getInt(String key) { return get(key) instanceof NumericTag n ? n.getAsInt() : 0; }
    public String getString(String key) { return get(key) instanceof StringTag s ? s.getAsString() : ""; }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * The element type argument is ignored; the game returns an empty list when the stored list
     * holds another element type.
     */
    public ListTag getList(String key, int type) { return get(key) instanceof ListTag l ? l : new ListTag(); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }
}
