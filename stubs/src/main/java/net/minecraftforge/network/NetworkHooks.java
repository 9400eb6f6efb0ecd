// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // The buffer is what the game sends to the client, where the menu type's factory reads it
        player.openScreenData = new FriendlyByteBuf().writeBlockPos(pos);
        // Always window id 1, where Forge takes the player's next counter.
        player.f_36096_ = provider.m_7208_(1, player.m_150109_(), player);
    }
}
