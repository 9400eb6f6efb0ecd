/*
 * Raises hit damage for the enchantment mapped to this class and gives the hit player an effect
 * for each matching armor piece. The attack path adds a random power of the level to the event
 * amount. The hurt path scans the player's armor through the manager's lookup and compares each
 * result by identity with this object.
 */
package net.dalnerel.alltheenchantable.enchantlogic.enchants.melee;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.dalnerel.alltheenchantable.AllTheEnchantable;
import net.dalnerel.alltheenchantable.enchantlogic.ATECustomEnchantLogic;
import net.dalnerel.alltheenchantable.enchantlogic.ATEEnchantLogicManager;

/**
 * Weapon hits get an exponential damage bonus. Armor hits give the wearer one effect per
 * sharpness piece.
 */
public class SharpnessEnchantLogic implements ATECustomEnchantLogic {
    @Override
    public void attackEnchantLogic(Player attacker, LivingEntity target, ItemStack item, int level, LivingHurtEvent event) {
        double currentDamage = event.getAmount();

        // The exponent is the product of two values in [2, 3), so it lies in [4, 9). At level 1
        // the base is 3, so addedDamage runs from 81 up to just under 19683.
        double powerBase = ((level + 1) * 1.5);
        double randomAmount = (Math.random() + 2) * (Math.random() + 2);
        double addedDamage = Math.pow(powerBase, randomAmount);
        double finalDamage = currentDamage + addedDamage;

        // The amount is stored as a float, so an infinite or NaN result, or any sum above
        // Float.MAX_VALUE, is pinned to Float.MAX_VALUE before the cast.
        if (Double.isInfinite(finalDamage) || Double.isNaN(finalDamage) || finalDamage > Float.MAX_VALUE) {
            finalDamage = Float.MAX_VALUE;
        }

        event.setAmount((float) finalDamage);
        AllTheEnchantable.LOGGER.info("Weapon Sharpness is Working");

    }

    @Override
    public void hurtEnchantLogic(LivingEntity entity, ItemStack item, int level, LivingHurtEvent event) {
        if (entity instanceof Player player) {
            if (player.m_9236_().m_5776_()) return;

            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                // Levels come from each armor piece, not from the level argument. Each piece that
                // passes the m_41619_ and m_41793_ checks is scanned, so two matching pieces apply
                // the effect twice.
                for (ItemStack armor : player.m_6168_()) {
                    if (armor.m_41619_() || !armor.m_41793_()) continue;
                    armor.getAllEnchantments().forEach((enchantment, enchLevel) -> {
                        ATECustomEnchantLogic logic = ATEEnchantLogicManager.getLogic(enchantment);
                        // Identity holds only when the object stored in the manager's map is this
                        // same instance.
                        if (logic == this) {
                            // Only sharpness passes, at each piece's own level. Duration is in
                            // ticks, 80 per level, so level 2 gives 160 ticks at amplifier 1. The
                            // effect is applied once per sharpness armor piece that passes the
                            // check above.
                            int duration = 80 * enchLevel;
                            int amplifier = Math.max(0, enchLevel - 1);

                            player.m_7292_(new MobEffectInstance( MobEffects.f_19600_, duration, amplifier, true, true, true));

                            AllTheEnchantable.LOGGER.info("Armor Sharpness is Working");
                        }
                    });
                }
            }
        }
    }
}
