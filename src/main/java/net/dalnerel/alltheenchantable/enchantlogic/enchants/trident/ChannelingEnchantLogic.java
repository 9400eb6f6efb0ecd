/*
 * Strikes the hit target with a lightning bolt and replaces the hit's damage with a random amount
 * that grows with the enchantment level, on the server only. It runs through the
 * ATECustomEnchantLogic hook from a hurt event and changes that event in place, so any amount set
 * earlier in the event is overwritten.
 */
package net.dalnerel.alltheenchantable.enchantlogic.enchants.trident;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.dalnerel.alltheenchantable.enchantlogic.ATECustomEnchantLogic;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChannelingEnchantLogic implements ATECustomEnchantLogic {
    private static final Logger LOGGER = LogManager.getLogger();

    @Override
    public void attackEnchantLogic(Player attacker, LivingEntity target, ItemStack item, int level, LivingHurtEvent event) {
        // Client levels stop here, so the bolt and the damage change happen once, on the server.
        if (attacker.m_9236_().m_5776_()) {
            return;
        }

        if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
            if (target == null) {
                return;
            }

            LOGGER.info("Channeling Enchant is Working (Direct Lightning). Target: {}", target.m_7755_().getString());

            Vec3 pos = target.m_20182_();
            // Flooring each coordinate maps negative positions to the block below: x = -0.3
            // becomes -1, not the 0 a plain cast would give.
            BlockPos lightningPos = new BlockPos((int)Math.floor(pos.f_82479_), (int)Math.floor(pos.f_82480_), (int)Math.floor(pos.f_82481_));

            LightningBolt lightning = EntityType.f_20465_.m_20615_(serverLevel);
            if (lightning != null) {
                lightning.m_20219_(Vec3.m_82539_(lightningPos));
                serverLevel.m_7967_(lightning);
            }

            double baseDamage = 5.0;

            double levelFactor = 1.5 * (1.0 + level);

            // Each factor lies in [2, 3), so the exponent lies in [4, 9).
            double randomAmount = (Math.random() + 2.0) * (Math.random() + 2.0);

            // At level 1 the base is 5 * 3.0 = 15, so damage ranges from 15^4 = 50625 to just
            // under 15^9, about 3.8e10.
            double rawDamage = Math.pow(baseDamage * levelFactor, randomAmount);

            // Clamp to the largest float when the result overflows or is not a number
            float finalDamage;
            // Level -1 gives a base of 0 and so zero damage. Lower levels give a negative base,
            // and a negative number raised to a non-integer power is NaN, which lands in this
            // branch.
            if (Double.isInfinite(rawDamage) || Double.isNaN(rawDamage) || rawDamage > Float.MAX_VALUE) {
                finalDamage = Float.MAX_VALUE;
            } else {
                finalDamage = (float) rawDamage;
            }

            event.setAmount(finalDamage);
        }
    }
}
