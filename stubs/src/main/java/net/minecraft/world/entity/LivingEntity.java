// Stand-in for Minecraft's LivingEntity: an entity with health, hands, armour and effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final MobType mobType;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public final List<ItemStack> armor = new ArrayList<>();
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public float health = 20;

    public LivingEntity(Level level, String name, MobType mobType) {
        super(level, name);
        this.mobType = mobType;
    }

    // As in the game, the hurt is posted on the game bus and the event's final amount comes off the health
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().m_5776_() || !m_6084_()) {
            return false;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        // Unlike the game, armour, effects and the hurt cooldown never lower the amount, and
        // health can drop below zero.
        health -= event.getAmount();
        return true;
    }

    public boolean m_6084_() {
        return health > 0;
    }

    public MobType m_6336_() {
        return mobType;
    }

    public Iterable<ItemStack> m_6168_() {
        return armor;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Each call appends; the game keeps one instance per effect and merges repeats.
        return effects.add(effect);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }
}
