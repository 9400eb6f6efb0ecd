/*
 * Holds the anvil's three item slots (two inputs and a computed result), saves them with the
 * block, and exposes them to the menu and to automation. On the server, any change to an input
 * slot recomputes slot 2 through MasterAnvilEnchantLogic. The menu's result slot calls
 * onTakeResult, which consumes one item from each input and recomputes. Capability access with no
 * side gets all three slots, while access from a side sees only the inputs.
 */
package net.dalnerel.alltheenchantable.masteranvil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;
import net.dalnerel.alltheenchantable.AllTheEnchantable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MasterAnvilBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Slot 0 is the item to enchant, slot 1 the enchantment source, and slot 2 the result.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            // Marks the block dirty so the slots are saved with the chunk.
            m_6596_();
            if (f_58857_ != null && !f_58857_.f_46443_) {
                // Writing the result into slot 2 calls this method again with slot 2, which does
                // not recompute, so there is no loop.
                if (slot == 0 || slot == 1) {
                    updateCraftingResult();
                }
            }
        }
    };

    private final LazyOptional<IItemHandler> handlerLazyOptional = LazyOptional.of(() -> itemHandler);
    // Hoppers and pipes come from a side and reach only the inputs; the result is taken in the menu
    private final LazyOptional<IItemHandler> inputsLazyOptional = LazyOptional.of(() -> new RangedWrapper(itemHandler, 0, 2));

    public MasterAnvilBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(AllTheEnchantable.MASTER_ANVIL_BE.get(), pPos, pBlockState);
    }

    public void updateCraftingResult() {
        ItemStack slot0 = itemHandler.getStackInSlot(0);
        ItemStack slot1 = itemHandler.getStackInSlot(1);

        // The logic also returns empty when the source has no enchantments, so slot 2 is empty
        // then too.
        if (slot0.m_41619_() || slot1.m_41619_()) {
            itemHandler.setStackInSlot(2, ItemStack.f_41583_);
        } else {
            ItemStack result = MasterAnvilEnchantLogic.processEnchantment(slot0, slot1);
            itemHandler.setStackInSlot(2, result);
        }
    }

    public void onTakeResult() {
        // Shrinking edits the stacks in place without notifying the handler, so the result is
        // recomputed explicitly at the end. For example, inputs of 3 and 1 leave 2 and an empty
        // slot 1, so the result clears.
        itemHandler.getStackInSlot(0).m_41774_(1);
        itemHandler.getStackInSlot(1).m_41774_(1);

        if (itemHandler.getStackInSlot(0).m_41619_()) itemHandler.setStackInSlot(0, ItemStack.f_41583_);
        if (itemHandler.getStackInSlot(1).m_41619_()) itemHandler.setStackInSlot(1, ItemStack.f_41583_);

        updateCraftingResult();
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        // Reads the same "Inventory" key that the save method writes.
        itemHandler.deserializeNBT(pTag.m_128469_("Inventory"));
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128365_("Inventory", itemHandler.serializeNBT());
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // The menu asks with no side and so reaches the result slot as well.
            return (side == null ? handlerLazyOptional : inputsLazyOptional).cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        handlerLazyOptional.invalidate();
        inputsLazyOptional.invalidate();
    }

    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237115_("container.alltheenchantable.master_anvil");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        // The menu receives this entity and takes its handler through the no-side capability.
        return new MasterAnvilMenu(pContainerId, pPlayerInventory, this);
    }

    /**
     * Spills both inputs at the block position, but not the result, which was never paid for.
     * Nothing happens while the level is null.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < 2; i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        if (f_58857_ != null) {
            Containers.m_19002_(f_58857_, f_58858_, inventory);
        }
    }
}
