/*
 * Computes the master anvil's output: a copy of the input stack with the source's enchantments
 * merged into it. Sources are read from EnchantedBookItem's stored list or from a normal
 * "Enchantments" tag. The merged list is written under "StoredEnchantments" when the input matches
 * the item the source test checks, and under "Enchantments" otherwise. The inputs are not
 * modified, and an empty stack means no result.
 */
package net.dalnerel.alltheenchantable.masteranvil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class MasterAnvilEnchantLogic {

    public static ItemStack processEnchantment(ItemStack inputStack, ItemStack sourceStack) {
        if (inputStack.m_41619_() || sourceStack.m_41619_()) {
            return ItemStack.f_41583_;
        }

        ItemStack resultStack = inputStack.m_41777_();
        ListTag sourceEnchantments = null;

        if (sourceStack.m_150930_(Items.f_42690_) || sourceStack.m_41720_() instanceof EnchantedBookItem) {
            sourceEnchantments = EnchantedBookItem.m_41163_(sourceStack);
        } else {
            CompoundTag tag = sourceStack.m_41783_();
            // Type 9 is a list tag and 10 a compound tag, so only a list of compounds is read.
            if (tag != null && tag.m_128425_("Enchantments", 9)) {
                sourceEnchantments = tag.m_128437_("Enchantments", 10);
            }
        }

        // A source without enchantments gives no result, so the output slot stays empty.
        if (sourceEnchantments == null || sourceEnchantments.isEmpty()) {
            return ItemStack.f_41583_;
        }

        String enchantmentKey = resultStack.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments";

        CompoundTag resultTag = resultStack.m_41784_();
        ListTag targetEnchantments;
        // An existing list is edited in place inside the copy's tag, so changes below land in the
        // result without a separate write.
        if (resultTag.m_128425_(enchantmentKey, 9)) {
            targetEnchantments = resultTag.m_128437_(enchantmentKey, 10);
        } else {
            targetEnchantments = new ListTag();
            resultTag.m_128365_(enchantmentKey, targetEnchantments);
        }

        for (int i = 0; i < sourceEnchantments.size(); i++) {
            CompoundTag sourceEnchantTag = sourceEnchantments.m_128728_(i);
            String enchantIdStr = sourceEnchantTag.m_128461_("id");
            int sourceLevel = sourceEnchantTag.m_128448_("lvl");

            ResourceLocation loc = ResourceLocation.m_135820_(enchantIdStr);
            // Ids that do not parse or are not registered enchantments are skipped.
            if (loc == null || !ForgeRegistries.ENCHANTMENTS.containsKey(loc)) {
                continue;
            }

            boolean found = false;
            for (int j = 0; j < targetEnchantments.size(); j++) {
                CompoundTag targetEnchantTag = targetEnchantments.m_128728_(j);
                if (targetEnchantTag.m_128461_("id").equals(enchantIdStr)) {
                    int existingLevel = targetEnchantTag.m_128448_("lvl");

                    // Equal levels combine to one higher; otherwise the higher level wins. So 3
                    // and 3 give 4, 3 and 5 give 5, and 5 and 3 give 5.
                    int newLevel = Math.max(existingLevel, sourceLevel);
                    if (existingLevel == sourceLevel) {
                        newLevel = existingLevel + 1;
                    }

                    // 255上限
                    newLevel = Math.min(255, newLevel);

                    // With the cap, 254 and 254 give 255, and 255 and 255 also stay at 255.
                    targetEnchantTag.m_128376_("lvl", (short) newLevel);
                    found = true;
                    break;
                }
            }

            if (!found) {
                int cappedSourceLevel = Math.min(255, sourceLevel);
                CompoundTag newEntry = new CompoundTag();
                newEntry.m_128359_("id", enchantIdStr);
                newEntry.m_128376_("lvl", (short) cappedSourceLevel);
                targetEnchantments.add(newEntry);
            }
        }

        // If every source entry is skipped, the copy is still returned as a result.
        return resultStack;
    }
}
