/*
 * Deals splash damage, on the server only, to living entities near the attacking player other than
 * the one that was hit. A static timestamp map per player throttles the splash across all
 * instances. The damage is a random power of the level, clamped to float range.
 */
package net.dalnerel.alltheenchantable.enchantlogic.enchants.melee;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.dalnerel.alltheenchantable.enchantlogic.ATECustomEnchantLogic;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SweepingEdgeEnchantLogic implements ATECustomEnchantLogic {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Map<UUID, Long> SWEEPING_COOLDOWN = new HashMap<>();

    @Override
    public void attackEnchantLogic(Player attacker, LivingEntity target, ItemStack item, int level, LivingHurtEvent event) {
        if (attacker.m_9236_().m_5776_()) return;

        if (!(attacker.m_9236_() instanceof ServerLevel serverLevel)) return;

        // Area damage triggers at most once every 250 ms per player
        long currentTime = System.currentTimeMillis();
        // A player with no entry defaults to 0, so the first hit always passes. The timestamp is
        // saved before any targets are looked up, so a splash that hits nothing still starts the
        // cooldown.
        long lastTime = SWEEPING_COOLDOWN.getOrDefault(attacker.m_20148_(), 0L);
        if (currentTime - lastTime < 250) {
            return;
        }
        SWEEPING_COOLDOWN.put(attacker.m_20148_(), currentTime);

        // The radius grows with the square root of the level: level 4 widens the attacker's
        // bounding box by 1.5 in every direction.
        double radius = Math.sqrt(level) * 0.75;

        double randomAmount = (Math.random() + 2) * (Math.random() + 2);
        // The exponent lies in [4, 9) as in the other melee logic, but the base is level + 1, so
        // level 1 gives 16 up to just under 512 damage.
        double rawAreaDamage = Math.pow((level + 1), randomAmount);

        if (Double.isInfinite(rawAreaDamage) || Double.isNaN(rawAreaDamage) || rawAreaDamage > Float.MAX_VALUE) {
            rawAreaDamage = Float.MAX_VALUE;
        }
        float areaDamage = (float) rawAreaDamage;

        AABB area = attacker.m_20191_().m_82377_(radius, radius, radius);

        List<LivingEntity> targets = serverLevel.m_6443_(LivingEntity.class, area, entity ->
                entity != attacker &&
                        entity != target &&
                        entity.m_6084_() &&
                        !entity.m_7307_(attacker)
        );

        LOGGER.info("Weapon SweepingEdge is Working. Range: {}, Targets affected: {}", radius, targets.size());

        for (LivingEntity affectedTarget : targets) {
            DamageSource damageSource = serverLevel.m_269111_().m_269075_(attacker);
            affectedTarget.m_6469_(damageSource, areaDamage);
        }
    }
}
