// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (!container.getItem(i).m_41619_()) {
                // Stacks drop whole here, unlike the game's random split.
                level.m_7967_(new ItemEntity(level, Vec3.m_82539_(pos), container.getItem(i)));
            }
        }
    }
}
