package net.selreren.bloodmoon.fabric.init;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.selreren.bloodmoon.menu.CurseBloodedGUIMenu;
import net.selreren.bloodmoon.registry.ModMenus;
import net.minecraft.class_1661;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.minecraft.class_9139;

public class BloodmoonModMenusFabric {
    // Passes the opening buffer's bytes, after their count, and reads them back into a buffer of
    // the menu's own, which stays readable once the packet's buffer is freed
    private static final class_9139<class_2540, class_2540> BUF_CODEC =
            class_9139.method_56437(
                    (encodeBuf, to) -> encodeBuf.method_10804(to.readableBytes()).writeBytes(to),
                    from -> new class_2540(from.readBytes(from.method_10816()))
            );

    /**
     * Built at class load, before register() runs; each client-side menu is constructed from the
     * buffer passed when the screen opens.
     */
    public static final class_3917<CurseBloodedGUIMenu> CURSE_BLOODED_GUI = new ExtendedScreenHandlerType<>(
            (int id, class_1661 inv, class_2540 buf) -> new CurseBloodedGUIMenu(id, inv, buf), BUF_CODEC
    );

    public static void register() {
        class_2378.method_10230(class_7923.field_41187,
                class_2960.method_60655("bloodmoon", "curse_blooded_gui"),
                CURSE_BLOODED_GUI);

        // Set only after registering, and BloodmoonModScreensFabric reads this field, so that
        // registration must come after this method.
        ModMenus.CURSE_BLOODED_GUI = CURSE_BLOODED_GUI;
    }
}
