// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // An object's instance methods, or a Class's static methods, marked @SubscribeEvent
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    /**
     * Returns nothing here; Forge's returns whether the event was cancelled.
     */
    void post(Event event);
}
