// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * Empty here; the game hands a carried stack back on close.
     */
    public void m_6877_(Player player) {
    }

    // Merges into like stacks first, then fills empty slots that accept the stack; true when anything moved
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.m_7993_();
                if (pass == 0 && !there.m_41619_() && ItemStack.isSameItemSameTags(stack, there)) {
                    int put = Math.min(stack.m_41613_(), there.getMaxStackSize() - there.m_41613_());
                    if (put > 0) {
                        there.grow(put);
                        stack.m_41774_(put);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    // Slot limits are ignored and filling goes on while the stack lasts; the game
                    // caps by the slot and stops after one empty slot.
                    slot.m_5852_(stack.split(stack.getMaxStackSize()));
                    moved = true;
                }
            }
        }
        return moved;
    }

    // A plain click on a slot: the whole stack is taken, and the slot is told
    public ItemStack pickUp(int index, Player player) {
        Slot slot = f_38839_.get(index);
        ItemStack taken = slot.remove(slot.m_7993_().m_41613_());
        if (!taken.m_41619_()) {
            slot.m_142406_(player, taken);
        }
        return taken;
    }
}
