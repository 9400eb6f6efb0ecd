// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class BuiltInRegistries {
    public static final Registry<Enchantment> f_256876_ = new Registry<>();

    static {
        // Holds only four enchantments, where the game registers every vanilla one.
        for (String name : List.of("sharpness", "smite", "sweeping", "channeling")) {
            f_256876_.register(new ResourceLocation("minecraft", name), new Enchantment());
        }
    }
}
