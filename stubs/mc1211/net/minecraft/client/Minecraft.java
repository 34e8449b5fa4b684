/*
 * Stand-in for the game's client: its loaded level (null while none is) and level renderer.
 */
package net.minecraft.client;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.level.Level;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public Level level;

    public final LevelRenderer levelRenderer = new LevelRenderer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
