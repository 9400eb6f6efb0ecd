// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, String name) {
        super(level, name, MobType.UNDEFINED);
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Empty stacks drop too here; the game's drop returns null for them.
        ItemEntity dropped = new ItemEntity(m_9236_(), m_20182_(), stack);
        m_9236_().m_7967_(dropped);
        return dropped;
    }
}
