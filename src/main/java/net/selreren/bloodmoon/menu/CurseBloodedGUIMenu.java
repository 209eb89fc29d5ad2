/*
 * Menu for a block whose block entity implements IMenuItemHandler. It reads the block position
 * from the extra data buffer and binds two custom slots to the handler: input 0 and output 1. It
 * then adds the player's 27 main inventory slots and 9 hotbar slots. Shift-moves go between the
 * custom slots and the player slots. On close, the handler's items are dropped to the player
 * unless setTotemCrafted(true) was called first. The custom-slot map is exposed through
 * Supplier.get.
 */
package net.selreren.bloodmoon.menu;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.selreren.bloodmoon.registry.ModMenus;
import net.selreren.bloodmoon.world.inventory.IMenuItemHandler;
import net.selreren.bloodmoon.world.inventory.SimpleSlot;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_3914;

import org.jetbrains.annotations.NotNull;

public class CurseBloodedGUIMenu extends class_1703 implements Supplier<Map<Integer, class_1735>> {
	public static HashMap<?, ?> guistate;

	public final class_1937 world;
	public final class_1657 player;
	public int x, y, z;

	private final class_3914 access;
	private final Map<Integer, class_1735> customSlots = new HashMap<>();
	private IMenuItemHandler itemHandler;
	/**
	 * This flag stays false until setTotemCrafted sets it, and it decides whether closing drops
	 * the handler's items.
	 */
	private boolean totemCrafted = false;

	public CurseBloodedGUIMenu(int id, class_1661 inv, class_2540 extraData) {
		super(ModMenus.CURSE_BLOODED_GUI, id);
		this.player = inv.field_7546;
		this.world = player.method_37908();

		class_2338 pos = extraData.method_10811();
		this.x = pos.method_10263();
		this.y = pos.method_10264();
		this.z = pos.method_10260();
		// This access is bound to the world and position, and the validity check uses it.
		this.access = class_3914.method_17392(world, pos);

		class_2586 blockEntity = world.method_8321(pos);
		// Any other block entity, or none at all, throws, so the menu cannot be built without a
		// handler at pos.
		if (blockEntity instanceof IMenuItemHandler handler) {
			this.itemHandler = handler;

			// Input slot and output slot
			this.customSlots.put(0, this.method_7621(new SimpleSlot(this.itemHandler, 0, 46, 32, true)));
			this.customSlots.put(1, this.method_7621(new SimpleSlot(this.itemHandler, 1, 113, 32, false)));

			// Main inventory slots use player inventory indices 9 to 35 (j + i*9 + 9; row 2,
			// column 8 gives 35), spaced 18 pixels apart from (8, 84). The hotbar uses indices 0
			// to 8 at y 142. Because the player slots are added after the custom ones, menu
			// indices 0–1 are custom and 2–37 are player slots, which the shift-move split relies
			// on.
			for (int i = 0; i < 3; ++i) {
				for (int j = 0; j < 9; ++j) {
					this.method_7621(new class_1735(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
				}
			}
			for (int k = 0; k < 9; ++k) {
				this.method_7621(new class_1735(inv, k, 8 + k * 18, 142));
			}
		} else {
			throw new IllegalStateException("[Bloodmoon] Invalid block entity for GUI: " + blockEntity);
		}
	}

	public CurseBloodedGUIMenu(int id, class_1661 inv, class_2338 pos) {
		// The position is written into a fresh buffer so the main constructor can read it back
		// exactly as for network data.
		this(id, inv, new class_2540(Unpooled.buffer()).method_10807(pos));
	}

	public void setTotemCrafted(boolean crafted) {
		this.totemCrafted = crafted;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		// The block now at the stored coordinates is looked up on every call and checked together
		// with access.
		return class_1703.method_17695(this.access, player, this.world.method_8320(new class_2338(this.x, this.y, this.z)).method_26204());
	}

	@NotNull
	@Override
	public class_1799 method_7601(@NotNull class_1657 player, int index) {
		class_1799 itemstack = class_1799.field_8037;
		class_1735 slot = this.field_7761.get(index);
		if (slot != null && slot.method_7681()) {
			class_1799 stack = slot.method_7677();
			itemstack = stack.method_7972();

			// From a custom slot, the stack goes into player slots 2 up to the end, filled from
			// the end (true). From a player slot, it goes only into slots 0–1. If nothing can
			// move, the method returns empty.
			if (index < 2) {
				if (!this.method_7616(stack, 2, this.field_7761.size(), true)) return class_1799.field_8037;
				// This is called only for the custom slots, with the live stack and its copy taken
				// before the move.
				slot.method_7670(stack, itemstack);
			} else {
				if (!this.method_7616(stack, 0, 2, false)) return class_1799.field_8037;
			}

			if (stack.method_7960()) {
				slot.method_7673(class_1799.field_8037);
			} else {
				slot.method_7668();
			}

			// If the count is unchanged, nothing moved, so empty is returned and method_7667 is
			// skipped.
			if (stack.method_7947() == itemstack.method_7947()) return class_1799.field_8037;
			slot.method_7667(player, stack);
		}
		return itemstack;
	}

	@Override
	public void method_7595(class_1657 player) {
		super.method_7595(player);
		// Return the items unless a totem was crafted
		if (!player.method_37908().field_9236 && !this.totemCrafted && itemHandler != null) {
			itemHandler.dropAllItemsTo(player);
		}
	}

	@Override
	public Map<Integer, class_1735> get() {
		return customSlots;
	}
}
