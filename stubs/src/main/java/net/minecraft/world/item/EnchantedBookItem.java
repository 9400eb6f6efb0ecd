// Stand-in for Minecraft's EnchantedBookItem.
package net.minecraft.world.item;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties properties) {
        super(properties);
    }

    public static ListTag m_41163_(ItemStack book) {
        return book.enchantmentList("StoredEnchantments");
    }

    public static void addEnchantment(ItemStack book, Enchantment enchantment, int level) {
        // Always appends; the game raises an existing entry's level instead.
        book.addEnchantment("StoredEnchantments", enchantment, level);
    }
}
