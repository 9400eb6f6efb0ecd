package net.dalnerel.alltheenchantable;

import static net.dalnerel.alltheenchantable.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class AllTheEnchantableTest {
    private static ResourceLocation id(String name) {
        return new ResourceLocation("alltheenchantable", name);
    }

    @Test
    void loadingRegistersEntriesAndSubscriber() throws Exception {
        Launcher.load();
        assertSame(AllTheEnchantable.MASTER_ANVIL_BLOCK.get(), ForgeRegistries.BLOCKS.getValue(id("master_anvil")));
        assertSame(AllTheEnchantable.MASTER_ANVIL_ITEM.get(), ForgeRegistries.ITEMS.getValue(id("master_anvil")));
        assertSame(AllTheEnchantable.ENCHANT_OF_KNOWLEDGE.get(), ForgeRegistries.ITEMS.getValue(id("enchant_of_knowledge")));
        assertSame(AllTheEnchantable.MASTER_ANVIL_BE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("master_anvil_be")));
        assertSame(AllTheEnchantable.MASTER_ANVIL_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(id("master_anvil_menu")));

        ServerLevel level = new ServerLevel();
        ServerPlayer player = player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(SHARPNESS, 1));
        LivingHurtEvent event = new LivingHurtEvent(mob(level, null, 1), new DamageSource(player), 1);
        MinecraftForge.EVENT_BUS.post(event);
        assertTrue(event.getAmount() > 1, "the subscriber's Sharpness logic ran");
    }
}
