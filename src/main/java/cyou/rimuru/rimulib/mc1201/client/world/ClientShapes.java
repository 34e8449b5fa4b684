/*
 * Keeps, on the client, a map from dimension id strings to int arrays whose first slot is a
 * WorldShape ordinal, and answers whether a level's dimension is inverted. accept swaps in a new
 * map and acts on the renderer only when the loaded level's answer flips. inverted memoizes its
 * latest result in one Hit, and ambient(Level) returns the glow only for inverted levels.
 */
package cyou.rimuru.rimulib.mc1201.client.world;

import cyou.rimuru.rimulib.mc1201.world.WorldShape;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * The client side mirror of the server's world shapes: which world is inverted, and how
 * strong the ambient glow it carries is. The map is re-read on every query.
 */
public final class ClientShapes {

    private static volatile Map<String, int[]> worlds = Map.of();

    /** Default glow strength. */
    private static volatile float ambient = 0.35F;

    private record Hit(Map<String, int[]> worlds, ResourceKey<Level> key, boolean inverted) {}

    private static volatile Hit last;

    private ClientShapes() {}

    /**
     * Installs the given mirror. If it changed the shape of the current world, the level
     * renderer is rebuilt.
     */
    public static void accept(Map<String, int[]> next) {
        Minecraft minecraft = Minecraft.m_91087_();
        // This is read before the swap, so it reflects the old map; comparing it with the new
        // answer limits the refresh to a real flip.
        boolean was = inverted(minecraft.f_91073_);

        worlds = Map.copyOf(next);

        if (minecraft.f_91073_ != null && was != inverted(minecraft.f_91073_)) {
            minecraft.f_91060_.m_109818_();
        }
    }

    /** Forgets everything. */
    public static void clear() {
        worlds = Map.of();
    }

    /** True when the mirror marks the dimension of {@code level} as INVERTED. */
    public static boolean inverted(Level level) {
        // Reading the volatile field once keeps the empty check, the cache test and the lookup on
        // one map even if accept or clear swaps it meanwhile.
        Map<String, int[]> now = worlds;
        if (level == null || now.isEmpty()) {
            return false;
        }

        ResourceKey<Level> key = level.m_46472_();

        // One cached answer instead of re-keying the map on every query.
        Hit hit = last;
        // Both checks compare references, so a newly installed map or a different key instance
        // misses and recomputes.
        if (hit != null && hit.worlds() == now && hit.key() == key) {
            return hit.inverted();
        }

        int[] entry = now.get(key.m_135782_().toString());

        boolean answer = entry != null && entry[0] == WorldShape.INVERTED.ordinal();
        last = new Hit(now, key, answer);
        return answer;
    }

    /** The glow in {@code level} when it is inverted, zero everywhere else. */
    public static float ambient(Level level) {
        return inverted(level) ? ambient : 0.0F;
    }

    /** Sets the glow, clamped to 0..1. */
    public static void ambient(float value) {
        // Clamps the input, so 1.7 stores 1.0 and -0.2 stores 0.0.
        ambient = Math.max(0.0F, Math.min(1.0F, value));
    }
}
