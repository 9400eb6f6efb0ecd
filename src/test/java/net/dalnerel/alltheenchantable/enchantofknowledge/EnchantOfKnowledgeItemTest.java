/*
 * Checks the enchant_of_knowledge item. Using it on a server level puts every registered
 * enchantment at level 50 on the held stack and sends a chat message, while on a client level it
 * only returns the stack. The item's default stack already holds every enchantment at 50, and its
 * tooltip adds one translated line. The expected set is read from BuiltInRegistries.f_256876_ each
 * time, so it follows whatever that registry holds.
 */
package net.dalnerel.alltheenchantable.enchantofknowledge;

import static net.dalnerel.alltheenchantable.TestGame.SHARPNESS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalnerel.alltheenchantable.AllTheEnchantable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class EnchantOfKnowledgeItemTest {
    private final Item item = AllTheEnchantable.ENCHANT_OF_KNOWLEDGE.get();

    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
    }

    private static Map<Enchantment, Integer> everyEnchantmentAt50() {
        Map<Enchantment, Integer> all = new HashMap<>();
        BuiltInRegistries.f_256876_.forEach(enchantment -> all.put(enchantment, 50));
        return all;
    }

    // The player uses the stack in the off hand, which holds Sharpness 3; only a server level enchants it
    @Test
    void useGivesEveryEnchantmentAndMessageOnServerOnly() {
        // Runs the same scenario first on a server level (false) and then on a client level
        // (true). Each pass uses its own level, player and stack, so the first pass cannot affect
        // the second.
        for (boolean isClientSide : new boolean[] {false, true}) {
            Level level = new Level(isClientSide);
            Player player = new Player(level, "Steve");
            ItemStack stack = new ItemStack(item);
            stack.enchant(SHARPNESS, 3);
            player.setItemInHand(InteractionHand.OFF_HAND, stack);
            InteractionResultHolder<ItemStack> result = item.m_7203_(level, player, InteractionHand.OFF_HAND);
            // The very stack in the hand comes back, so the item changes it in place and does not
            // make a copy.
            assertSame(stack, result.object());
            assertEquals(isClientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME, result.result());
            // On the server, the existing Sharpness 3 also becomes 50, so levels are set rather
            // than added. On the client, only Sharpness 3 remains.
            assertEquals(isClientSide ? Map.of(SHARPNESS, 3) : everyEnchantmentAt50(), stack.getAllEnchantments());
            // The text goes through Component.getString and the language file, so a wrong
            // translation key fails here too.
            assertEquals(isClientSide ? List.of() : List.of("Every enchantment has been applied at level 50!"),
                    player.messages.stream().map(Component::getString).toList());
        }
    }

    @Test
    void defaultStackHoldsEveryEnchantment() {
        assertEquals(everyEnchantmentAt50(), item.m_7968_().getAllEnchantments());
    }

    @Test
    void tooltipAddsItsText() {
        List<Component> tooltip = new ArrayList<>();
        // Passes ItemStack.f_41583_ and a null level, so building the tooltip must not touch the
        // level.
        item.m_7373_(ItemStack.f_41583_, null, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of("Use it to gain every enchantment at level 50"), tooltip.stream().map(Component::getString).toList());
    }
}
