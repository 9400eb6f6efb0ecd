// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42690_ = new EnchantedBookItem(new Item.Properties().m_41487_(1));

    static {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "enchanted_book"), f_42690_);
    }
}
