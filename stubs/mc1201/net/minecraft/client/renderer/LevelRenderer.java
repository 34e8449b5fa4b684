/*
 * Stand-in for the game's level renderer: a rebuild only counts itself, so a caller can see it.
 */
package net.minecraft.client.renderer;

public class LevelRenderer {

    public int rebuilds;

    public void m_109818_() {
        rebuilds++;
    }
}
