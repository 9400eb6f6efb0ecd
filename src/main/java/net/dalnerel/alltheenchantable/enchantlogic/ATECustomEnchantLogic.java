package net.dalnerel.alltheenchantable.enchantlogic;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * The interface in which the enchantment logic is calculated on.
 */
public interface ATECustomEnchantLogic {

    /**
     * The logic used for increasing your offensive enchantments.
     * @param attacker The player who is attacking.
     * @param target The living entity that is being attacked.
     * @param item The item that the enchant is on. (i.e. a sword)
     * @param level The level of the enchant.
     * @param event The LivingHurtEvent.
     */
    default void attackEnchantLogic(Player attacker, LivingEntity target, ItemStack item, int level, LivingHurtEvent event) {}

    /**
     * The logic used for increasing your defensive enchantments.
     * @param entity The entity receiving damage.
     * @param item The item that the enchant is on.
     * @param level The level of the enchant.
     * @param event The LivingHurtEvent.
     */
    default void hurtEnchantLogic(LivingEntity entity, ItemStack item, int level, LivingHurtEvent event) {}
}
