// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static IEventBus modEventBus;

    public static void begin(IEventBus bus) {
        modEventBus = bus;
    }

    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext();
    }

    /**
     * Null until begin is called; every instance shares this one static bus.
     */
    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
