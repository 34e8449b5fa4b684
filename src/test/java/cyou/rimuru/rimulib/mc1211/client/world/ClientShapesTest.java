/*
 * The jobs of ClientShapes, called through the stand-in game.
 */
package cyou.rimuru.rimulib.mc1211.client.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;

/**
 * Checks ClientShapes through the shared client: each test feeds id-to-shape maps to accept, reads
 * inverted and ambient, and counts rebuilds on the level renderer.
 */
class ClientShapesTest {

    final Minecraft mc = Minecraft.getInstance();
    final Level nether = level("the_nether");

    static Level level(String id) {
        return new Level(new ResourceKey<>("minecraft:" + id));
    }

    /**
     * Shape is the WorldShape ordinal, so 1 is INVERTED and 0 NORMAL.
     */
    static Map<String, int[]> nether(int shape) {
        return Map.of("minecraft:the_nether", new int[] {shape});
    }

    /**
     * ClientShapes and the client singleton are shared by every test through static access, so
     * this restores a known start before each one.
     */
    @BeforeEach
    void reset() {
        ClientShapes.clear();
        mc.level = nether;
        mc.levelRenderer.rebuilds = 0;
    }

    @Test
    void acceptRebuildsOnlyOnAFlipAndClearForgets() {
        ClientShapes.accept(nether(1));
        ClientShapes.accept(nether(1));
        // The second identical accept adds nothing, and the flip to 0 then brings the count to 2.
        assertEquals(1, mc.levelRenderer.rebuilds);
        ClientShapes.accept(nether(0));
        assertEquals(2, mc.levelRenderer.rebuilds);
        ClientShapes.accept(nether(1));
        ClientShapes.clear();
        assertFalse(ClientShapes.inverted(nether));
    }

    @Test
    void invertedOnlyForAnInvertedId() {
        ClientShapes.accept(Map.of("minecraft:the_nether", new int[] {1}, "minecraft:overworld", new int[] {0}));
        assertTrue(ClientShapes.inverted(nether));
        assertFalse(ClientShapes.inverted(level("overworld")));
        assertFalse(ClientShapes.inverted(level("the_end")));
        // A 0 entry, a missing id and a null level all read as not inverted.
        assertFalse(ClientShapes.inverted(null));
        ClientShapes.accept(nether(0));
        assertFalse(ClientShapes.inverted(nether));
    }

    @Test
    void glowIsClampedAndOnlyInAnInvertedLevel() {
        ClientShapes.accept(nether(1));
        ClientShapes.ambient(1.7F);
        // 1.7 comes back as 1.0 and later -0.2 as 0.0; the end, with no entry, gives 0.
        assertEquals(1.0F, ClientShapes.ambient(nether));
        assertEquals(0.0F, ClientShapes.ambient(level("the_end")));
        ClientShapes.ambient(-0.2F);
        assertEquals(0.0F, ClientShapes.ambient(nether));
    }
}
