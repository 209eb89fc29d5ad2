// Stand-in for Minecraft (the game cannot be had here): a fixed-size list whose empty slots hold a default value.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    private NonNullList(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new NonNullList<>(Arrays.asList((E[]) values), defaultValue);
    }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new java.util.ArrayList<>(), null); }

    @Override public void add(int index, E value) { list.add(index, value); }
    @Override public E get(int index) { return list.get(index); }
    /**
     * A null value stores the default here, whereas Minecraft's set rejects null with an
     * exception.
     */
    @Override public E set(int index, E value) { return list.set(index, value == null ? defaultValue : value); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { if (defaultValue == null) list.clear(); else for (int i = 0; i < size(); i++) set(i, defaultValue); }
}
