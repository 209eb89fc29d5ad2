// Stand-in for Minecraft (the game cannot be had here): a list of NBT values.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Accepts elements of mixed types, whereas Minecraft's list rejects an element whose type differs.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return TAG_LIST; }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeInt(size());
        for (Tag tag : this) {
            out.writeByte(tag.getId());
            tag.write(out);
        }
    }

    static ListTag readList(DataInput in) throws IOException {
        ListTag list = new ListTag();
        for (int i = in.readInt(); i > 0; i--) list.add(Tag.read(in.readByte(), in));
        return list;
    }

    public CompoundTag getCompound(int index) { return (CompoundTag) get(index); }
}
