/*
 * An item that carries every registered enchantment at level 50. Its default stack is built that
 * way. Using it in hand rewrites the held stack the same way on the server and tells the player.
 * applyAllEnchantmentsForce does the tag work for both paths and is public and static, so it can
 * be applied to any stack.
 */
package net.dalnerel.alltheenchantable.enchantofknowledge;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnchantOfKnowledgeItem extends Item {

    public EnchantOfKnowledgeItem(Properties properties) {
        super(properties);
    }

    /**
     * Any stack obtained through the default instance already carries the full enchantment list.
     */
    @Override
    public @NotNull ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();
        applyAllEnchantmentsForce(stack);
        return stack;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Only the server writes the tag and sends the message; the client just reports the sided
        // result below.
        if (!level.m_5776_()) {
            applyAllEnchantmentsForce(stack);
            player.m_213846_(Component.m_237115_("message.alltheenchantable.enchanted"));
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    // Overwrites the stack's enchantments with every registered enchantment at level 50
    public static void applyAllEnchantmentsForce(ItemStack stack) {
        ListTag enchantmentsList = new ListTag();

        // The list is rebuilt from scratch and then replaces the stack's whole "Enchantments" tag.
        // Earlier enchantments are dropped, not merged, so repeated use gives the same result.
        BuiltInRegistries.f_256876_.forEach(enchantment -> {
            ResourceLocation regKey = BuiltInRegistries.f_256876_.m_7981_(enchantment);
            if (regKey != null) {
                int level = 50;

                CompoundTag enchantmentTag = new CompoundTag();
                enchantmentTag.m_128359_("id", regKey.toString());
                // Levels are stored as shorts, the form the enchantment tag uses.
                enchantmentTag.m_128376_("lvl", (short) level);

                enchantmentsList.add(enchantmentTag);
            }
        });

        stack.m_41784_().m_128365_("Enchantments", enchantmentsList);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        tooltipComponents.add(Component.m_237115_("tooltip.alltheenchantable.enchantofknowledges"));
    }
}
