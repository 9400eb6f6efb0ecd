// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public Item m_41720_() {
        // Empty stacks give null here, where the game gives the air item.
        return m_41619_() ? null : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public int getMaxStackSize() {
        // The empty stack throws here, as its item is null; in the game it reads as air.
        return item.getMaxStackSize();
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public void grow(int amount) {
        count += amount;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public ItemStack split(int amount) {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack part = m_41777_();
        part.count = Math.min(amount, count);
        count -= part.count;
        return part;
    }

    public boolean m_41793_() {
        return !enchantmentList("Enchantments").isEmpty();
    }

    // Read from the "Enchantments" list; ids that are not registered are skipped
    public Map<Enchantment, Integer> getAllEnchantments() {
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        ListTag list = enchantmentList("Enchantments");
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            ResourceLocation id = ResourceLocation.m_135820_(entry.m_128461_("id"));
            Enchantment enchantment = id == null ? null : ForgeRegistries.ENCHANTMENTS.getValue(id);
            if (enchantment != null) {
                enchantments.put(enchantment, (int) entry.m_128448_("lvl"));
            }
        }
        return enchantments;
    }

    public void enchant(Enchantment enchantment, int level) {
        addEnchantment("Enchantments", enchantment, level);
    }

    ListTag enchantmentList(String key) {
        return tag == null ? new ListTag() : tag.m_128437_(key, 10);
    }

    void addEnchantment(String key, Enchantment enchantment, int level) {
        if (!m_41784_().m_128425_(key, 9)) {
            tag.m_128365_(key, new ListTag());
        }
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        entry.m_128376_("lvl", (short) level);
        tag.m_128437_(key, 10).add(entry);
    }

    public CompoundTag save() {
        CompoundTag saved = new CompoundTag();
        saved.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
        // Count is saved as a short here; the game saves it as a byte.
        saved.m_128376_("Count", (short) count);
        if (tag != null) {
            saved.m_128365_("tag", tag.copy());
        }
        return saved;
    }

    public static ItemStack of(CompoundTag saved) {
        ResourceLocation id = ResourceLocation.m_135820_(saved.m_128461_("id"));
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, saved.m_128448_("Count"));
        stack.tag = saved.m_128425_("tag", 10) ? saved.m_128469_("tag").copy() : null;
        return stack;
    }
}
