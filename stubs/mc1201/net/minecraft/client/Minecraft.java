/*
 * Stand-in for the game's client: its loaded level (null while none is) and level renderer.
 */
package net.minecraft.client;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.level.Level;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public Level f_91073_;

    public final LevelRenderer f_91060_ = new LevelRenderer();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
