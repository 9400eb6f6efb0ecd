/*
 * Shows the master anvil menu as a 176 by 166 textured panel centred in the window, with an empty
 * label pass. Escape is handled here before other keys go to the parent screen.
 */
package net.dalnerel.alltheenchantable.masteranvil;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.lwjgl.glfw.GLFW;

public class MasterAnvilScreen extends AbstractContainerScreen<MasterAnvilMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("alltheenchantable", "textures/gui/master_anvil.png");

    public MasterAnvilScreen(MasterAnvilMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);

        // These two sizes set both the centring offsets in m_7286_ and the drawn region, so they
        // must match the 176 by 166 texture.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    /**
     * An empty body means no text labels are drawn over the panel.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // m_280273_ runs before the parent render and m_280072_ after it, so the latter draws on
        // top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1, 1, 1, 1);

        // The panel is centred by halving the spare space: with f_96543_ of 480, x is (480 - 176)
        // / 2 = 152.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        // Main GUI area
        guiGraphics.m_280163_(TEXTURE, x, y, 0.0f, 0.0f, f_97726_, f_97727_, 176, 166);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Both null checks must pass. Only then is Escape consumed with true. Otherwise, and for
        // every other key, the parent decides.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }
}
