/*
 * Routes every living-entity hurt event to per-enchantment logic. The attacking player's main-hand
 * enchantments go to attackEnchantLogic, and a hurt player's armour enchantments go to
 * hurtEnchantLogic. Both passes can run on one event when a player hits a player, and each logic
 * may change the event's amount.
 */
package net.dalnerel.alltheenchantable.enchantlogic.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dalnerel.alltheenchantable.enchantlogic.ATECustomEnchantLogic;
import net.dalnerel.alltheenchantable.enchantlogic.ATEEnchantLogicManager;

@Mod.EventBusSubscriber(modid = "alltheenchantable", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EnchantmentEventSubscriber {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // The attack pass runs only when the damage source's causing entity is a player, so mob
        // and environmental damage skip it.
        if (event.getSource().m_7639_() instanceof Player attacker) {
            LivingEntity target = event.getEntity();
            ItemStack item = attacker.m_21205_();

            if (!item.m_41619_() && item.m_41793_()) {
                item.getAllEnchantments().forEach((enchantment, level) -> {
                    // The returned logic is called without a null check, so getLogic must yield an
                    // object for every enchantment, vanilla ones included.
                    ATECustomEnchantLogic logic = ATEEnchantLogicManager.getLogic(enchantment);
                    logic.attackEnchantLogic(attacker, target, item, level, event);
                });
            }
        }

        if (event.getEntity() instanceof Player targetPlayer) {
            // Each armour piece is handled separately, so two pieces with the same enchantment
            // call its logic twice.
            for (ItemStack armorItem : targetPlayer.m_6168_()) {
                if (!armorItem.m_41619_() && armorItem.m_41793_()) {
                    armorItem.getAllEnchantments().forEach((enchantment, level) -> {
                        ATECustomEnchantLogic logic = ATEEnchantLogicManager.getLogic(enchantment);
                        logic.hurtEnchantLogic(targetPlayer, armorItem, level, event);
                    });
                }
            }
        }
    }
}
