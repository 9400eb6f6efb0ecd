// Stand-in for Minecraft's BlockHitResult: where a block was clicked, which nothing here reads.
package net.minecraft.world.phys;

public class BlockHitResult {
}
