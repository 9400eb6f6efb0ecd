// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44977_ = get("sharpness");
    public static final Enchantment f_44978_ = get("smite");
    public static final Enchantment f_44983_ = get("sweeping");
    public static final Enchantment f_44958_ = get("channeling");

    private static Enchantment get(String name) {
        return BuiltInRegistries.f_256876_.getValue(new ResourceLocation("minecraft", name));
    }
}
