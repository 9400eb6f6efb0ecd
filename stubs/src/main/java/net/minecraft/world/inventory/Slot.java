// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    protected final int slot;

    // x and y place the slot on the screen, which nothing here draws
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public ItemStack m_7993_() {
        return container.getItem(slot);
    }

    // The game counts crafted items here; nothing here counts them
    public void m_40234_(ItemStack stack, ItemStack original) {
    }

    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
    }

    /**
     * Empty here; the game's version tells the container it changed.
     */
    public void m_6654_() {
    }

    public ItemStack remove(int amount) {
        return m_7993_().split(amount);
    }
}
