/*
 * A container menu bound to the block entity at a position read from the open packet. Slot 0 takes
 * only cursed blood and slot 1 is output-only; 27 main-inventory slots and 9 hotbar slots follow.
 * On the client, changes to slot 0 are sent to the server and also handled locally. On close, the
 * server hands everything left in the block's item handler back to the player unless
 * setTotemCrafted(true) was called first.
 */
package net.selreren.bloodmoon.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.init.BloodmoonModItems;
import net.selreren.bloodmoon.init.BloodmoonModMenus;
import net.selreren.bloodmoon.network.CurseBloodedGUISlotMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;


public class CurseBloodedGUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {

    /**
     * Static, so a single map is shared by every instance of this menu.
     */
    public static final HashMap<String, Object> guistate = new HashMap<>();

    public final Level world;
    public final Player entity;
    public int x, y, z;
    private final ContainerLevelAccess access;
    private IItemHandler internal;
    private final Map<Integer, Slot> customSlots = new HashMap<>();
    // When set, the slot contents are not returned to the player on close
    private boolean totemCrafted = false;
    public void setTotemCrafted(boolean crafted) {
        this.totemCrafted = crafted;
    }


    /**
     * extraData must carry the block position; a null buffer, a missing block entity or a missing
     * item-handler capability each throw IllegalStateException.
     */
    public CurseBloodedGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        super((MenuType<?>) BloodmoonModMenus.CURSE_BLOODED_GUI.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.m_9236_();

        if (extraData == null) {
            throw new IllegalStateException("[Bloodmoon] Menu opened without position data! GUI binding failed.");
        }

        BlockPos pos = extraData.m_130135_();
        this.x = pos.m_123341_();
        this.y = pos.m_123342_();
        this.z = pos.m_123343_();
        this.access = ContainerLevelAccess.m_39289_(world, pos);

        // Get Item Handler
        BlockEntity be = world.m_7702_(pos);
        if (be == null)
            throw new IllegalStateException("[Bloodmoon] No block entity at: " + pos);

        LazyOptional<IItemHandler> itemHandler = be.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
        // The two handler slots below read and write this handler directly, so the items stay in
        // the block entity.
        this.internal = itemHandler.orElseThrow(() -> new IllegalStateException("[Bloodmoon] Missing item handler at: " + pos));

        // === Input Slot (0) ===
        this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 46, 32) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() == BloodmoonModItems.CURSED_BLOOD.get();
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                // Slot 0 reports its change with action type 0 and meta 0.
                slotChanged(0, 0, 0);
            }
        }));

        // === Output Slot (1) ===
        this.customSlots.put(1, this.m_38897_(new SlotItemHandler(internal, 1, 113, 32) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Nothing can be placed into the output by hand; only writes to the handler fill
                // it.
                return false;
            }

            @Override
            public boolean m_8010_(Player player) {
                // Taking from the output is allowed for any player.
                return true;
            }

        }));

        // === Player Inventory ===
        for (int si = 0; si < 3; ++si) {
            for (int sj = 0; sj < 9; ++sj) {
                // Inventory index sj + (si + 1) * 9 covers 9 to 35; for example si=0, sj=0 maps
                // index 9 to (8, 84).
                this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            }
        }

        for (int si = 0; si < 9; ++si) {
            // Hotbar indices 0 to 8 form one row at y=142.
            this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Validity is checked against the block currently at the stored coordinates.
        return AbstractContainerMenu.m_38889_(access, player, world.m_8055_(new BlockPos(x, y, z)).m_60734_());
    }

    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player playerIn, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        // Menu slots 0 and 1 belong to the block handler, and 2 to 37 to the player.
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            if (index < 2) {
                // Block items go to the player slots and are filled from the end first.
                if (!this.m_38903_(itemstack1, 2, this.f_38839_.size(), true)) return ItemStack.f_41583_;
                slot.m_40234_(itemstack1, itemstack);
            } else if (!this.m_38903_(itemstack1, 0, 2, false)) {
                return ItemStack.f_41583_;
            }

            if (itemstack1.m_41613_() == 0) slot.m_5852_(ItemStack.f_41583_);
            else slot.m_6654_();

            // If no items moved, an empty stack is returned, which stops repeated shift-click
            // transfers.
            if (itemstack1.m_41613_() == itemstack.m_41613_()) return ItemStack.f_41583_;
            slot.m_142406_(playerIn, itemstack1);
        }
        return itemstack;
    }

    @Override
    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);

        // This runs only when the level is not client-side, so the items are returned once.
        if (!playerIn.m_9236_().m_5776_() && !this.totemCrafted) {
            for (int i = 0; i < this.internal.getSlots(); i++) {
                // Each slot is extracted for its full current count and then added to the player's
                // inventory.
                ItemStack stack = this.internal.extractItem(i, this.internal.getStackInSlot(i).m_41613_(), false);
                if (!stack.m_41619_()) {
                    playerIn.m_150109_().m_150079_(stack);
                }
            }
        }
    }

    private void slotChanged(int slotid, int ctype, int meta) {
        // Only on the client: the message goes to the server, and handleSlotAction also runs here
        // so the client reacts without waiting for the server.
        if (world != null && world.m_5776_()) {
            BloodmoonMod.PACKET_HANDLER.sendToServer(new CurseBloodedGUISlotMessage(slotid, x, y, z, ctype, meta));
            CurseBloodedGUISlotMessage.handleSlotAction(entity, slotid, ctype, meta, x, y, z);
        }
    }

    @Override
    public Map<Integer, Slot> get() {
        // Returns the live map, so callers see and can change the menu's own entries.
        return customSlots;
    }
}
