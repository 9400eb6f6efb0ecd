/*
 * The container for the master anvil's screen: three anvil slots over the block entity's item
 * handler, plus the player's 27 inventory slots and 9 hotbar slots. The server builds it from the
 * block entity and the client from the position in the opening packet; both end in the handler
 * constructor. Taking the result, by click or shift-click, calls the block entity's onTakeResult
 * to consume the inputs. Closing the menu on the server empties the anvil back into the player's
 * inventory.
 */
package net.dalnerel.alltheenchantable.masteranvil;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.dalnerel.alltheenchantable.AllTheEnchantable;

import org.jetbrains.annotations.NotNull;

public class MasterAnvilMenu extends AbstractContainerMenu {
    private final IItemHandler itemHandler;
    private final Level level;
    private final Player player;
    /**
     * Not final because it is set after the delegating constructor returns; it stays null when no
     * anvil entity was found.
     */
    private MasterAnvilBlockEntity blockEntity;

    public MasterAnvilMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(containerId, playerInventory, getBlockEntityFromBuffer(playerInventory.f_35978_.m_9236_(), extraData));
    }

    private static MasterAnvilBlockEntity getBlockEntityFromBuffer(Level level, FriendlyByteBuf extraData) {
        // A null result sends the next constructor to a detached three-slot handler.
        if (extraData == null || level == null) return null;
        BlockPos pos = extraData.m_130135_();
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MasterAnvilBlockEntity anvilBe) {
            return anvilBe;
        }
        return null;
    }

    public MasterAnvilMenu(int containerId, Inventory playerInventory, MasterAnvilBlockEntity blockEntity) {
        // The capability is requested with no side, which gives all three slots rather than the
        // inputs-only view.
        this(containerId, playerInventory, blockEntity != null
                ? blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(new ItemStackHandler(3))
                : new ItemStackHandler(3));
        this.blockEntity = blockEntity;
    }

    public MasterAnvilMenu(int containerId, Inventory playerInventory, IItemHandler handler) {
        super(AllTheEnchantable.MASTER_ANVIL_MENU.get(), containerId);
        this.itemHandler = handler;
        this.level = playerInventory.f_35978_.m_9236_();
        this.player = playerInventory.f_35978_;

        this.m_38897_(new SlotItemHandler(itemHandler, 0, 34, 34));
        this.m_38897_(new SlotItemHandler(itemHandler, 1, 60, 33));

        // The result slot accepts nothing placed into it, and taking from it consumes the inputs
        // through the block entity. blockEntity is read at the moment of taking, so its assignment
        // after this constructor is in time.
        this.m_38897_(new SlotItemHandler(itemHandler, 2, 124, 33) {
            @Override
            public boolean m_5857_(@NotNull ItemStack stack) { return false; }

            @Override
            public void m_142406_(@NotNull Player player, @NotNull ItemStack stack) {
                super.m_142406_(player, stack);
                if (blockEntity != null) {
                    blockEntity.onTakeResult();
                }
            }
        });

        // Inventory indices 9..35 become menu slots 3..29, and hotbar indices 0..8 become menu
        // slots 30..38.
        for(int row = 0; row < 3; ++row)
            for(int column = 0; column < 9; ++column)
                this.m_38897_(new Slot(playerInventory, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));

        for(int column = 0; column < 9; ++column)
            this.m_38897_(new Slot(playerInventory, column, 8 + column * 18, 142));
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // No distance or block check is made, so the menu stays valid until it is closed.
        return true;
    }

    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player playerIn, int index) {
        ItemStack originalStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            originalStack = slotStack.m_41777_();

            // Slots 0-2 are the Anvil slots (Left, Right, Output)
            // Slots 3-38 are Player Inventory (0-8 hotbar, 9-35 main inventory...)
            // Note: index 3 corresponds to main inventory start in standard slot numbering

            if (index < 3) {
                // Anvil -> Player
                if (!this.m_38903_(slotStack, 3, this.f_38839_.size(), true)) {
                    // Filling in reverse starts from the last slot, so items go to the hotbar
                    // first; if nothing fits, nothing moves.
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(slotStack, originalStack);
            } else {
                // Player -> Anvil (Input Slots 0 and 1)
                if (!this.m_38903_(slotStack, 0, 2, false)) {
                    // The end index 2 is exclusive, so shift-clicked items go only to the two
                    // inputs.
                    return ItemStack.f_41583_;
                }
            }

            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            if (slotStack.m_41613_() == originalStack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            // Calling onTake here means shift-clicking the result also consumes the inputs.
            slot.m_142406_(playerIn, slotStack);
        }

        return originalStack;
    }

    @Override
    public void m_6877_(@NotNull Player playerIn) {
        super.m_6877_(playerIn);
        // Only the server extracts, so items are returned once.
        if (!this.level.f_46443_) {
            // Ensure items are returned to player if the GUI is closed without taking the result
            ItemStack stack0 = itemHandler.extractItem(0, 64, false);
            ItemStack stack1 = itemHandler.extractItem(1, 64, false);
            // Extracting up to 64 takes whole input stacks out of the anvil. The result is
            // discarded, not returned, because its inputs go back to the player.
            itemHandler.extractItem(2, Integer.MAX_VALUE, false); // Void result

            // Whatever does not fit in the inventory is dropped at the player.
            if (!stack0.m_41619_() && !playerIn.m_150109_().m_36054_(stack0)) playerIn.m_36176_(stack0, false);
            if (!stack1.m_41619_() && !playerIn.m_150109_().m_36054_(stack1)) playerIn.m_36176_(stack1, false);
        }
    }
}
