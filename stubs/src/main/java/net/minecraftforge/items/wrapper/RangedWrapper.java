// Stand-in for Forge's RangedWrapper: the slots from min up to max of another handler, counted from 0.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class RangedWrapper implements IItemHandler {
    private final IItemHandler handler;
    private final int min, max;

    public RangedWrapper(IItemHandler handler, int min, int max) {
        this.handler = handler;
        this.min = min;
        this.max = max;
    }

    @Override
    public int getSlots() {
        return max - min;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        // No range check: Forge's gives an empty stack for a slot at or past max, while this reads
        // on into the inner handler.
        return handler.getStackInSlot(min + slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        handler.setStackInSlot(min + slot, stack);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return handler.extractItem(min + slot, amount, simulate);
    }
}
