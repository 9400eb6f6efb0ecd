// Stand-in for Minecraft's GuiGraphics: a plain renderer that records each blit.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    // found: whether the texture is on the classpath, at assets/<namespace>/<path>
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, boolean found) {}

    public final List<Blit> blits = new ArrayList<>();

    /**
     * Records the blit instead of drawing it, and ignores u, v and the texture size.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        blits.add(new Blit(texture, x, y, width, height, found));
    }
}
