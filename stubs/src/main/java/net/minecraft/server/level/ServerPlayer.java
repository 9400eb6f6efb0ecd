// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    // What opening the last menu sent to the client
    public FriendlyByteBuf openScreenData;

    public ServerPlayer(Level level, String name) {
        super(level, name);
    }
}
