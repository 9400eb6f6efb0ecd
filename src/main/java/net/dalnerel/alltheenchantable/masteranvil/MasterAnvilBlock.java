/*
 * The block for the master anvil renders its model and owns a MasterAnvilBlockEntity. When a
 * player uses it on the server, it opens that entity's menu, and when it is replaced by another
 * block, it spills the entity's input items. The entity acts as the menu provider, and the block
 * position sent with the screen is how the client-side menu finds it again.
 */
package net.dalnerel.alltheenchantable.masteranvil;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MasterAnvilBlock extends BaseEntityBlock {
    public MasterAnvilBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        // BaseEntityBlock renders nothing by default, so the model shape has to be requested here.
        return RenderShape.MODEL;
    }

    @Override
    public @Nullable BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new MasterAnvilBlockEntity(pPos, pState);
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pNewState, boolean pIsMoving) {
        // A change between states of the same block keeps the contents; only a change to another
        // block spills them.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof MasterAnvilBlockEntity anvilBe) {
                anvilBe.drops();
            }
        }
        // The super call comes last because it removes the block entity, which drops() still
        // needs.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        System.out.println("--- MasterAnvil Block Use Called ---");
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            System.out.println("BlockEntity found: " + entity);

            if (entity instanceof MasterAnvilBlockEntity anvilBe) {
                // Forge writes pPos into the opening packet, and MasterAnvilMenu's buffer
                // constructor reads it back on the client.
                NetworkHooks.openScreen((ServerPlayer) pPlayer, anvilBe, pPos);
            } else {
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }
}
