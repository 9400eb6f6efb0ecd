// Stand-in for Mojang's RenderSystem: nothing is rendered here, so it keeps nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Does nothing, where the game sets the shader color.
     */
    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
