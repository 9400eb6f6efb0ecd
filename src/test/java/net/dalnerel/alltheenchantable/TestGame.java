/*
 * Builds the fixtures the tests share. A named player stands at (0, 64, 0) and mobs stand at (x,
 * 64, 0), both added to the given level. There is one sword item, four enchantment constants, and
 * helpers that make swords or books carrying chosen enchantments. The static fields are built once
 * when the class loads, so every test reuses the same Item and Enchantment objects. Because mobs
 * stand on the same line as the player, a mob's x is its distance from the player, and the
 * sweeping tests rely on that.
 */
package net.dalnerel.alltheenchantable;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;

// Players, mobs and enchanted stacks in the stand-in's game
public final class TestGame {
    public static final Item SWORD = new Item(new Item.Properties().m_41487_(1));
    public static final Enchantment SHARPNESS = Enchantments.f_44977_, SMITE = Enchantments.f_44978_, SWEEPING = Enchantments.f_44983_, CHANNELING = Enchantments.f_44958_;

    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_20219_(new Vec3(0, 64, 0));
        level.m_7967_(player);
        return player;
    }

    public static LivingEntity mob(ServerLevel level, MobType type, double x) {
        LivingEntity mob = new LivingEntity(level, "Mob", type);
        mob.m_20219_(new Vec3(x, 64, 0));
        level.m_7967_(mob);
        return mob;
    }

    public static ItemStack enchanted(Enchantment enchantment, int level) {
        return enchanted(Map.of(enchantment, level));
    }

    /**
     * Entries are applied one at a time with ItemStack.enchant. Map.of rejects null keys or
     * values, and its iteration order is unspecified, so the tests compare enchantments as maps
     * and never by order.
     */
    public static ItemStack enchanted(Map<Enchantment, Integer> levels) {
        ItemStack stack = new ItemStack(SWORD);
        levels.forEach(stack::enchant);
        return stack;
    }

    /**
     * Uses EnchantedBookItem.addEnchantment instead of ItemStack.enchant, so the level is stored
     * the way a book stores it. MasterAnvilTest checks that the anvil keeps that form.
     */
    public static ItemStack book(Enchantment enchantment, int level) {
        ItemStack book = new ItemStack(Items.f_42690_);
        EnchantedBookItem.addEnchantment(book, enchantment, level);
        return book;
    }
}
