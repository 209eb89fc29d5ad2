// Stand-in for Minecraft (the game cannot be had here): the enchantments on a stack.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    private final Map<Holder<Enchantment>, Integer> levels;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) { this.levels = levels; }

    public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }
    public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }
    public boolean isEmpty() { return levels.isEmpty(); }
    public int size() { return levels.size(); }
    @Override public boolean equals(Object o) { return o instanceof ItemEnchantments e && e.levels.equals(levels); }
    @Override public int hashCode() { return levels.hashCode(); }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        levels.forEach((h, l) -> s.append(s.length() > 0 ? ", " : "").append(h.value()).append(' ').append(l));
        return s.toString();
    }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;

        public Mutable(ItemEnchantments from) { levels = new LinkedHashMap<>(from.levels); }

        public void set(Holder<Enchantment> enchantment, int level) {
            // Vanilla caps a level at 255; this stub stores any positive level as given, while
            // zero or less still removes the entry.
            if (level <= 0) levels.remove(enchantment); else levels.put(enchantment, level);
        }

        public ItemEnchantments toImmutable() { return new ItemEnchantments(Map.copyOf(levels)); }
    }
}
