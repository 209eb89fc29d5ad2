/*
 * Keeps a set of chunk keys, stored as long values, that persists with a server level. load
 * rebuilds the set from a tag's "ScannedChunks" list and method_75 writes it back under that same
 * key. get fetches the shared instance by DATA_NAME, building it either with the no-argument
 * constructor or with load.
 */
package net.selreren.bloodmoon.util.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2503;
import net.minecraft.class_2520;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

import org.jetbrains.annotations.NotNull;

public class BloodmoonScanData extends class_18 {
    public static final String DATA_NAME = "bloodmoon_scan_data";

    /**
     * Callers change this public, mutable set directly, and duplicate keys collapse because it is
     * a set. HashSet iteration order is unspecified, so the order of the saved list can differ
     * between saves.
     */
    public final Set<Long> scannedChunks = new HashSet<>();

    public static BloodmoonScanData load(class_2487 tag, class_7225.class_7874 provider) {
        BloodmoonScanData data = new BloodmoonScanData();

        // The cast below relies on this list being requested with the long element type.
        class_2499 list = tag.method_10554("ScannedChunks", class_2520.field_33254);
        for (class_2520 value : list) {
            class_2503 longTag = (class_2503) value;
            data.scannedChunks.add(longTag.method_10699());
        }

        return data;
    }

    @NotNull
    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        class_2499 list = new class_2499();
        for (long value : scannedChunks) {
            list.add(class_2503.method_23251(value));
        }
        tag.method_10566("ScannedChunks", list);
        return tag;
    }
    public static BloodmoonScanData get(class_3218 level) {
        return level.method_17983().method_17924(
                new class_18.class_8645<>(BloodmoonScanData::new, BloodmoonScanData::load, null),
                DATA_NAME
        );
    }
}
