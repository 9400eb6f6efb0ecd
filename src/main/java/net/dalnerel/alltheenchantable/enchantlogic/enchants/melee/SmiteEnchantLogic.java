/*
 * Adds heavy random damage to hits on targets of one mob type. On armor, it gives the attacking
 * living entity an effect for each matching piece worn by the hit player. Both paths follow the
 * sharpness logic, but the armor effect goes to the attacker, not the wearer.
 */
package net.dalnerel.alltheenchantable.enchantlogic.enchants.melee;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.dalnerel.alltheenchantable.AllTheEnchantable;
import net.dalnerel.alltheenchantable.enchantlogic.ATECustomEnchantLogic;
import net.dalnerel.alltheenchantable.enchantlogic.ATEEnchantLogicManager;

public class SmiteEnchantLogic implements ATECustomEnchantLogic {
    @Override
    public void attackEnchantLogic(Player attacker, LivingEntity target, ItemStack item, int level, LivingHurtEvent event) {
        // Only a target whose m_6336_() is MobType.f_21641_ gets the bonus; for any other target
        // the event amount stays as it was.
        if (target.m_6336_() == MobType.f_21641_) {
            double currentDamage = event.getAmount();
            // This uses the same growth as sharpness, a base of (level + 1) * 1.5 and an exponent
            // in [4, 9). At level 2 the base is 4.5, which adds about 410 up to just under 757000
            // damage.
            double powerBase = ((level + 1) * 1.5);
            double randomAmount = (Math.random() + 2) * (Math.random() + 2);
            double addedDamage = Math.pow(powerBase, randomAmount);

            double finalDamage = currentDamage + addedDamage;
            // Infinite, NaN or out-of-range totals become Float.MAX_VALUE, so the float cast never
            // yields infinity.
            if (Double.isInfinite(finalDamage) || Double.isNaN(finalDamage) || finalDamage > Float.MAX_VALUE) {
                finalDamage = Float.MAX_VALUE;
            }

            event.setAmount((float) finalDamage);
            AllTheEnchantable.modLog("Weapon Smite is Working");
        }
    }

    @Override
    public void hurtEnchantLogic(LivingEntity entity, ItemStack item, int level, LivingHurtEvent event) {
        if (entity instanceof Player player) {
            // The code runs only when the damage source's m_7639_() is a living entity, and that
            // entity receives the effect.
            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                for (ItemStack armor : player.m_6168_()) {
                    if (armor.m_41619_() || !armor.m_41793_()) continue;
                    armor.getAllEnchantments().forEach((enchantment, enchLevel) -> {
                        ATECustomEnchantLogic logic = ATEEnchantLogicManager.getLogic(enchantment);
                        if (logic == this) {
                            // For each smite piece: 40 ticks per level, amplifier one below the
                            // level and never under 0. Level 3 gives 120 ticks at amplifier 2.
                            int dur = 40 * enchLevel;
                            int potionLv = enchLevel - 1;

                            // Each matching piece applies a separate effect to the attacker, so
                            // the number of applications equals the number of smite pieces.
                            attacker.m_7292_(new MobEffectInstance(
                                    MobEffects.f_19615_,
                                    dur,
                                    Math.max(0, potionLv),
                                    true, true, true));

                            AllTheEnchantable.modLog("Armor Smite is Working");
                        }
                    });
                }
            }
        }
    }
}
