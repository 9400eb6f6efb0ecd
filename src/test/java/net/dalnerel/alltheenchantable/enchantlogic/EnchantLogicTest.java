/*
 * Drives the mod's combat enchantment logic through whole hits. Each test gives the player an
 * enchanted stack, attacks a mob placed along x, and checks the damage, effects or lightning that
 * result. Launcher.load() runs once before all tests. JUnit makes a new instance for each test
 * method, so every test gets its own ServerLevel and player. Damage that uses a random exponent is
 * checked against a range through assertPowerOf.
 */
package net.dalnerel.alltheenchantable.enchantlogic;

import static net.dalnerel.alltheenchantable.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class EnchantLogicTest {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = player(level);

    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
    }

    // The player hits the target for 1, as the game does; returns what the target lost
    private float hit(LivingEntity target, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        // The health difference is the damage left after every enchantment has acted, so a hit
        // that no logic changes loses exactly 1.
        float before = target.health;
        target.m_6469_(level.m_269111_().m_269075_(player), 1);
        return before - target.health;
    }

    // The random exponent lies in [4, 9)
    private static void assertPowerOf(double base, double added, float amount) {
        // Both bounds are inclusive, and the hit's own damage is passed in as added.
        assertTrue(amount >= added + Math.pow(base, 4) && amount <= added + Math.pow(base, 9), amount + " for base " + base);
    }

    private static MobEffectInstance effect(MobEffect effect, int duration, int amplifier) {
        // Expected effects are built with all three flags true, because list equality compares
        // every field of each effect.
        return new MobEffectInstance(effect, duration, amplifier, true, true, true);
    }

    @Test
    void sharpnessAddsPowerOfLevel() {
        // Sharpness 1 uses base 3 with the hit's 1 added, so the damage lies between 1 + 81 = 82
        // and 1 + 19683 = 19684.
        assertPowerOf(3, 1, hit(mob(level, MobType.UNDEFINED, 1), enchanted(SHARPNESS, 1)));
    }

    @Test
    void smiteAddsPowerOfLevelToUndeadOnly() {
        // Smite 2 against the MobType.f_21641_ mob uses base 4.5, so the damage lies between 1 +
        // 410.1 ≈ 411.1 and 1 + 756680.6 ≈ 756681.6.
        assertPowerOf(4.5, 1, hit(mob(level, MobType.f_21641_, 1), enchanted(SMITE, 2)));
        // Against a MobType.UNDEFINED mob, Smite adds nothing and the plain 1 is all the damage.
        assertEquals(1, hit(mob(level, MobType.UNDEFINED, -1), enchanted(SMITE, 2)));
    }

    @Test
    void sweepingEdgeHurtsOthersNearTheAttacker() {
        LivingEntity target = mob(level, MobType.UNDEFINED, 0.5), near = mob(level, MobType.UNDEFINED, 1);
        LivingEntity far = mob(level, MobType.UNDEFINED, 3), ally = mob(level, MobType.UNDEFINED, -1);
        // The ally shares the player's team name, and far stands 3 from the player, so sweeping
        // must pass over both of them as well as the attacker.
        ally.team = player.team = "blue";
        // The target itself loses only the plain 1, while near takes the sweep with base 2 and
        // nothing added, between 16 and 512.
        assertEquals(1, hit(target, enchanted(SWEEPING, 1)));
        assertPowerOf(2, 0, 20 - near.health);
        assertEquals(List.of(20f, 20f, 20f), List.of(far.health, ally.health, player.health));
    }

    @Test
    void channelingStrikesLightningAndReplacesAmount() {
        LivingEntity target = mob(level, MobType.UNDEFINED, 0);
        target.m_20219_(new Vec3(1.7, 64.3, -0.2));
        // Channeling replaces the hit's 1 instead of adding to it, so added is 0 and the damage
        // lies between 15^4 = 50,625 and 15^9 = 38,443,359,375.
        assertPowerOf(15, 0, hit(target, enchanted(CHANNELING, 1)));
        // orElseThrow fails the test if no LightningBolt was spawned.
        Vec3 bolt = level.entities.stream().filter(LightningBolt.class::isInstance).findFirst().orElseThrow().m_20182_();
        // The bolt lands at the floored block position of the target, with 0.5 added to x and z
        // only. For example, (1.7, 64.3, -0.2) gives (1 + 0.5, 64, -1 + 0.5).
        assertEquals(List.of(1.5, 64.0, -0.5), List.of(bolt.f_82479_, bolt.f_82480_, bolt.f_82481_));
    }

    @Test
    void armourGivesStrengthAndWitherAtTheirOwnLevels() {
        ItemStack chestplate = enchanted(SHARPNESS, 2);
        chestplate.enchant(SMITE, 1);
        player.armor.add(chestplate);
        LivingEntity zombie = mob(level, MobType.f_21641_, 1);
        player.m_6469_(new DamageSource(zombie), 2);
        // Sharpness 2 on the armour gives the player amplifier 1 for 160 ticks, and Smite 1 gives
        // the attacker amplifier 0 for 40 ticks. In both cases the amplifier is the enchantment's
        // level minus one.
        assertEquals(List.of(effect(MobEffects.f_19600_, 160, 1)), player.effects);
        assertEquals(List.of(effect(MobEffects.f_19615_, 40, 0)), zombie.effects);

        // Without a living attacker nothing is given
        player.effects.clear();
        player.m_6469_(new DamageSource(null), 2);
        assertEquals(List.of(), player.effects);
        // There were two hits of 2, so 20 - 2 - 2 = 16, which shows the armour's enchantments
        // leave the damage taken unchanged.
        assertEquals(16, player.health);
    }

    @Test
    void highLevelsCapAtFloatMax() {
        LivingEntity target = mob(level, MobType.UNDEFINED, 1);
        for (Enchantment enchantment : List.of(SHARPNESS, CHANNELING)) {
            LivingHurtEvent event = new LivingHurtEvent(target, new DamageSource(player), 1);
            // Level Integer.MAX_VALUE with the logic called directly. The power goes far beyond
            // float range, yet the amount must end at exactly Float.MAX_VALUE and not Infinity,
            // both for Sharpness, which adds, and for Channeling, which replaces.
            ATEEnchantLogicManager.getLogic(enchantment).attackEnchantLogic(player, target, ItemStack.f_41583_, Integer.MAX_VALUE, event);
            assertEquals(Float.MAX_VALUE, event.getAmount());
        }
    }

    @Test
    void sweepingEdgeWaitsItsCooldown() throws InterruptedException {
        LivingEntity near = mob(level, MobType.UNDEFINED, 1);
        // High health keeps near alive through sweeps of up to 512 each.
        near.health = 1e6f;
        hit(mob(level, MobType.UNDEFINED, 0.5), enchanted(SWEEPING, 1));
        float afterFirst = near.health;
        // Each hit uses a new target, so the cooldown that blocks this second sweep is not kept
        // per target.
        hit(mob(level, MobType.UNDEFINED, 0.5), enchanted(SWEEPING, 1));
        assertEquals(afterFirst, near.health);
        // The test depends on wall-clock time: it passes only if the cooldown ends within 260 ms.
        Thread.sleep(260);
        hit(mob(level, MobType.UNDEFINED, 0.5), enchanted(SWEEPING, 1));
        assertTrue(near.health < afterFirst);
    }

    @Test
    void enchantmentWithoutLogicChangesNothing() {
        Enchantment plain = new Enchantment();
        // The registry accepts this entry after loading, and ATEEnchantLogicManager has no logic
        // for it, so neither the hit nor the armour may change anything.
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("test", "plain"), plain);
        assertEquals(1, hit(mob(level, MobType.f_21641_, 1), enchanted(plain, 5)));
        player.armor.add(enchanted(plain, 5));
        player.m_6469_(new DamageSource(mob(level, MobType.f_21641_, -1)), 2);
        assertEquals(List.of(), player.effects);
    }
}
