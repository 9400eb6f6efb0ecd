/*
 * Checks that Launcher.load() puts each mod object into the matching Forge registry under the
 * alltheenchantable namespace. It does this by comparing what AllTheEnchantable's holders return
 * with what the registry gives for each id.
 */
package net.dalnerel.alltheenchantable;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class AllTheEnchantableTest {
    private static ResourceLocation id(String name) {
        return new ResourceLocation("alltheenchantable", name);
    }

    @Test
    void loadingRegistersEntries() throws Exception {
        Launcher.load();
        // assertSame compares identity, so a second instance under the same id fails. The block
        // and its item share master_anvil but sit in separate registries.
        assertSame(AllTheEnchantable.MASTER_ANVIL_BLOCK.get(), ForgeRegistries.BLOCKS.getValue(id("master_anvil")));
        assertSame(AllTheEnchantable.MASTER_ANVIL_ITEM.get(), ForgeRegistries.ITEMS.getValue(id("master_anvil")));
        assertSame(AllTheEnchantable.ENCHANT_OF_KNOWLEDGE.get(), ForgeRegistries.ITEMS.getValue(id("enchant_of_knowledge")));
        assertSame(AllTheEnchantable.MASTER_ANVIL_BE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("master_anvil_be")));
        assertSame(AllTheEnchantable.MASTER_ANVIL_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(id("master_anvil_menu")));
    }
}
