// Stand-in for Minecraft's Inventory: a player's 36 slots, 0-8 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        f_35978_ = player;
    }

    // Puts the stack in the first empty slot; false when there is none
    public boolean m_36054_(ItemStack stack) {
        // Never merges into like stacks, which the game's add tries first.
        for (int i = 0; i < getContainerSize(); i++) {
            if (getItem(i).m_41619_()) {
                m_6836_(i, stack);
                return true;
            }
        }
        return false;
    }
}
