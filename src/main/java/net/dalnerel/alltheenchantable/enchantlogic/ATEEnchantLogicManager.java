/*
 * Maps four vanilla enchantment constants to one shared logic object each, fills the map once in
 * the static block, and hands the objects out by lookup.
 */
package net.dalnerel.alltheenchantable.enchantlogic;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.dalnerel.alltheenchantable.enchantlogic.enchants.melee.SharpnessEnchantLogic;
import net.dalnerel.alltheenchantable.enchantlogic.enchants.melee.SmiteEnchantLogic;
import net.dalnerel.alltheenchantable.enchantlogic.enchants.melee.SweepingEdgeEnchantLogic;
import net.dalnerel.alltheenchantable.enchantlogic.enchants.trident.ChannelingEnchantLogic;

public class ATEEnchantLogicManager {
    private static final Map<Enchantment, ATECustomEnchantLogic> LOGIC_MAP = new HashMap<>();

    static {
        LOGIC_MAP.put(Enchantments.f_44977_, new SharpnessEnchantLogic());
        LOGIC_MAP.put(Enchantments.f_44978_, new SmiteEnchantLogic());
        LOGIC_MAP.put(Enchantments.f_44983_, new SweepingEdgeEnchantLogic());
        LOGIC_MAP.put(Enchantments.f_44958_, new ChannelingEnchantLogic());
    }

    public static ATECustomEnchantLogic getLogic(Enchantment enchantment) {
        // An enchantment without an entry gets a new empty implementation on each call, and its
        // default methods do nothing. That object is never identical to a mapped one, so the ==
        // checks in the armor logic reject it.
        return LOGIC_MAP.getOrDefault(enchantment, new ATECustomEnchantLogic() {});
    }
}
