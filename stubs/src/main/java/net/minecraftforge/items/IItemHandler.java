// Stand-in for Forge's IItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Lacks Forge's insertItem, getSlotLimit and isItemValid.
 */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    // In Forge this one is on IItemHandlerModifiable
    void setStackInSlot(int slot, ItemStack stack);

    ItemStack extractItem(int slot, int amount, boolean simulate);
}
